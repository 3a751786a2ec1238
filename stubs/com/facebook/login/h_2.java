// Stand-in for com.facebook.login.h_2 (Facebook SDK login dialog internals, not built): its confirm step does nothing.
package com.facebook.login;

public class h_2 {
    public void j() {
    }
}
