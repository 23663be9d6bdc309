/*
 * Closed group of marketing consent states, each checkable through
 * SignUpTermsDialog.CheckableItem.
 */
package app.signup.terms

sealed interface MarketingState : SignUpTermsDialog.CheckableItem
