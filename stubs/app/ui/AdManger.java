// Stand-in for app.ui.AdManger (an ad SDK class touched for its static set-up, not served)
package app.ui;

public final class AdManger {
    public static final Object initialState = new Object();
}
