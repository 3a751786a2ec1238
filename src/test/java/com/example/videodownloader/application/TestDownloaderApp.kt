/*
 * Test application class that clears Koin and pins the video API address before the real startup
 * runs.
 */
package com.example.videodownloader.application

import org.koin.core.context.stopKoin

/**
 * The app as tests start it (Robolectric picks Test<Application> over the manifest's class): each
 * test is a new process for the app, so the Koin container an earlier test left is closed before
 * DownloaderApp.onCreate runs whole.
 */
class TestDownloaderApp : DownloaderApp() {
    override fun onCreate() {
        stopKoin()
        // No test reaches the real video API: unless a test points it at its local server, the
        // trending page asks a closed port on this machine.
        if (System.getProperty("videodownloader.api.url") == null) System.setProperty("videodownloader.api.url", "http://127.0.0.1:9")
        // Comes last, so the real startup sees the stopped Koin and the property already set.
        super.onCreate()
    }
}
