/*
 * Composable label that translates the speakerphone audio-output text each time it is invoked.
 */
package app.meet.enumerate

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

val SpeakerphoneLabel: @Composable () -> String = {
  translate(
      Defaults.meet.call.audioOutput.speakerphone)
}
