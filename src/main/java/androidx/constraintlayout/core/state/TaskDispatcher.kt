/*
 * One class serves as many unrelated callbacks, choosing behaviour in each override by the taskId
 * fixed at construction. In f, each id starts its own work: registering three report handlers,
 * requesting cloudbridge settings, toggling a flag, or installing a default uncaught-exception
 * handler and sending crash-shield reports. apply reads a Cursor into one long, a list of built
 * records or a single concatenated byte array. The id must match the interface the instance is
 * handed to, since accept, apply and invoke cast their argument and throw ClassCastException on a
 * mismatch.
 */
package androidx.constraintlayout.core.state

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import com.applovin.exoplayer2.ab_2
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.ax
import com.applovin.exoplayer2.ba_2
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.g_2
import com.applovin.exoplayer2.l.h_2
import com.applovin.exoplayer2.l.p_2
import com.facebook.internal.d0_2
import com.facebook.internal.e0_2
import com.facebook.internal.m_2
import com.google.firebase.FirebaseCommonRegistrar
import h4.s_2
import h5.c0_2
import java.io.File
import o2.a0_2
import o2.l0_2
import o2.r_2
import o2.u_2
import o2.x_2
import o2.y_2
import o4.n_2
import org.json.JSONException
import org.json.JSONObject
import app.ui.AnalyticsTask
import y4.k_2

/**
 * taskId is the only field and is read by every branching override.
 */
class TaskDispatcher(
    @JvmField val taskId: Int
) : Interpolator,
    g_2.a_2<g_2>,
    h_2<Any>,
    l_2,
    p_2.a_2<Any>,
    com.facebook.internal.l_2.a_2,
    n_2.a_2<Any, Any?>,
    i6.e_2,
    p5.g_2.a_2<Any>,
    k_2,
    i9.f.a_2 {

    /**
     * Every branch makes the same call, so taskId has no effect here.
     */
    override fun a(uri: Uri, map: Map<String, String>): Array<com.applovin.exoplayer2.e.h_2> {
        return when (taskId) {
            7 -> b0_2.a(this, uri, map)
            8 -> b0_2.a(this, uri, map)
            else -> b0_2.a(this, uri, map)
        }
    }

    /**
     * Id 6 casts t to one callback type and calls a(); every other id casts it to x4.h_2.a_2 and
     * calls c().
     */
    override fun accept(t: Any) {
        when (taskId) {
            6 -> (t as com.applovin.exoplayer2.d.g_2.a_2).a()
            else -> (t as x4.h_2.a_2).c()
        }
    }

    override fun apply(t: Any): Any? {
        return when (taskId) {
            18 -> {
                val cursor: Cursor = t as Cursor
                // Only column 0 of the first row is read. An empty cursor gives 0L rather than
                // null.
                if (cursor.moveToNext())
                    cursor.getLong(0)
                else
                    0L
            }
            // Each row becomes one record built from column 1, from column 2 mapped through
            // r4.a_2.b, and from column 3 decoded from Base64 text. A null column 3 leaves the
            // bytes null instead of being decoded.
            19 -> {
                val cursor: Cursor = t as Cursor
                val records = ArrayList<Any>()
                while (cursor.moveToNext()) {
                    val builder = s_2.a()
                    builder.b(cursor.getString(1))
                    builder.c(r4.a_2.b(cursor.getInt(2)))
                    val bytes = cursor.getString(3)
                    builder.b = if (bytes == null) null else Base64.decode(bytes, Base64.DEFAULT)
                    records.add(builder.a())
                }
                records
            }
            else -> {
                val cursor: Cursor = t as Cursor

                // Concatenates the blobs of all rows into a single array
                var off = 0
                val blobs = mutableListOf<ByteArray>()
                var totalLength = 0
                while (cursor.moveToNext()) {
                    val bytes = cursor.getBlob(0)
                    blobs.add(bytes)
                    totalLength += bytes.size
                }

                // The first pass sums sizes so the result is allocated once. Blobs of 3 and 5
                // bytes give an 8-byte array, with the second blob copied at offset 3. An empty
                // cursor gives a zero-length array.
                val allBytes = ByteArray(totalLength)
                for (bytes in blobs) {
                    System.arraycopy(bytes, 0, allBytes, off, bytes.size)
                    off += bytes.size
                }
                allBytes
            }
        }
    }

    /**
     * Ignores uri, map and taskId.
     */
    override fun b(uri: Uri, map: Map<String, String>): Array<y4.h_2> {
        return buildExtractors()
    }

    /**
     * Returns the extractors this factory provides.
     */
    fun buildExtractors(): Array<y4.h_2> {
        // Each call returns a new one-element array holding a fresh c0_2.
        return arrayOf(c0_2())
    }

    /**
     * Ids 7 and 8 each have their own extractor source; every other id uses the else source.
     */
    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        return when (taskId) {
            7 -> com.applovin.exoplayer2.e.e.d_2.i()
            8 -> com.applovin.exoplayer2.e.g.g_2.g()
            else -> com.applovin.exoplayer2.e.i.c_2.b()
        }
    }

    override fun e(source: Context): String {
        // A null installer name gives an empty string instead of reaching
        // FirebaseCommonRegistrar.a.
        val installer = source.packageManager.getInstallerPackageName(source.packageName)
        return if (installer != null) FirebaseCommonRegistrar.a(installer) else ""
    }

    /**
     * For example, id0 = 67, id1 = 79, id2 = 77 and id3 = 0 give true with majorVersion 2 and
     * false with majorVersion 3.
     */
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // True only for one of two exact combinations of id0, id1 and id2.
        // In each combination, either the matching id3 value or a majorVersion of 2 is enough.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) ||
        id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)
    }

    /**
     * Every id except 16 does nothing when startTask is false; id 16 clears its flag on false.
     */
    override fun f(startTask: Boolean) {
        when (taskId) {
            13 -> {
                // Neither TaskDispatcher nor CacheTaskDispatcher lists ids 17 or 21 in its f, so
                // when f is called on those wrapped instances, each takes its class's else branch.
                if (startTask && l0_2.b()) {
                    com.facebook.internal.n_2.c(
                        m_2(TaskDispatcher(17), com.facebook.internal.l_2.b.CrashReport)
                    )
                    com.facebook.internal.n_2.c(
                        m_2(CacheTaskDispatcher(21), com.facebook.internal.l_2.b.ErrorReport)
                    )
                    com.facebook.internal.n_2.c(
                        m_2(FeatureTaskDispatcher(10), com.facebook.internal.l_2.b.AnrReport)
                    )
                }
            }
            14 -> {
                if (startTask) {
                    if (!crash.guard.CrashShield.isQuarantined(p2.a_2::class.java)) {
                        // The inner catch swallows any Exception from execute, so only Errors
                        // reach crash.guard.CrashShield.report.
                        try {
                            try {
                                r_2.d().execute(AnalyticsTask(3))
                            } catch (e: Exception) {
                            }
                        } catch (e: Throwable) {
                            crash.guard.CrashShield.report(p2.a_2::class.java, e)
                        }
                    }
                }
            }
            15 -> {
                if (startTask) {
                    val behavior = o2.b0_2.APP_EVENTS
                    // r_2.j(behavior) runs on both the success path and the JSONException path; on
                    // success it runs before graphRequest.d().
                    try {
                        val callback = q2.c_2()
                        val graphRequest = u_2(
                            null,
                            "${r_2.b()}/cloudbridge_settings",
                            null,
                            a0_2.GET,
                            callback,
                            32
                        )
                        r_2.j(behavior)
                        graphRequest.d()
                    } catch (e: JSONException) {
                        com.vungle.warren.utility.e_2.Q(e)
                        r_2.j(behavior)
                    }
                }
            }
            16 -> {
                if (startTask) {
                    if (!crash.guard.CrashShield.isQuarantined(r2.b::class.java)) {
                        try {
                            // Start sets the flag true and stop sets it false, each inside its own
                            // quarantine check and report-on-Throwable guard.
                            r2.b.f.set(true)
                        } catch (e: Throwable) {
                            crash.guard.CrashShield.report(r2.b::class.java, e)
                        }
                    }
                } else {
                    if (!crash.guard.CrashShield.isQuarantined(r2.b::class.java)) {
                        try {
                            r2.b.f.set(false)
                        } catch (e: Throwable) {
                            crash.guard.CrashShield.report(r2.b::class.java, e)
                        }
                    }
                }
            }
            else -> {
                if (startTask) {
                    // Holding the lock on f3.a_2.b_3 keeps the check of f3.a_2.c and the install
                    // together, so two callers in this block cannot both install a handler. Any
                    // later call only logs a warning.
                    synchronized(f3.a_2.b_3) {
                        if (l0_2.b())
                            f3.a_2.a_3.a()
                        if (f3.a_2.c != null) {
                            Log.w("f3.a", "Already enabled!")
                        } else {
                            // The previous default handler, which may be null, is handed to the
                            // new handler before being replaced.
                            val currentHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
                            val handler = f3.a_2(currentHandler)
                            f3.a_2.c = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }

                    if (com.facebook.internal.l_2.c(com.facebook.internal.l_2.b.CrashShield)) {
                        d3.b.a = true
                        if (l0_2.b() && !d0_2.x()) {
                            val reportDir: File? = d3.f.b()
                            // A null directory and a null listFiles result both end up as an empty
                            // array.
                            var files: Array<File>? = if (reportDir == null) {
                                arrayOf()
                            } else {
                                reportDir.listFiles(d3.d_2(0))
                            }
                            if (files == null) {
                                files = arrayOf()
                            }

                            val requests = ArrayList<u_2>()
                            for (file in files) {
                                val report = d3.c_2(file)
                                // Only reports whose b() returns true become requests. A
                                // JSONException while building one skips just that report.
                                if (report.b()) {
                                    val params = JSONObject()
                                    try {
                                        params.put("crash_shield", report.toString())
                                        val path = String.format("%s/instruments", r_2.b())
                                        requests.add(u_2.c_2.h(null, path, params, d3.a_2(report)))
                                    } catch (e: JSONException) {
                                    }
                                }
                            }

                            // When no request was built, no batch is created or executed.
                            if (requests.isNotEmpty()) {
                                val batch = y_2(requests)
                                e0_2.c(batch)
                                x_2(batch).executeOnExecutor(r_2.d())
                            }
                        }
                        // enabled is set whenever the feature check passes, even if the l0_2/d0_2
                        // check skipped the upload.
                        crash.guard.CrashShield.enabled = true
                    }

                    // The thread check depends only on its own feature check, not on the
                    // crash-shield branch above.
                    if (com.facebook.internal.l_2.c(com.facebook.internal.l_2.b.ThreadCheck)) {
                        i3.a_2.a()
                    }
                }
            }
        }
    }

    /**
     * Ids 2 to 5 and 10 each have their own factory; every other id uses the else factory.
     */
    override fun fromBundle(bundle: Bundle): g_2 {
        return when (taskId) {
            2 -> ab_2.e_2.b(bundle)
            3 -> ak(bundle)
            4 -> ax.c(bundle)
            5 -> ba_2.b(bundle)
            10 -> com.applovin.exoplayer2.h.a.a_2.b(bundle)
            else -> com.applovin.exoplayer2.o_2.b(bundle)
        }
    }

    /**
     * The interpolator is looked up again on each call.
     */
    override fun getInterpolation(xRef: Float): Float {
        return when (taskId) {
            // Id 0 eases in; every other id bounces.
            0 -> Transition.getInterpolator(Transition.EASE_IN, null).getInterpolation(xRef)
            else -> Transition.getInterpolator(Transition.BOUNCE, null).getInterpolation(xRef)
        }
    }

    /**
     * Ignores taskId; t must be an an.b, or the cast throws.
     */
    override fun invoke(t: Any) {
        (t as an.b).b()
    }
}
