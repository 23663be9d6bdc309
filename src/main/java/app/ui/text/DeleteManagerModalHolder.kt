/*
 * Wraps one BlockedText2 as deleteManagerModal, created through its no-argument constructor unless
 * supplied.
 */
package app.ui.text

class DeleteManagerModalHolder(
    val deleteManagerModal: BlockedText2 = BlockedText2(),
)
