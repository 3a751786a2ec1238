/* Stand-in for com.applovin.mediation.MaxError. */
package com.applovin.mediation;

public class MaxError {
    /**
     * No getter here; the real MaxError exposes it through getCode().
     */
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
