/* Stand-in for the ad library's billing helper: no purchase is ever made here, so the user is not paid (ads show). */
package pro;

public final class ProUtil {
    private static final ProUtil INSTANCE = new ProUtil();

    public static ProUtil getInstance() {
        return INSTANCE;
    }

    public boolean isPurchased() {
        return false;
    }
}
