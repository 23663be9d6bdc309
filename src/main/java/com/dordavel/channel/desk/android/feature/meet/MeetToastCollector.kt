/*
 * For each emitted link string, copies it to the clipboard and then shows a toast, so every
 * emission yields exactly one copy and one toast.
 */
package com.dordavel.channel.desk.android.feature.meet

import android.content.Context
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import kotlinx.coroutines.flow.FlowCollector
import app.util2.Clipboard

internal class MeetToastCollector(
    private val context: Context
) : FlowCollector<String> {
    override suspend fun emit(it: String) {
        Clipboard.copyText(context, it)
        Toast.show(context)
    }
}
