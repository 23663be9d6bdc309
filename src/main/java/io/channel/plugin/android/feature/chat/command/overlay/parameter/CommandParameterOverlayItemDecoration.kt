/*
 * Puts the ch_divider_6dp drawable between the items of a Flexbox layout. The drawable is set once
 * at construction and used for every gap.
 */
package io.channel.plugin.android.feature.chat.command.overlay.parameter

import android.content.Context

import androidx.core.content.ContextCompat

import com.dordavel.channel.plugin.android.R

import com.google.android.flexbox.FlexboxItemDecoration

internal class CommandParameterOverlayItemDecoration(context: Context) : FlexboxItemDecoration(context) {
    init {
        setDrawable(
            ContextCompat.getDrawable(context, R.drawable.ch_divider_6dp)
        )
    }
}
