/* Stand-in for koin-core-viewmodel 4.1.1's resolveViewModel, the one call koin-android's viewModel()/activityViewModel()
   make: the served jar is built on lifecycle 2.9 (ViewModelProvider.Companion), the app's androidx stack is lifecycle
   2.6.2. Same signature and defaults; the view model comes from the Koin scope through a ViewModelProvider. */
@file:JvmName("GetViewModelKt")

package org.koin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

fun <T : ViewModel> resolveViewModel(
    vmClass: KClass<T>,
    viewModelStore: ViewModelStore,
    key: String? = null,
    extras: CreationExtras,
    qualifier: Qualifier? = null,
    scope: Scope,
    parameters: ParametersDefinition? = null,
): T {
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM =
            scope.get(vmClass, qualifier, parameters) as VM
    }
    val provider = ViewModelProvider(viewModelStore, factory, extras)
    val name = key ?: qualifier?.value
    return if (name != null) provider[name, vmClass.java] else provider[vmClass.java]
}
