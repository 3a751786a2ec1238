/*
 * Bundles five unrelated callbacks into one object that carries two untyped values, first and
 * second, and casts them to whatever each method needs. A download callback hands a fetched file
 * to a model loader task. An activation check may submit a one-time activation job. A sync section
 * loads stored events for a transport context, a player listener call is forwarded according to
 * kind, and a paid-ad event passes the value along with the current app-open ad's details. Only
 * invoke looks at kind; the other methods rely on the creator passing the matching types, and a
 * mismatch throws ClassCastException.
 */
package ads

import android.content.Context
import appevents.ActivationTask
import appevents.EventActivator
import com.ads.control.admob.AppOpenManager
import com.applovin.exoplayer2.am
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import crash.guard.CrashShield
import download.FileDownload
import eventruntime.TransportContext
import eventsync.SyncGuard
import eventupload.Uploader
import fbcore.Sdk
import fbcore.UserSettings
import java.io.File
import models.ModelAsset
import models.ModelLoader

// Several callbacks share this class; kind selects the body that runs.
class ActivationCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : OnPaidEventListener,
    com.applovin.exoplayer2.l.p_2.a_2<Any?>,
    ActivationTask.Callback,
    FileDownload.Callback,
    com.facebook.internal.x_2.a_2,
    SyncGuard.Section<Any?> {
    override fun onFileReady(file: File) {
        val task = first as ModelLoader.Task
        val asset = second as ModelAsset?
        task.source = asset
        task.file = file
        val onReady = task.onReady
        // onReady is optional; with none set, the task just keeps the file and source.
        onReady?.run()
    }

    override fun b() {
        val settings = first as com.facebook.internal.o_2?
        val appId = second as String?
        val activator = EventActivator.INSTANCE
        if (!CrashShield.isQuarantined(EventActivator::class.java)) {
            try {
                var enabled = false
                // A null settings object counts as disabled, so activation needs both this flag
                // and the user's auto-log setting to be on.
                val settingsEnabled = settings != null && settings.h
                val sdk = Sdk.INSTANCE
                val userSettings = UserSettings.INSTANCE
                // If UserSettings is quarantined or its initialization throws, enabled stays false
                // and no activation happens; the failure is reported, not rethrown.
                if (!CrashShield.isQuarantined(UserSettings::class.java)) {
                    try {
                        UserSettings.INSTANCE.initialize()
                        enabled = UserSettings.autoLogSetting.isEnabled()
                    } catch (e: Throwable) {
                        CrashShield.report(UserSettings::class.java, e)
                    }
                }
                if (settingsEnabled && enabled) {
                    val instance = EventActivator.INSTANCE
                    if (!CrashShield.isQuarantined(instance)) {
                        try {
                            // Activation runs once per process.
                            if (!EventActivator.activated) {
                                // The flag is set before the job is submitted, so a later call
                                // skips submission even if execute then throws.
                                EventActivator.activated = true
                                // The work runs on the SDK executor, off the caller's thread, with
                                // the app id taken from second.
                                Sdk.executor().execute(androidx.core.widget.b(appId, 10))
                            }
                        } catch (e: Throwable) {
                            CrashShield.report(instance, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShield.report(EventActivator::class.java, e)
            }
        }
    }

    override fun execute(): Any? {
        val uploader = first as Uploader
        val transportContext = second as TransportContext
        // As a SyncGuard section, its result is whatever the event store loads for this transport
        // context.
        return uploader.eventStore.loadEvents(transportContext)
    }

    override fun invoke(listener: Any?) {
        // Kind 1 casts second to c.e_2 and forwards to a_2.G; any other kind casts second to am
        // and forwards to a_2.k.
        when (kind) {
            1 -> com.applovin.exoplayer2.a.a_2.G(
                first as com.applovin.exoplayer2.a.b.a_2?,
                second as com.applovin.exoplayer2.c.e_2?, (listener as com.applovin.exoplayer2.a.b?),
            )

            else -> com.applovin.exoplayer2.a.a_2.k(
                first as com.applovin.exoplayer2.a.b.a_2?,
                second as am?, (listener as com.applovin.exoplayer2.a.b?),
            )
        }
    }

    /**
     * The ad unit and adapter name come from appOpenManager.f when the event fires, not from an ad
     * captured earlier; once the show has cleared f they are reported as null.
     */
    override fun onPaidEvent(adValue: AdValue) {
        val manager = first as AdManager
        val context = second as Context
        val appOpenManager: AppOpenManager = manager.appOpenManager
        jvminternal.j_2.G(
            context,
            adValue, appOpenManager.f?.adUnitId,
            appOpenManager.f?.responseInfo?.mediationAdapterClassName, 5
        )
    }
}
