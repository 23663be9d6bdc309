/*
 * Keeps a private TermsHolder as its sign-up texts, default-constructed unless one is passed.
 */
package app.ui.text

class SignUpHolder(private val signUp: TermsHolder = TermsHolder())
