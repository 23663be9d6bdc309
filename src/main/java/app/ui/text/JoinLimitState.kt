/*
 * Collects three nested text holders for join-limit messages. Each defaults to a freshly built
 * instance when no argument is passed.
 */
package app.ui.text

class JoinLimitState(
    val joinManagersCountLimit: DialogHolder2 = DialogHolder2(),
    val runTimeExceeded: SecondaryDialogHolder = SecondaryDialogHolder(),
    val toast: EndSoonConfig = EndSoonConfig(),
)
