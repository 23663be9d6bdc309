/*
 * Function object that looks up the activity's default ViewModel factory again on every invoke,
 * with the same behaviour as DefaultViewModelFactoryProvider.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Provider function for defaultViewModelProviderFactory - captures activity reference.
 */
class DefaultViewModelFactoryProviderAlt(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
