/*
 * Maps each user chat priority to its localized text resource from Defaults.strings().
 */
package com.dordavel.channel.desk.android.enumerate

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.TextRes
import io.channel.desk.android.domain.enumerate.UserChatPriority

/**
 * The when covers every UserChatPriority with no else branch, so adding a priority forces a new
 * branch here.
 */
val UserChatPriority.userChatPriorityTranslationKey: TextRes
    get() =
        when (this) {
            UserChatPriority.Low -> Defaults.strings().priority().low()
            UserChatPriority.Medium -> Defaults.strings().priority().medium()
            UserChatPriority.High -> Defaults.strings().priority().high()
        }
