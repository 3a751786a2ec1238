// Stand-in for fbcore.SdkException (Facebook SDK internals, not built)
package fbcore;

public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }
}
