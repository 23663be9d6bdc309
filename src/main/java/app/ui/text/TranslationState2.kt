/*
 * Holds one FooterHeaderState under translationSection, created fresh when no argument is passed.
 */
package app.ui.text

class TranslationState2(
    val translationSection: FooterHeaderState = FooterHeaderState(),
)
