/*
 * Function object that reads the activity's ViewModelStore on every invoke, in the same way as
 * ViewModelStoreProvider.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Provider function for viewModelStore - captures activity reference.
 */
class ViewModelStoreProviderAlt(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
