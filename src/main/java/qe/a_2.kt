package qe

import org.koin.core.logger.Level as b
import org.koin.core.logger.Logger as c_2
import android.util.Log

class a_2 : c_2(b.ERROR) {

    override fun display(level: b, msg: String) {
        // Logs only levels ordered at or after this.level, which the constructor sets from b.ERROR.
        if (this.level.compareTo(level) <= 0) {
            when (level.ordinal) {
                0 -> Log.d("[Koin]", msg)
                1 -> Log.i("[Koin]", msg)
                else -> Log.e("[Koin]", msg)
            }
        }
    }
}
