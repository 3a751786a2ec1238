package viewmodels

import androidx.lifecycle.ViewModel

/**
 * The in-progress downloads page's model.
 */
class ProgressModel : ViewModel()
