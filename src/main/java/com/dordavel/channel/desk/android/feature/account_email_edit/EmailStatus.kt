/*
 * Footer states for the account email edit screen's email field.
 */
package com.dordavel.channel.desk.android.feature.account_email_edit

enum class EmailStatus {
    DuplicatedEmail,
    EmailVerified,
    EmailNotVerified,
    EmailChanged,
}
