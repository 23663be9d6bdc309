/*
 * Toolbar-button event with two required, non-nullable strings: buttonType and spaceType.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "WysiwygToolBarButtonClick")
data class WysiwygToolBarButtonClick(
    val buttonType: String,
    val spaceType: String
) : MixpanelEvent
