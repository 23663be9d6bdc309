/*
 * Exposes a SectionActions group as bottom-sheet texts, default-constructed unless one is passed.
 */
package app.ui.text

class BottomSheetPrompt(val bottomSheet: SectionActions = SectionActions())
