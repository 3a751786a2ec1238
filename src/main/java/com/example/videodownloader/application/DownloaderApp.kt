/*
 * DownloaderApp is the process's Application object and sets up everything the app needs before
 * any screen runs. Every context it returns passes through zc.b.onAttach. onCreate creates
 * storageCommon, publishes the instance, and starts Koin with KoinModuleDeclaration. It then
 * builds the ad configuration, sets up Adjust, and takes either the AdMob path or the AppLovin
 * path, chosen by the config's mode value. appState() and onLowMemory depend on state that
 * onCreate creates, so neither works before onCreate has run.
 */
package com.example.videodownloader.application

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.ads.control.admob.AppOpenManager
import com.applovin.sdk.AppLovinSdk
import com.example.videodownloader.activities.SplashScreen
import com.example.videodownloader.download_feature.download_utils.MyDownloadManagerClass
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import main.BuildConfig
import storage.StorageCommon
import app.dialog.FirebaseLogger
import o2.r_2
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import td.b0_2
import u0.q_2
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

open class DownloaderApp : k.a_2() {
    /**
     * This stays null until onCreate sets it to an Intent targeting MyDownloadManagerClass.
     */
    var downloadIntent: Intent? = null
    var pendingRequestCode: Int = 0
    val adjustAppToken = ""
    val configValueTwo = ""
    val configValueThree = ""
    /**
     * This is lateinit, so reading it through appState() before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storageCommon: StorageCommon

    /** The ads shared between screens for this run. */
    fun appState(): StorageCommon = storageCommon
    private val contextHelper = q_2(7)

    /**
     * The same zc.b.onAttach wrapper is applied here, to getApplicationContext and on configuration
     * change, so every path hands out a wrapped context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(zc.b.onAttach(base))
    }

    override fun getApplicationContext(): Context {
        return zc.b.onAttach(super.getApplicationContext())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        zc.b.onAttach(this)
    }

    override fun onCreate() {
        super.onCreate()
        // The app is pinned to light mode whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val openManager = AppOpenManager.c()
        Log.d("AppOpenManager", "disableAppResumeWithActivity: " + SplashScreen::class.java.name)
        // SplashScreen is added to AppOpenManager's u collection; the log line above names this as
        // disabling app resume for that activity.
        openManager.u.add(SplashScreen::class.java)
        h.i_2.b().b = 0
        i.n_2.b()
        h.i_2.b().b = 2
        l.h_2.a().b = 2
        storageCommon = StorageCommon()
        // The companion's instance is assigned before the SDK setup below, so code reached from
        // those calls can already read DownloaderApp.instance.
        instance = this
        downloadIntent = Intent(applicationContext, MyDownloadManagerClass::class.java)
        // Lazily create the shared instance once, guarded by its lock
        if (q1.c_2.h == null) {
            synchronized(q1.c_2.g) {
                if (q1.c_2.h == null) {
                    q1.c_2.h = q1.c_2(this)
                }
            }
        }
        MobileAds.initialize(this)
        startKoin {
            androidLogger()
            androidContext(this@DownloaderApp)
            modules(KoinModuleDeclaration)
        }
        kf.a_2.a.e(FirebaseLogger())
        val isDevEnvironment: Boolean = BuildConfig.env_dev
        var environment = "production"
        // Dev builds pass "develop" to o.b and all other builds pass "production"; the Adjust
        // environment is decided separately, from activeConfig.b.
        val variant = if (isDevEnvironment) "develop" else "production"
        val aperoConfig = o.b(this, variant)
        c = aperoConfig
        val remoteAdConfig = o.a_2(adjustAppToken)
        remoteAdConfig.c = configValueThree
        remoteAdConfig.b_3 = configValueTwo
        aperoConfig.c = remoteAdConfig
        aperoConfig.d = "ca-app-pub-0000000000000000/0000000000"
        aperoConfig.g = true
        val aperoAd = i.n_2.b()
        val activeConfig = c
        // c is read back into a local, and a null value stops startup with a RuntimeException.
        if (activeConfig == null) {
            throw RuntimeException("cant not set AperoAdConfig null")
        }
        aperoAd.a = activeConfig
        t.a_2.a = activeConfig.b
        Log.i("AperoAd", "Config variant dev: " + t.a_2.a)
        Log.i("AperoAd", "init adjust")
        val isSandbox = activeConfig.b
        // The Adjust token comes from the c field of the config, which was set to remoteAdConfig
        // above.
        val tokenAdjust = activeConfig.c.a
        if (isSandbox) {
            environment = "sandbox"
        }

        Log.i("Application", "setupAdjust: $environment")

        // Adjust receives aperoAd.a.f as its context, together with the token and the environment,
        // which is "sandbox" only when activeConfig.b is true.
        val config = AdjustConfig(aperoAd.a.f, tokenAdjust, environment)
        config.setLogLevel(LogLevel.VERBOSE)
        config.setPreinstallTrackingEnabled(true)
        config.setOnAttributionChangedListener(i.q_2())
        config.setOnEventTrackingSucceededListener(i.g_2(aperoAd))
        config.setOnEventTrackingFailedListener(i.q_2())
        config.setOnSessionTrackingSucceededListener(jvminternal.j_2())
        config.setOnSessionTrackingFailedListener(b0_2())
        config.setSendInBackground(true)

        Adjust.onCreate(config)
        aperoAd.a.f.registerActivityLifecycleCallbacks(i.n_2.e_2())

        // aperoAd.c collects a readable summary: a success or failure line, then the token and the
        // environment, each followed by a blank line.
        val adjustLog = aperoAd.c
        if (config.isValid) {
            adjustLog.append(config.context.getString(R.string.init_adjust_success))
                .append("\n\n")
        } else {
            adjustLog.append(config.context.getString(R.string.init_adjust_fail))
                .append("\n\n")
        }
        adjustLog.append(config.context.getString(R.string.adjust_token))
            .append(tokenAdjust).append("\n\n")
            .append(config.context.getString(R.string.adjust_env)).append(environment)
            .append("\n\n")

        // A mode of 0 takes the AdMob path and 1 takes the AppLovin path; any other value
        // initializes neither network.
        when (activeConfig.a) {
            0 -> {
                val admob = h.i_2.b()
                val testDeviceIds = activeConfig.e
                // From Android P, WebView data directories cannot be shared between processes, so
                // any process other than the main package process gets a suffix named after
                // itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val processName = Application.getProcessName()
                    if (packageName != processName) {
                        WebView.setDataDirectorySuffix(processName)
                    }
                }

                MobileAds.initialize(this, h.f())
                MobileAds.setRequestConfiguration(
                    RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
                )
                admob.k = this
                // g was set to true on aperoConfig above, so in mode 0 AppOpenManager is
                // registered both for activity callbacks and as a process lifecycle observer,
                // letting it see app foreground changes.
                if (activeConfig.g) {
                    val appOpenManager: AppOpenManager
                    val idResume = activeConfig.d
                    appOpenManager = AppOpenManager.c()
                    appOpenManager.t = false
                    appOpenManager.m_3 = activeConfig.f
                    appOpenManager.m_3.registerActivityLifecycleCallbacks(appOpenManager)
                    ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenManager)
                    appOpenManager.h = idResume
                    appOpenManager.i = appOpenManager.i
                    appOpenManager.j = appOpenManager.j
                }
            }

            1 -> {
                val appLovin = l.h_2.a()
                val initListener = i.a_2(aperoAd, activeConfig)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val processName = Application.getProcessName()
                    if (packageName != processName) {
                        WebView.setDataDirectorySuffix(processName)
                    }
                }

                val sdk = AppLovinSdk.getInstance(this)
                // The value "max" selects AppLovin MAX as the mediation provider before the SDK
                // initializes.
                sdk.mediationProvider = "max"
                AppLovinSdk.initializeSdk(this, l.b(initListener, 1))

                appLovin.i = this
            }
        }
        r_2.l(this)
        val flushCallback = h.l_2(2, aperoAd, this)
        // This receiver runs flushCallback when the Facebook SDK's APP_EVENTS_FLUSHED broadcast
        // arrives. It is kept in aperoAd.b and registered through LocalBroadcastManager, so it
        // hears in-process broadcasts only.
        val flushReceiver = n.a_2()
        aperoAd.b = flushReceiver
        flushReceiver.a = flushCallback
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                aperoAd.b,
                IntentFilter("com.facebook.sdk.APP_EVENTS_FLUSHED")
            )
        h.i_2.b().g = true

        h.i_2.b().j = false
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // This throws if onCreate never created the shared holder. Otherwise each reference in b
        // is cleared and removed, with null entries skipped by ?. but still removed, and d() is
        // then called.
        if (q1.c_2.h == null) {
            throw IllegalStateException("call init(Context) in your application class before calling getInstance()")
        }
        val cacheHolder = q1.c_2.h
        val references = cacheHolder.b
        if (references != null) {
            val iterator = references.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                next?.clear()
                iterator.remove()
            }
            cacheHolder.d()
        }
    }

    companion object {
        lateinit var instance: DownloaderApp
            /**
             * The private setter means only this class assigns the instance, which it does in
             * onCreate.
             */
            private set
    }

}
