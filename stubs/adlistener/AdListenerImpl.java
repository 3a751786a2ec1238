/* Stand-in for the ad library's listener type that the app's AdEventListener hooks come through. */
package adlistener;

public class AdListenerImpl extends ads2.AdEventListener {
}
