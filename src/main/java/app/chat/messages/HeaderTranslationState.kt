/*
 * States of the translation control in a message header: nothing to show, translating, showing a
 * translation that can be reverted, or offering to translate.
 */
package app.chat.messages

enum class HeaderTranslationState {
    Idle,
    Loading,
    Revert,
    Translate,
}
