/*
 * Collects three public chat texts: an unsaved-banner group, an input-box placeholder resource and
 * a navigation group.
 */
package app.ui.text

import app.res.ResourceIds

class ChatUnsavedForm(
    val chatUnsavedBanner: TitleHolder9 = TitleHolder9(),
    val inputBoxPlaceholder: TextRes = TextRes(ResourceIds.chatUnsavedFormInputBoxPlaceholder),
    val navigation: TitleText13 = TitleText13()
)
