/*
 * Koin definition building MainViewModel from the container's Application instance.
 */
package com.example.videodownloader.application

import android.app.Application
import org.koin.core.definition.Definition
import app.ui.MainViewModel

val MainViewModelDefinition: Definition<MainViewModel> = {
    MainViewModel(get<Application>())
}
