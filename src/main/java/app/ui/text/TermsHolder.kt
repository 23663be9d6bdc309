/*
 * Wraps one DetailInfoForm as terms, default-constructed unless a caller supplies one.
 */
package app.ui.text

class TermsHolder(
    private val terms: DetailInfoForm = DetailInfoForm()
)
