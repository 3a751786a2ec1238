/*
 * Every screen that extends this class passes its base context through zc.b.onAttach before the
 * activity uses it.
 */
package base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: each screen's context carries the language the user chose.
 */
open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(zc.b.onAttach(newBase))
    }
}
