/*
 * Exposes a SectionActionLabels as bottomSheet, default-constructed unless one is supplied.
 */
package app.ui.text

class BottomSheetHolder(val bottomSheet: SectionActionLabels = SectionActionLabels())
