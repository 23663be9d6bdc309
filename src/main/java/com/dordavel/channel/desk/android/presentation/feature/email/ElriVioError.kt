/*
 * Sealed set of singleton error cases, so a when over it needs no else branch.
 */
package com.dordavel.channel.desk.android.presentation.feature.email

sealed interface ElriVioError {
    data object None : ElriVioError

    data object InvalidEmail : ElriVioError

    data object BlockedUser : ElriVioError // 사용자 차단여부
}
