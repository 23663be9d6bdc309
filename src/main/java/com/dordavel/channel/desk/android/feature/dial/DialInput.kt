/*
 * Represents dial-pad text as either typed input with a caller-chosen optional button, or pasted
 * text that always gets a default dial button; each kind fixes its text color resource.
 */
package com.dordavel.channel.desk.android.feature.dial

import app.resources.ResourceIds

sealed interface DialInput {
    val text: String
    val button: DialTopContentButton?
    val color: Int

    data class UserInput (
        override val text: String,
        override val button: DialTopContentButton?,
    ) : DialInput {
        override val color = ResourceIds.userInputColor
    }

    data class Paste (override val text: String) : DialInput {
        /**
         * The button is not a constructor property, so Paste equality compares text only.
         */
        override val button: DialTopContentButton = DialTopContentButton.DefaultDialButton()
        override val color = ResourceIds.pasteColor
    }
}
