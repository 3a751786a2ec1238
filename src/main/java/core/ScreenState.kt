/*
 * One shared object of mutable flags, and every value returns to its default each time the process
 * starts.
 */
package core

/**
 * App-wide flags shared by the screens.
 */
object ScreenState {
    /** The splash interstitial was closed. */
    var interstitialClosed = false

    /** Default search engine: 0 Google, 1 Yahoo, 2 Bing, 3 Baidu. */
    var searchEngine = 0

    var pendingBackAction = false
    var ratingShown = false
    var isLongClickEnable = false
}
