/*
 * Runs one of several deferred jobs, chosen by kind, after casting target, owner and data to the
 * types that kind needs; a kind paired with the wrong arguments fails with a ClassCastException.
 * Kinds 0 and 1 drive the splash ad flow of an AdmobManager on an AppCompatActivity and report to
 * an AdEventListener. Kind 2 refreshes settings and gatekeepers cached in shared preferences and
 * may set up event logging. Any other kind reports a Retrofit call failure. The task keeps no
 * state of its own; everything it changes lives in the objects passed in.
 */
package ads

import android.app.Application
import android.content.Context
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import admob.AdmobManager
import ads2.AdEventListener
import app.dispatch.CallbackRunner
import crash.guard.CrashShield
import o2.l0_2
import o2.l_2
import o2.r_2
import org.json.JSONException
import org.json.JSONObject

/**
 * The untyped fields let one Runnable serve every kind; for example, kind 2 reads target as a
 * Context, owner as the preferences key and data as the tag.
 */
class DelayedTask(val target:Any?, val owner:Any?, val kind:Int, val data:Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val splashAds = target as AdmobManager
                val activity = owner as AppCompatActivity
                val adCallback = data as AdEventListener

                    // While an earlier show is still pending, this attempt returns without
                    // notifying adCallback.
                    if (splashAds.showPending) {
                        return
                    }
                    Log.i("AperoAdmob", "onCheckShowSplashPriority3WhenFail: ")
                    // If the splash was skipped, or both fallbackAd and splashInterstitial are
                    // null, the flow simply completes through onAdCompleted and nothing is shown.
                    if (splashAds.splashSkipped || (splashAds.fallbackAd == null && splashAds.splashInterstitial == null)) {
                        adCallback.onAdCompleted()
                        return
                    }
                    // Both show paths share one completion callback, so the listener is finished
                    // the same way whichever ad is shown.
                    val completion = SplashCompletionCallback(splashAds, adCallback)
                    splashAds.waitingForLoad = false
                    if (splashAds.splashInterstitial != null) {
                        splashAds.showInterstitialAd(
                            activity,
                            InterstitialShowCallback(
                                activity,
                                splashAds,
                                completion
                            )
                        )
                    } else if (splashAds.fallbackAd != null) {
                        splashAds.showFallbackAd(
                            activity,
                            FallbackShowCallback(
                                splashAds,
                                completion
                            )
                        )
                    } else {
                        // With neither ad present at this point, completion runs directly without
                        // showing anything.
                        completion.onComplete()
                    }
                    Log.i("AperoAdmob", "show ad splash when show fail in background")
                return
            }
            // The splash is shown only while the activity is at least RESUMED; otherwise the
            // loading dialog is closed and the listener receives an AdError with code 0.
            1 -> {
                val splashAds = target as AdmobManager
                val activity = owner as AppCompatActivity
                // Unlike kind 0, the listener may be null here, and every use of it below is
                // guarded.
                val adCallback = data as AdEventListener?
                val lifecycle = activity.lifecycle
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // With nextActionBeforeShow set, the listener's next action fires before the
                    // ad shows, and a CallbackRunner of kind 3 is posted 1500 ms later on the
                    // current thread's Looper.
                    if (splashAds.nextActionBeforeShow) {
                        if (adCallback != null) {
                            adCallback.onNextAction()
                            Handler().postDelayed(
                                CallbackRunner(
                                    3,
                                    splashAds,
                                    activity
                                ), 1500
                            )
                        }
                    }
                    if (splashAds.splashInterstitial != null) {
                        Log.i(
                            "AperoAdmob",
                            "start show InterstitialAd " + activity.lifecycle.currentState.name + "/" + ProcessLifecycleOwner.get().lifecycle.currentState.name
                        )
                        // showPending is reset as soon as show is called, not when the ad closes.
                        splashAds.splashInterstitial!!.show(activity)
                        splashAds.showPending = false
                    } else if (adCallback != null) {
                        // Without an interstitial, the loading dialog is closed and the flow moves
                        // on with no ad.
                        if (splashAds.loadingDialog != null) {
                            splashAds.loadingDialog!!.dismiss()
                        }
                        // Already called above when the next action goes before the show.
                        if (!splashAds.nextActionBeforeShow) {
                            adCallback.onNextAction()
                        }
                        splashAds.showPending = false
                    }
                } else {
                    if (splashAds.loadingDialog != null && splashAds.loadingDialog!!.isShowing && !activity.isDestroyed) {
                        splashAds.loadingDialog!!.dismiss()
                    }
                    splashAds.showPending = false
                    Log.e(
                        "AperoAdmob",
                        "onShowSplash: show fail in background after show loading ad"
                    )
                    // The error uses code 0 and domain AperoAd.
                    adCallback?.onAdFailedToShow(
                        AdError(
                            0,
                            " show fail in background after show loading ad",
                            "AperoAd"
                        )
                    )
                }
            }
            // Reads any cached settings JSON under key, then overwrites that entry with p_2.a()
            // for tag. A warning from the cached copy is logged only if p_2.g is still false.
            // Gatekeepers are then stored, and logging is set up when l0_2.b() holds.
            2 ->{
                val context = target as Context
                val key = owner as String
                val tag = data as String

                val sharedPres = context.getSharedPreferences(
                    "com.facebook.internal.preferences.APP_SETTINGS",
                    Context.MODE_PRIVATE
                )

                var cachedSettings: com.facebook.internal.o_2? = null
                val settingsJSONString =
                    sharedPres.getString(key, null)

                // The cached string is parsed only when d0_2.z returns false for it; a null string
                // reaching this point throws IllegalStateException.
                if (!com.facebook.internal.d0_2.z(settingsJSONString)) {
                    if (settingsJSONString == null) {
                        throw IllegalStateException("Required value was null.")
                    }
                    var settingsJSON: JSONObject? = null
                    // A JSONException leaves settingsJSON null, so cachedSettings stays null and
                    // no warning is logged.
                    try {
                        settingsJSON = JSONObject(settingsJSONString)
                    } catch (je: JSONException) {
                        // Unreadable cached settings are ignored
                    }
                    if (settingsJSON != null) {
                        cachedSettings = com.facebook.internal.p_2.d(tag, settingsJSON)
                    }
                }
                // The cached copy was read before this overwrite, so any warning below comes from
                // the previously stored value.
                val settingsJSON = com.facebook.internal.p_2.a()
                com.facebook.internal.p_2.d(tag, settingsJSON)
                sharedPres
                    .edit()
                    .putString(key, settingsJSON.toString())
                    .apply()
                if (null != cachedSettings) {
                    val warning = cachedSettings.j
                    // Setting p_2.g here makes later runs skip the warning for as long as the flag
                    // stays true.
                    if (!com.facebook.internal.p_2.g && warning != null && warning.length > 0) {
                        com.facebook.internal.p_2.g = true
                        Log.w(com.facebook.internal.p_2.b, warning)
                    }
                }

                val gateKeepers = com.facebook.internal.n_2.a()
                val appContext = r_2.a()

                // The gatekeepers JSON from n_2.a() goes into a separate preferences file under a
                // key built from tag, and is then passed to n_2.d for the same tag.
                val gateKeepersKey = android.support.v4.media.g_2.l(
                    arrayOf<Any>(tag),
                    1,
                    "com.facebook.internal.APP_GATEKEEPERS.%s",
                    "java.lang.String.format(format, *args)"
                )
                appContext.getSharedPreferences(
                    "com.facebook.internal.preferences.APP_GATEKEEPERS",
                    Context.MODE_PRIVATE
                )
                    .edit()
                    .putString(gateKeepersKey, gateKeepers.toString())
                    .apply()


                com.facebook.internal.n_2.d(tag, gateKeepers)

                val applicationContext = r_2.a()
                val applicationId = r_2.b()

                if (l0_2.b()) {
                    if (applicationContext is Application) {
                        val application = applicationContext

                        // Throws l_2 unless r_2.i() is true, so none of the setup below runs in
                        // that case.
                        if (!r_2.i()) {
                            throw l_2(
                                "The Facebook sdk must be initialized before calling activateApp"
                            )
                        }
                        // When appevents.b.e is false, k_2.a_2.d() runs first if k_2.b() is null;
                        // a null result after that throws before a0_2(1) is queued.
                        if (!com.facebook.appevents.b.e) {
                            if (com.facebook.appevents.k_2.b() == null) {
                                com.facebook.appevents.k_2.a_2.d()
                            }
                            val executor =
                                com.facebook.appevents.k_2.b()
                            if (executor == null) {
                                throw IllegalStateException("Required value was null.")
                            }
                            executor.execute(com.applovin.impl.sdk.a0_2(1))
                        }

                        // Each guarded block is skipped once its class is quarantined. Any
                        // Throwable inside is reported to CrashShield, which quarantines the class
                        // only while enabled is true, so one failure disables that block on later
                        // runs.
                        if (!CrashShield.isQuarantined(com.facebook.appevents.t_2::class.java)) {
                            try {
                                if (!com.facebook.appevents.t_2.d.get()) {
                                    com.facebook.appevents.t_2.a.b()
                                }
                            } catch (e: Throwable) {
                                CrashShield.report(com.facebook.appevents.t_2::class.java, e)
                            }
                        }

                        if (!CrashShield.isQuarantined(r_2::class.java)) {
                            try {
                                val appContext1 = application.applicationContext
                                r_2.d().execute(
                                    com.applovin.exoplayer2.b.f0_2(3, appContext1, applicationId)
                                )

                                // Check if this config has OnDeviceEventProcessing turned on
                                if (com.facebook.internal.l_2.c(
                                        com.facebook.internal.l_2.b.OnDeviceEventProcessing
                                    ) && y2.a_2.a() && !CrashShield.isQuarantined(y2.a_2::class.java)
                                ) {
                                    // This nested work needs the OnDeviceEventProcessing check,
                                    // y2.a_2.a() and a non-quarantined y2.a_2; its failures
                                    // quarantine y2.a_2, not r_2.
                                    try {
                                        val context2 = r_2.a()
                                        r_2.d().execute(
                                            com.applovin.exoplayer2.b.e0_2(
                                                context2,
                                                "com.facebook.sdk.attributionTracking",
                                                3,
                                                applicationId
                                            )
                                        )
                                    } catch (e: Throwable) {
                                        CrashShield.report(y2.a_2::class.java, e)
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashShield.report(r_2::class.java, e)
                            }
                        }

                        w2.d_2.b(
                            application,
                            applicationId
                        )
                    } else {
                        // With a non-Application context, only this warning is logged and the
                        // setup above is skipped.
                        Log.w(
                            w2.g_2.b,
                            "Automatic logging of basic events will not happen, because FacebookSdk.getApplicationContext() returns object that is not instance of android.app.Application. Make sure you call FacebookSdk.sdkInitialize() from Application class and pass application context."
                        )
                    }
                }

                // The state is SUCCESS only if p_2.d now holds tag, otherwise ERROR; p_2.a.e()
                // runs after it in both cases.
                com.facebook.internal.p_2.e.set(
                    if (com.facebook.internal.p_2.d.containsKey(tag)) com.facebook.internal.p_2.a_2.SUCCESS
                    else com.facebook.internal.p_2.a_2.ERROR
                )
                com.facebook.internal.p_2.a.e()
            }

            else -> {
                // Any other kind delivers the call's failure ex to the Retrofit callback.
                val call = target as retrofit2.Call<Any?>
                val callback = owner as retrofit2.Callback<Any?>
                val ex = data as Throwable
                callback.onFailure(call, ex)
            }
        }

    }
}
