/*
 * Shows the exit dialog layout and hands its two buttons to shared listener classes, each given
 * this activity and an index: 0 for Exit and 1 for Cancel.
 */
package com.example.videodownloader

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.ActionClickListener
import app.ui.MultiActionClickListener
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * Exit confirmation shown over the dashboard: Exit closes the app's task, Cancel returns.
 */
class ExitScreen : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exit_dialog)
        findViewById<View>(R.id.btnExit).setOnClickListener(MultiActionClickListener(this, 0))
        findViewById<View>(R.id.btnExitCancel).setOnClickListener(ActionClickListener(this, 1))
    }
}
