/*
 * Function object that returns the activity's default ViewModel factory. It reads the factory on
 * each invoke and does not keep it from construction.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Provider function for defaultViewModelProviderFactory - captures activity reference.
 */
class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
