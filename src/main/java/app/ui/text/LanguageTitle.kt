/*
 * Pairs a HeaderPlaceholder2 language-section group with a title TextRes, both defaulted when
 * omitted.
 */
package app.ui.text

import app.res.ResourceIds

class LanguageTitle(
    val languageSection: HeaderPlaceholder2 = HeaderPlaceholder2(),
    val title: TextRes = TextRes(ResourceIds.languageTitleTitle)
)
