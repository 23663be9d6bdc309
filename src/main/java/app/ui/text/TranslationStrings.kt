/*
 * Groups four UiText values for translating, reverting a translation and the saved message, each
 * defaulting to its own ResourceIds entry so callers may override any one.
 */
package app.ui.text

import app.res.ResourceIds

class TranslationStrings(
    val revert_translate: UiText = UiText(ResourceIds.translationRevertTranslate),
    val saved_message: UiText = UiText(ResourceIds.translationSavedMessage),
    val translate: UiText = UiText(ResourceIds.translationTranslate),
    val translating: UiText = UiText(ResourceIds.translationTranslating)
)
