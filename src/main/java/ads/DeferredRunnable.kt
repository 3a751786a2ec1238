/*
 * Defers one of six actions until run, carrying three untyped values and a kind that selects the
 * action. The actions are a call into the app-open manager with a context and events listener, a
 * rewarded mediation call, an AFa1aSDK call with a Context and Intent, finishing a login request,
 * delivering a media load event, and showing a popup menu before a follow-up runnable. Each branch
 * casts first, second and third to the types it needs, so the creator must pair kind and values
 * correctly.
 */
package ads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import callbacks.AdEvents
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener
import com.applovin.mediation.adapters.BigoAdsMediationAdapter
import com.appsflyer.internal.AFa1aSDK
import com.skydoves.powermenu.AbstractPowerMenu
import com.skydoves.powermenu.f
import com.skydoves.powermenu.l
import fbcore.SdkException
import media.LoadData
import media.MediaEventListener

// Several tasks share this class; kind selects the body that runs.
class DeferredRunnable(
    val first: Any?,
    val second: Any?,
    val kind: Int,
    val third: Any?
) : Runnable {


    override fun run() {
        when (kind) {
            0 -> (first as AdManager).appOpenManager
                .g(second as Context?, third as AdEvents?)

            1 -> BigoAdsMediationAdapter.c(
                first
                        as BigoAdsMediationAdapter?,
                second as String?,
                third as MaxRewardedAdapterListener?
            )

            2 -> AFa1aSDK
                .a(
                    first as AFa1aSDK?, second
                            as Context?,
                    third as Intent?
                )

            3 -> {
                val handler = first as com.facebook.login.b
                val request = second as com.facebook.login.p_2.d_2
                val values = third as Bundle
                // u and z both run inside the try, so an SdkException from either one leads to z
                // being called again with null values and the error.
                try {
                    handler.u(values, request)
                    handler.z(request, values, null)
                } catch (e: SdkException) {
                    handler.z(request, null, e)
                }
            }

            4 -> {
                val dispatcher = first as MediaEventListener.Dispatcher
                val eventListener = second as MediaEventListener
                val loadData = third as LoadData?
                eventListener.onMediaEvent(dispatcher.windowIndex, dispatcher.periodId, loadData)
            }

            else -> {
                val menu = first as AbstractPowerMenu<*, *>
                val view = second as View?
                val runnable = third as Runnable
                // The popup is shown only while the menu's l flag is set; the runnable runs either
                // way.
                if (menu.l) {
                    menu.f.showAtLocation(view, 17, 0, 0)
                }
                runnable.run()
            }
        }
    }
}
