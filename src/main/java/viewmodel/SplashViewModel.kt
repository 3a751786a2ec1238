package viewmodel

import androidx.lifecycle.ViewModel

/**
 * The splash screen's model; the splash keeps its state in the ad managers, so it holds nothing.
 */
class SplashViewModel : ViewModel()
