/* Stand-in for com.google.android.gms.ads.AdValue: the paid value of an ad impression, in micros. */
package com.google.android.gms.ads;

public final class AdValue {
    private final long valueMicros;

    public AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
