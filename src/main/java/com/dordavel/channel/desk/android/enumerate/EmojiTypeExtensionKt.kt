/*
 * Maps each emoji picker category to its icon drawable and to the translation key of its title.
 */
package com.dordavel.channel.desk.android.enumerate

import app.resources.ResourceIds
import io.channel.desk.android.domain.enumerate.EmojiType

val EmojiType.emojiTypeDrawableRes: Int
    get() {
        return when (this) {
            EmojiType.Frequently -> ResourceIds.icEmojiFrequently
            EmojiType.Emotion -> ResourceIds.icEmojiEmotion
            EmojiType.People -> ResourceIds.icEmojiPeople
            EmojiType.Nature -> ResourceIds.icEmojiNature
            EmojiType.Foods -> ResourceIds.icEmojiFoods
            EmojiType.Places -> ResourceIds.icEmojiPlaces
            EmojiType.Activity -> ResourceIds.icEmojiActivity
            EmojiType.Objects -> ResourceIds.icEmojiObjects
            EmojiType.Symbols -> ResourceIds.icEmojiSymbols
            EmojiType.Flags -> ResourceIds.icEmojiFlags
            // Custom has no icon of its own and reuses the emotion drawable.
            EmojiType.Custom -> ResourceIds.icEmojiEmotion
            // Unknown returns 0, a value Android never assigns to a resource, so it cannot match
            // any real drawable.
            EmojiType.Unknown -> 0
        }
    }

val EmojiType.emojiTypeTranslationKey: String
    get() {
        return when (this) {
            // Frequently maps to frequently_used, the only key that does not mirror the entry
            // name.
            EmojiType.Frequently -> "emoji_selector.category.frequently_used"
            EmojiType.Emotion -> "emoji_selector.category.emotion"
            EmojiType.People -> "emoji_selector.category.people"
            EmojiType.Nature -> "emoji_selector.category.nature"
            EmojiType.Foods -> "emoji_selector.category.foods"
            EmojiType.Places -> "emoji_selector.category.places"
            EmojiType.Activity -> "emoji_selector.category.activity"
            EmojiType.Objects -> "emoji_selector.category.objects"
            EmojiType.Symbols -> "emoji_selector.category.symbols"
            EmojiType.Flags -> "emoji_selector.category.flags"
            EmojiType.Custom -> "emoji_selector.category.custom"
            // Unlike the other keys, Unknown's key lacks the emoji_selector.category prefix.
            EmojiType.Unknown -> "unknown"
        }
    }
