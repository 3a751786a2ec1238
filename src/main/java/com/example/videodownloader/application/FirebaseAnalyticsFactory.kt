/*
 * Hands Koin the FirebaseAnalytics instance obtained through the container's resolved Context.
 */
package com.example.videodownloader.application

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.definition.Definition

val FirebaseAnalyticsFactory: Definition<FirebaseAnalytics> = { FirebaseAnalytics.getInstance(get<Context>()) }
