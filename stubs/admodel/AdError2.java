/* Stand-in for the ad library's error model (Apero-style ApAdError; the app also names it admodel.AdError): wraps the
   network's error message. */
package admodel;

public class AdError2 {
    private final String message;

    public AdError2() {
        this("");
    }

    public AdError2(String message) {
        this.message = message;
    }

    public AdError2(com.google.android.gms.ads.AdError error) {
        this(error == null ? "" : error.getMessage());
    }

    public String getMessage() {
        return message;
    }
}
