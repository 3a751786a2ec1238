// Stand-in for com.facebook.login.b (Facebook SDK internals, not built)
package com.facebook.login;

import android.os.Bundle;
import fbcore.SdkException;

public class b {
    // Reads the login result values for the request
    public void u(Bundle values, p_2.d_2 request) {
    }

    // Completes the request with the values or the error
    public void z(p_2.d_2 request, Bundle values, SdkException error) {
    }
}
