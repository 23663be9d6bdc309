/*
 * Wraps one DescriptionTitle13 under the modal key, built with its defaults.
 */
package app.ui.text

class ModalWrapper(
    val modal: DescriptionTitle13 = DescriptionTitle13(),
)
