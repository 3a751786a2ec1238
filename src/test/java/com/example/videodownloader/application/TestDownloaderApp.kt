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
        super.onCreate()
    }
}
