/*
 * Exposes four dependencies as read-only properties, each typed by the emoji or preference
 * component it supplies.
 */
package app.di3

import emoji.CustomEmojiApi
import emoji.EmojiCountStore
import emoji.FrequentEmojiSource
import repository.AppPreferences

internal interface DependencyProvider {
    val configProvider: FrequentEmojiSource
    val networkProvider: AppPreferences
    val storageProvider: EmojiCountStore
    val analyticsProvider: CustomEmojiApi
}
