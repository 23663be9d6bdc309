/*
 * Groups three public text holders, each built from its own defaults.
 */
package app.ui.text

class ConfirmSelectState(
    val confirm: ExclusiveTitle = ExclusiveTitle(),
    val select: ConfirmEmptyHolder = ConfirmEmptyHolder(),
    val trigger: HeadingLabel = HeadingLabel()
)
