/*
 * Wraps a DialogController as a no-argument function that dismisses its dialog when invoked.
 */
package com.dordavel.channel.desk.android.feature.meet

import dialog.DialogController

internal class DismissReference(private val receiver: DialogController) : () -> Unit {
    override fun invoke() = receiver.dismiss()
}
