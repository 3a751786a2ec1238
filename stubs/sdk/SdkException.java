// Stand-in for sdk.SdkException (Facebook SDK internals, not built)
package sdk;

public class SdkException extends RuntimeException {
    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
