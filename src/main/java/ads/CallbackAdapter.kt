/*
 * Merges several callback bodies behind one class that holds two untyped values, first and second.
 * Player listener calls and paid-ad events pick a body by kind; the mediation-initialization
 * callback and the task-result handler ignore kind and cast first and second directly. The paid-ad
 * paths hand the event, the ad unit and the mediation adapter name to j_2.G. The result handler
 * completes a TaskCompletionSource with either the error or the stored result.
 */
package ads

import android.content.Context
import android.util.Log
import com.applovin.exoplayer2.ak
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapters.BigoAdsMediationAdapter
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.TaskCompletionSource
import eventtransport.ResultHandler
import java.util.concurrent.atomic.AtomicBoolean
import reports.TaskResult
import tasks.TaskNotifier

// Several callbacks share this class; kind selects the body that runs.
class CallbackAdapter(val kind: Int, val first: Any?, val second: Any?) :
    OnPaidEventListener,
    TaskNotifier.Listener,
    com.applovin.exoplayer2.l.p_2.a_2<Any?>,
    MaxAdapter.OnCompletionListener,
    ResultHandler {
    override fun invoke(listener: Any?) {
        // Kinds 3, 4 and 5 each expect a different second type; every other kind, including 0,
        // casts second to c.e_2, so kind must match the stored value or the cast fails.
        when (kind) {
            3 -> com.applovin.exoplayer2.a.a_2.g0(
                first as com.applovin.exoplayer2.a.b.a_2?, second as ak?,
                (listener as com.applovin.exoplayer2.a.b?)
            )

            4 -> com.applovin.exoplayer2.a.a_2.o(
                first as com.applovin.exoplayer2.a.b.a_2?,
                second as Exception?, (listener as com.applovin.exoplayer2.a.b?)
            )

            5 -> com.applovin.exoplayer2.a.a_2.d0(
                first as com.applovin.exoplayer2.a.b.a_2?,
                second as com.applovin.exoplayer2.g.a_2?, (listener as com.applovin.exoplayer2.a.b?)
            )

            else -> com.applovin.exoplayer2.a.a_2.s(
                first as com.applovin.exoplayer2.a.b.a_2?,
                second as com.applovin.exoplayer2.c.e_2?, (listener as com.applovin.exoplayer2.a.b?)
            )
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        // Kind 0 expects a Context and an InterstitialAd; any other kind expects an AppOpenHolder
        // and an AppOpenAd.
        when (kind) {
            0 -> {
                val context = first as Context
                val interstitialAd = second as InterstitialAd
                Log.d(
                    "AperoAdmob",
                    "OnPaidEvent getInterstitalAds:" + adValue.valueMicros
                )
                jvminternal.j_2.G(
                    context,
                    adValue,
                    interstitialAd.adUnitId,
                    interstitialAd.responseInfo.mediationAdapterClassName,
                    2
                )
            }

            else -> {
                val holder = first as AppOpenHolder
                val appOpenAd = second as AppOpenAd
                // Unlike kind 0, the context here is the application context from the holder's
                // manager, and the ad unit comes from the AppOpenAd captured when this listener
                // was built.
                jvminternal.j_2.G(
                    holder.manager.m_3.applicationContext,
                    adValue, appOpenAd.adUnitId,
                    appOpenAd.responseInfo.mediationAdapterClassName, 5
                )
            }
        }
    }

    override fun onCompletion(initializationStatus: MaxAdapter.InitializationStatus?, value: String?) {
        // Forwards the flag and runnable captured at construction together with the reported
        // status and message.
        BigoAdsMediationAdapter.b(
            first as AtomicBoolean?,
            second as Runnable?,
            initializationStatus, value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(exception: Exception?) {
        val completion = first as TaskCompletionSource<TaskResult?>
        val result = second as TaskResult?
        if (exception != null) {
            // trySet leaves an already-completed source unchanged instead of throwing, so a
            // repeated completion is ignored.
            completion.trySetException(exception)
        } else {
            completion.trySetResult(result)
        }
    }
}
