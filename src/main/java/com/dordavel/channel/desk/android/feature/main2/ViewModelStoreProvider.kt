/*
 * Function object that returns the activity's ViewModelStore. It reads the store from the activity
 * on each invoke, not when it is built.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Provider function for viewModelStore - captures activity reference.
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
