/*
 * Holds one nested TitleNotice2 group, created with its own defaults when omitted.
 */
package app.ui.text

class NoChangeAction(
    val makeNoChange: TitleNotice2 = TitleNotice2()
)
