package app.ui.text

/**
 * Exposes the paid text group, built by the DialogHolder9 default constructor.
 */
class PaidWrapper(
    val paid: DialogHolder9 = DialogHolder9()
)
