/*
 * Holds a ChatTypeText as bottomSheet, built fresh per instance by default.
 */
package app.ui.text

class BottomSheetHolder3(val bottomSheet: ChatTypeText = ChatTypeText())
