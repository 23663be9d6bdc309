/*
 * A function object that dismisses the controller's dialog each time it is invoked.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import dialog.DialogController

internal class DismissActionReference(private val controller: DialogController) : () -> Unit {
    override fun invoke() {
        controller.dismiss()
    }
}
