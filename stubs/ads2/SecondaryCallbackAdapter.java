/* Stand-in for the ad library's AppLovin-side adapter: the same adaptation as PrimaryCallbackAdapter. */
package ads2;

public class SecondaryCallbackAdapter extends PrimaryCallbackAdapter {
    public SecondaryCallbackAdapter(AdEventListener listener) {
        super(listener);
    }
}
