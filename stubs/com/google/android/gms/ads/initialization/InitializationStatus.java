/* Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (no adapters). */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
