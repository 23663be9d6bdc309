/*
 * Inflates the invite banner layout into itself when constructed and has no other behaviour.
 */
package com.dordavel.channel.desk.android.component.custom.invite_banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.res.LayoutIds

class InviteBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(LayoutIds.inviteBanner, this)
    }
}
