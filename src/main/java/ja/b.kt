/*
 * Abstract type with a static factory b that returns a new l_2 only while jvminternal.j_2.f.a is
 * true, and throws IllegalStateException otherwise.
 */
package ja

import android.view.View

abstract class b {

    companion object {

        @JvmStatic
        fun b(
            adContext: c_2,
            adConfig: d_2
        ): l_2 {

            return if (jvminternal.j_2.f.a) l_2(
                adContext, adConfig) else {
                throw IllegalStateException("Method called before OM SDK activation")
            }
        }
    }


    abstract fun c(adView: View)

    abstract fun a(
        view: View,
        friendlyObstruction: g_2
    )

    abstract fun d()
}
