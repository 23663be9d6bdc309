/*
 * Composes four nested text groups under preview, publish, reference and setting, each created
 * with its defaults.
 */
package app.ui.text

data class PublishingSettings(
    val preview: OutboundCallData = OutboundCallData(),
    val publish: NotificationSettings5 = NotificationSettings5(),
    val reference: TypeState = TypeState(),
    val setting: VoiceGenderHolder = VoiceGenderHolder()
)
