/* Stand-in for the ad library's obfuscated Application base (multidex application holding the ad config in c). */
package k;

import android.app.Application;

public abstract class a_2 extends Application {
    public o.b c;
}
