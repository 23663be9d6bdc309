/*
 * Wraps one private category text object as its form, made fresh when not passed in.
 */
package app.ui.text

class FormState2(
    private val form: BizCategoryText = BizCategoryText()
)
