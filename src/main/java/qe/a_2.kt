package qe

import af.b
import af.c_2
import android.util.Log

class a_2 : c_2(b.ERROR) {

    override fun e(msg: String, level: b) {
        // Logs only levels ordered at or after a, which the constructor sets from b.ERROR.
        if (a.compareTo(level) <= 0) {
            when (level.ordinal) {
                0 -> Log.d("[Koin]", msg)
                1 -> Log.i("[Koin]", msg)
                else -> Log.e("[Koin]", msg)
            }
        }
    }
}
