// Stand-in for com.vungle.warren.utility.e_2 (Vungle SDK, not served): the helpers the app calls.
package com.vungle.warren.utility;

public final class e_2 {
    public static void Q(Throwable t) {
        android.util.Log.d("e_2", "", t);
    }

    // Index overflow of an indexed iteration
    public static void T() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
