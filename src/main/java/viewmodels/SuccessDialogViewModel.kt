/*
 * An empty ViewModel that holds no state and adds no behaviour.
 */
package viewmodels

import androidx.lifecycle.ViewModel

class SuccessDialogViewModel : ViewModel()
