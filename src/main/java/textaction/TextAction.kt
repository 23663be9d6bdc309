/*
 * Lists the text-selection menu actions, each with a numeric id and the platform string resource
 * for its label.
 */
package textaction

enum class TextAction(id: Int) {
    Copy(0), Paste(1), Cut(2), SelectAll(3), Autofill(4);

    /**
     * Reads value, so both give the constructor id, e.g. Paste gives 1.
     */
    val code: Int get() = value
    val value: Int = id
    val labelResId: Int
        get() {
            return when (this) {
                Copy -> android.R.string.copy
                Paste -> android.R.string.paste
                Cut -> android.R.string.cut
                SelectAll -> android.R.string.selectAll
                Autofill -> android.R.string.autofill
            }
        }
}
