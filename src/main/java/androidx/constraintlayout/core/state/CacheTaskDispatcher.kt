/*
 * Each instance serves as whichever of several unrelated callback interfaces it is handed to,
 * choosing its behaviour by the taskId fixed at construction. Most overrides branch on taskId with
 * a when expression, and any id not named there runs that method's else branch. taskId is the only
 * state, and the methods do not call one another. The id must match the interface the instance is
 * used through, because apply casts its argument by id and throws ClassCastException on a
 * mismatch.
 */
package androidx.constraintlayout.core.state

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.ba_2
import com.applovin.exoplayer2.d.e0_2
import com.applovin.exoplayer2.d.h_2
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.g_2
import com.applovin.exoplayer2.l.p_2
import com.facebook.appevents.m_2
import com.facebook.internal.c0_2
import com.facebook.internal.d0_2
import java.io.File
import org.json.JSONArray
import o2.l0_2
import o4.n_2

/**
 * taskId is the instance's only field; every branching override reads it and nothing changes it
 * after construction.
 */
class CacheTaskDispatcher(
    @JvmField val taskId: Int
) : Interpolator,
    Function<Any, Any?>,
    p_2.b<Any>,
    g_2.a_2<g_2>,
    h_2.a_2,
    l_2,
    com.facebook.internal.l_2.a_2,
    e4.h_2,
    n_2.a_2<Any, Any?> {

    /**
     * All three branches make the same call, so the id does not change the result; this instance
     * is passed on with the uri and map.
     */
    override fun a(uri: Uri, map: Map<String, String>): Array<com.applovin.exoplayer2.e.h_2> {
        return when (taskId) {
            10 -> b0_2.a(this, uri, map)
            11 -> b0_2.a(this, uri, map)
            else -> b0_2.a(this, uri, map)
        }
    }

    /**
     * Id 2 returns the database path, and id 3 returns the statement's single-string result. Any
     * other id treats t as a Cursor and reports whether it has rows: a count of 0 gives false, a
     * count of 3 gives true.
     */
    override fun apply(t: Any): Any? {
        return when (taskId) {
            2 -> (t as SupportSQLiteDatabase).path
            3 -> (t as SupportSQLiteStatement).simpleQueryForString()
            else -> {
                val cursor = t as Cursor
                cursor.count > 0
            }
        }
    }

    /**
     * Ids 10 and 11 each have their own extractor source; every other id uses the else source.
     */
    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        return when (taskId) {
            10 -> com.applovin.exoplayer2.e.a.a_2.e()
            11 -> com.applovin.exoplayer2.e.f.d_2.e()
            else -> com.applovin.exoplayer2.e.i.e_2.b()
        }
    }

    /**
     * For every id, a false startTask does nothing.
     */
    override fun f(startTask: Boolean) {
        when (taskId) {
            18 -> {
                if (startTask) {
                    // When m_2 is quarantined the work is skipped. Any Throwable is reported
                    // against m_2 rather than rethrown here.
                    if (!crash.guard.CrashShield.isQuarantined(m_2::class.java)) {
                        try {
                            val listener = com.facebook.appevents.l_2()
                            com.facebook.internal.p_2.f.add(listener)
                            com.facebook.internal.p_2.c()
                        } catch (e: Throwable) {
                            crash.guard.CrashShield.report(m_2::class.java, e)
                        }
                    }
                }
            }
            // The flag z2.a_2.b is set before a.b() runs, so it is already true if that call
            // throws.
            20 -> {
                if (startTask) {
                    if (!crash.guard.CrashShield.isQuarantined(z2.a_2::class.java)) {
                        try {
                            z2.a_2.b = true
                            z2.a_2.a.b()
                        } catch (e: Throwable) {
                            crash.guard.CrashShield.report(z2.a_2::class.java, e)
                        }
                    }
                }
            }
            else -> {
                if (startTask) {
                    // Reports are gathered only when l0_2.b() is true and d0_2.x() is false.
                    if (l0_2.b() && !d0_2.x()) {
                        val fileDir: File? = d3.f.b()
                        // A null directory gives an empty array, so the loop below runs zero
                        // times.
                        val filteredReports: Array<File> = if (fileDir == null) {
                            arrayOf()
                        } else {
                            fileDir.listFiles(c0_2(2))
                        }

                        val errorList = ArrayList<h3.a_2>()
                        for (file in filteredReports) {
                            val errorReport = h3.a_2(file)
                            // Reports missing b or c are dropped before sorting and capping.
                            if (errorReport.b != null && errorReport.c != null) {
                                errorList.add(errorReport)
                            }
                        }

                        // Sorting comes before the cap, so the comparator decides which reports
                        // fall inside the 1000 limit.
                        errorList.sortWith(com.applovin.impl.mediation.l_2(1))

                        // At most 1000 reports are sent
                        val jsonArray = JSONArray()
                        // With 1500 valid reports, indices 0 to 999 are put and the loop breaks at
                        // i = 1000; with 20 reports all 20 are put.
                        for (i in 0 until errorList.size) {
                            if (i >= 1000) {
                                break
                            }
                            jsonArray.put(errorList[i])
                        }

                        // h3.b receives the whole uncapped errorList, while the JSON array holds
                        // at most 1000 entries.
                        d3.f.f("error_reports", jsonArray, h3.b(errorList, 0))
                    }
                }
            }
        }
    }

    /**
     * Ids 5 to 8 and 13 to 16 each rebuild the object with their own factory; every other id uses
     * the else factory.
     */
    override fun fromBundle(bundle: Bundle): g_2 {
        return when (taskId) {
            5 -> ac_2.b(bundle)
            6 -> am.b(bundle)
            7 -> com.applovin.exoplayer2.b.d_2.b(bundle)
            8 -> ba_2.a_2.b(bundle)
            13 -> com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle)
            14 -> com.applovin.exoplayer2.i.a_2.b(bundle)
            15 -> com.applovin.exoplayer2.j.c_2.c_3.d(bundle)
            16 -> com.applovin.exoplayer2.m.b.b(bundle)
            else -> com.applovin.exoplayer2.p_2.b(bundle)
        }
    }

    /**
     * Id 0 eases out and every other id is linear; the interpolator is looked up again on each
     * call.
     */
    override fun getInterpolation(xRef: Float): Float {
        return when (taskId) {
            0 -> Transition.getInterpolator(Transition.EASE_OUT, null).getInterpolation(xRef)
            else -> Transition.getInterpolator(Transition.LINEAR, null).getInterpolation(xRef)
        }
    }

    /**
     * This override does not branch on taskId; t must be a com.applovin.exoplayer2.a.b, or the
     * cast throws.
     */
    override fun invoke(t: Any, playbackParameters: com.applovin.exoplayer2.l.m_2) {
        com.applovin.exoplayer2.a.a_2.i0(t as com.applovin.exoplayer2.a.b, playbackParameters)
    }

    /**
     * Runs the same call for every id.
     */
    override fun release() {
        e0_2.a()
    }

    // Errors are ignored
    override fun a(e: Exception) {}
}
