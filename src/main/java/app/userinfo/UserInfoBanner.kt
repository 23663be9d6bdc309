/*
 * Shows the pre-indebted banner as a card with the number of days left until indebted, and shows
 * nothing for a user who is not indebted.
 */
package app.userinfo

import androidx.compose.runtime.Composable
import app.bezier.component.TabSurfaceStyle
import app.payment.usage.PreIndebtedBanner
import userinfo.UserInfoState as UserInfoUiState

@Composable
internal fun UserInfoBanner(
    bannerStatus: UserInfoUiState.IndebtedState,
) {
    when (bannerStatus) {
        is UserInfoUiState.IndebtedState.PreIndebted -> {
            PreIndebtedBanner.content(bannerStatus.dayUntilIndebted, TabSurfaceStyle.Card)
        }

        UserInfoUiState.IndebtedState.NotIndebted -> { }
    }
}
