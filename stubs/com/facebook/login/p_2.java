// Stand-in for com.facebook.login.p_2 (Facebook SDK internals, not built)
package com.facebook.login;

public class p_2 {
    public static class d_2 {
    }
}
