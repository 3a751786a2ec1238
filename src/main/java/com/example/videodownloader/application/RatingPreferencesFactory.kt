/*
 * Koin definition creating RatingPreferences with the Context resolved from the container.
 */
package com.example.videodownloader.application

import android.content.Context
import app.dialog.RatingPreferences
import org.koin.core.definition.Definition

val RatingPreferencesFactory: Definition<RatingPreferences> = {
    RatingPreferences(get<Context>())
}
