/*
 * Turns events from the settings view model into UI actions. A finish event calls the supplied
 * callback, and a status change event shows a toast whose localized text is formatted with the
 * status name.
 */
package com.dordavel.channel.desk.android.feature.account_operator_status_settings

import android.content.Context
import app.error.Event2
import app.ui.text.Strings
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import kotlinx.coroutines.flow.FlowCollector

internal class ToastEventCollector(
    private val onFinish: () -> Unit,
    private val context: Context,
) : FlowCollector<Event2<ExpandablePanel>> {
    override suspend fun emit(value: Event2<ExpandablePanel>) {
        // Nothing happens when getIfNotHandled returns null.
        value.getIfNotHandled()?.let { panel ->
            when (panel) {
                ExpandablePanel.FinishEvent -> onFinish()
                is ExpandablePanel.ShowOperatorStatusChangeToast -> {
                    Toast.showMessage(
                        context,
                        resolveString(Strings.operatorStatus().settings().toast().statusChanged(), context)
                            .format(panel.statusName),
                    )
                }
            }
        }
    }
}
