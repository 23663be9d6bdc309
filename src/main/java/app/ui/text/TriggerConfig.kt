/*
 * Combines action, state and trigger-type texts, and only triggerType is readable from outside the
 * class.
 */
package app.ui.text

class TriggerConfig(
    private val action: AlfVoice = AlfVoice(),
    private val state: StatusLabels2 = StatusLabels2(),
    public val triggerType: ChatCallEventsState = ChatCallEventsState()
)
