/*
 * Opens the inbox settings screen when invoked by building a launcher from the context and the two
 * captured strings.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import android.content.Context
import app.galtanex.GaltaNexIntentBuilder

/**
 * Action lambda that builds a launcher and starts it.
 */
internal class ChatActionLambda(
    private val context: Context,
    private val first: String,
    private val second: String,
) : () -> Unit {

    override fun invoke() {
        // The launcher is created fresh on every call and started right away.
        GaltaNexIntentBuilder.createLauncher(context, first, second).launch()
    }
}
