// Stand-in for the event transport's send result handler.
package eventtransport

interface ResultHandler {
    fun onComplete(exception: Exception?)
}
