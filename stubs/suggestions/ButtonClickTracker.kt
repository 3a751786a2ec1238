// Stand-in for suggestions.ButtonClickTracker (the Facebook SDK's suggested-events click tracker, not built)
package suggestions

class ButtonClickTracker {
    companion object {
        fun processResult(queriedEvent: String, buttonText: String, dense: FloatArray) {
        }
    }
}
