/* Stand-in for the Facebook SDK's obfuscated web dialog class (internal h0): a Dialog the app's ActionClickListener2
   cancels; only Dialog's own members are used. */
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class h0_2 extends Dialog {
    public h0_2(Context context) {
        super(context);
    }
}
