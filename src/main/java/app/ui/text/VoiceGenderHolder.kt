/*
 * Keeps a private voice-gender TextRes that defaults to the voiceGender resource id.
 */
package app.ui.text

import app.res.ResourceIds

class VoiceGenderHolder(private val voiceGender: TextRes = TextRes(ResourceIds.voiceGender))
