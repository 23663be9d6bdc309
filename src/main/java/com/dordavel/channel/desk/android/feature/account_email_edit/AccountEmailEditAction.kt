/*
 * User actions the account email edit screen can emit, each a singleton data object with no
 * payload.
 */
package com.dordavel.channel.desk.android.feature.account_email_edit

sealed interface AccountEmailEditAction {
    data object OnSaveButtonClick : AccountEmailEditAction
    data object OnBackClick : AccountEmailEditAction
    data object OnBannerClick : AccountEmailEditAction
}
