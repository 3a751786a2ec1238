package com.example.videodownloader.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.ActionClickListener
import app.ui.ClickHandler
import app.ui.MultiActionClickListener
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * Opens WhatsApp (falling back to its store page) from the toolbar button or the empty view; back closes it.
 */
class WhatsAppStatusScreen : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_whatsapp_status)
        findViewById<View>(R.id.backIV).setOnClickListener(ClickHandler(this, 2))
        findViewById<View>(R.id.btnWhatsApp).setOnClickListener(ActionClickListener(this, 2))
        findViewById<View>(R.id.btnOpenWhatsApp).setOnClickListener(MultiActionClickListener(this, 3))
    }
}
