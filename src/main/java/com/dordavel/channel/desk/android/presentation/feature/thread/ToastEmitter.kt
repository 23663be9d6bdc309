/*
 * Shows each message from the toast flow as a toast with a check icon resource.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import androidx.activity.ComponentActivity
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import kotlinx.coroutines.flow.FlowCollector
import com.dordavel.channel.desk.android.R

class ToastEmitter(private val activity: ComponentActivity) : FlowCollector<String> {
    /**
     * Unlike ToastMessageHandler, this receives text that is ready to show and does not translate
     * it.
     */
    override suspend fun emit(message: String) {
        Toast.show(
            activity,
            message,
            Toast.ResourceIcon(R.drawable.rs_core_10_check_g)
        )
    }
}
