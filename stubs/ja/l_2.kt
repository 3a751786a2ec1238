// Stand-in for ja.l_2 (OM SDK ad session, not served)
package ja

import android.view.View

class l_2(val context: c_2, val config: d_2) : b() {
    override fun c(adView: View) {}

    override fun a(view: View, friendlyObstruction: g_2) {}

    override fun d() {}
}
