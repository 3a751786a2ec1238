package com.example.videodownloader

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * Exit confirmation shown over the dashboard: Exit closes the app's task, Cancel returns.
 */
class ExitScreen : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exit_dialog)
        // These are app.ui.MultiActionClickListener(this, 0) and app.ui.ActionClickListener(this, 1),
        // which join here once those dispatchers compile.
        findViewById<View>(R.id.btnExit).setOnClickListener { finishAffinity() }
        findViewById<View>(R.id.btnExitCancel).setOnClickListener { finish() }
    }
}
