/*
 * The sheet that the lounge's "more" button opens: every way to reach the channel, each as its
 * icon and title; a tap hands the contact to the listener and closes the sheet, as does the close
 * button.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.LoungeAppButtonView
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class AppMessengerBottomSheetDialog(
    context: Context,
    private val listener: OnIntegrationClickListener,
    private val contacts: List<Contact>,
) : BottomSheetDialog(context) {

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.ch_dialog_bottom_sheet_app_messenger, null)
        val container = root.requireViewById<LinearLayout>(R.id.ch_viewDialogAppMessengerIntegration)
        contacts.forEach { contact ->
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                addView(LoungeAppButtonView(context, contact, listener))
                addView(TextView(context).apply { text = contact.title })
                setOnClickListener {
                    contact.doAction(listener)
                    dismiss()
                }
            }
            container.addView(row)
        }
        root.requireViewById<android.view.View>(R.id.ch_buttonDialogAppMessenger).setOnClickListener { dismiss() }
        setContentView(root)
    }
}
