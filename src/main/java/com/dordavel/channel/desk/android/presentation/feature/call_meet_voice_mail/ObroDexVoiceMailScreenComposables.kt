/*
 * Supplies the navigation title lambda as an extension on SingleLineTextScope and passes that
 * receiver to GlobalNavigationLambda for rendering.
 */
package com.dordavel.channel.desk.android.presentation.feature.call_meet_voice_mail

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope

object ObroDexVoiceMailScreenComposables {

    internal val obroDexVoiceMailScreenLambda: @Composable SingleLineTextScope.() -> Unit = {
        GlobalNavigationLambda.render(this)
    }
}
