package app.ui.text

/**
 * Wraps a SuccessText2 group as the toast text, defaulted on construction.
 */
data class ToastState(
  val toast: SuccessText2 = SuccessText2(),
)
