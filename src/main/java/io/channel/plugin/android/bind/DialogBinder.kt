/*
 * Binds a shown dialog: unbinding dismisses it, and it runs while it shows.
 */
package io.channel.plugin.android.bind

import android.app.Dialog
import com.dordavel.channel.plugin.android.bind.Binder

class DialogBinder(private val dialog: Dialog) : Binder() {

    override fun isRunning(): Boolean = dialog.isShowing

    override fun unbind() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
