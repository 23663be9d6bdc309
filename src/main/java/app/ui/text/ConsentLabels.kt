/*
 * Gathers consent texts, with age, all, privacy and terms as UiText from ResourceIds and a nested
 * ChannelTexts group for marketing; only privacy and terms are readable from outside.
 */
package app.ui.text

import app.res.ResourceIds

class ConsentLabels(
    private val age: UiText = UiText(ResourceIds.consentAge),
    private val all: UiText = UiText(ResourceIds.consentAll),
    private val marketing: ChannelTexts = ChannelTexts(),
    val privacy: UiText = UiText(ResourceIds.consentPrivacy),
    val terms: UiText = UiText(ResourceIds.consentTerms)
)
