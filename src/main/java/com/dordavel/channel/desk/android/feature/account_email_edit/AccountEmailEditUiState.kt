/*
 * Immutable state for the email edit screen: email holds the edited text, and originalEmail holds
 * the value it started from.
 */
package com.dordavel.channel.desk.android.feature.account_email_edit

data class AccountEmailEditUiState(
    val email: String,
    val originalEmail: String,
    val emailVerified: Boolean?,
    val isSaveButtonEnabled: Boolean,
    val footerMessage: EmailStatus?,
    val showBanner: Boolean,
    val isLoading: Boolean,
)
