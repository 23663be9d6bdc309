/*
 * Carries the name of a single emoji as its only value.
 */
package app.richtext2

class EmojiData(val emojiName: String)
