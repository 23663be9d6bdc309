/*
 * Supplies ready-made composable lambdas for the account settings screen and its previews. Each
 * lambda is a val that forwards to a private composable in this object. An object's vals are
 * initialized once, so every caller gets the same lambda instance instead of a new one per
 * composition. Each of the three preview lambdas seeds a remembered IdleState of
 * TelteNoState and passes it to AccountSettingsScreenPreview, whose state-change callback
 * writes the new state back.
 */
package com.dordavel.channel.desk.android.feature.account_settings

import androidx.compose.foundation.layout.padding
import app.icons.getNotificationImportantIcon
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import app.bezier.component.SectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.compose.text.SingleLineTextScope
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

object AccountSettingsScreenSingletons {
    @Composable
    private fun renderDismissSheet(dismiss: () -> Unit) {
        // Passes the caller's dismiss callback through unchanged, so closing
        // HasJoinedChannelDialog depends entirely on whoever supplies it.
        HasJoinedChannelDialog(dismiss)
    }

    @Composable
    private fun SingleLineTextScope.renderGlobalNavigationItem() {
        // Runs with SingleLineTextScope as receiver, so it can only be called where that scope
        // exists; textBy gets the translated account title.
        textBy(translate(Defaults.account.title))
    }

    @Composable
    private fun renderPaddedText() {
        // Shows the same translated account title as the navigation item, but as a section label
        // padded 10 dp on the left and right only.
        SectionLabel(
            text = translate(Defaults.account.title),
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }

    @Composable
    private fun renderDivider() {
        // A null content description leaves the icon without an accessibility label; the tint
        // follows the current BezierTheme.
        Icon(
            ThemeDefaults.getNotificationImportantIcon().imageVector,
            null,
            tint = BezierTheme.colors.iconColor
        )
    }

    @Composable
    private fun renderTitleText() {
        // softWrap false plus maxLines 1 keeps the translated message on one line, and any text
        // too wide for the space ends in an ellipsis.
        Text(
            text = translate(Defaults.notification.message),
            color = BezierTheme.colors.textColor,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }

    @Composable
    private fun renderUserState() {
        // remember keeps this state across recompositions; without it, each recomposition would
        // rebuild the seed and lose any change made through the event handler.
        val userState = remember {
            mutableStateOf<LoadState<TelteNoState>>(
                IdleState(
                    TelteNoState(
                        email = "user@example.com",
                        name = "일반 사용자",
                        phone = "+821012345678",
                        canLogout = true,
                        canUseInteractivity = false,
                        isNotificationUpdatable = true,
                        isRuntimePermissionNotificationDenied = false,
                        isNotificationMirror = false,
                        isNotificationAlways = false,
                        isSearchFlowActionBarExpanded = false,
                        isSearchHistoryDeletable = false,
                        isAutoTranslatable = false,
                        isAutoTranslateServiceBlind = true
                    )
                )
            )
        }

        // Reading userState.value here subscribes this composable, so an assignment in
        // onStateChange makes it recompose with the new state.
        AccountSettingsScreenPreview(
            state = userState.value,
            eventHandler = rememberPreviewEventHandler(
                onStateChange = { newState ->
                    userState.value = newState
                }
            )
        )
    }

    @Composable
    private fun renderGoogleState() {
        // Seeds the opposite of the user preview: logout is off, the runtime notification
        // permission is denied, and the mirror, always, action bar and auto-translate flags are
        // on.
        val userState = remember {
            mutableStateOf<LoadState<TelteNoState>>(
                IdleState(
                    TelteNoState(
                        email = "google.user@mail.example",
                        name = "구글 사용자",
                        phone = "+821087654321",
                        canLogout = false,
                        canUseInteractivity = true,
                        isNotificationUpdatable = true,
                        isRuntimePermissionNotificationDenied = true,
                        isNotificationMirror = true,
                        isNotificationAlways = true,
                        isSearchFlowActionBarExpanded = true,
                        isSearchHistoryDeletable = false,
                        isAutoTranslatable = true,
                        isAutoTranslateServiceBlind = true
                    )
                )
            )
        }

        AccountSettingsScreenPreview(
            state = userState.value,
            eventHandler = rememberPreviewEventHandler(
                onStateChange = { newState ->
                    userState.value = newState
                }
            )
        )
    }

    @Composable
    private fun renderNewbieState() {
        // Seeds a state whose phone is null and whose notifications are not updatable, so the
        // preview covers the missing-phone case.
        val userState = remember {
            mutableStateOf<LoadState<TelteNoState>>(
                IdleState(
                    TelteNoState(
                        email = "newbie@startup.example",
                        name = "신규 사용자",
                        phone = null,
                        canLogout = true,
                        canUseInteractivity = false,
                        isNotificationUpdatable = false,
                        isRuntimePermissionNotificationDenied = false,
                        isNotificationMirror = false,
                        isNotificationAlways = false,
                        isSearchFlowActionBarExpanded = false,
                        isSearchHistoryDeletable = false,
                        isAutoTranslatable = false,
                        isAutoTranslateServiceBlind = true
                    )
                )
            )
        }

        AccountSettingsScreenPreview(
            state = userState.value,
            eventHandler = rememberPreviewEventHandler(
                onStateChange = { newState ->
                    userState.value = newState
                }
            )
        )
    }

    /**
     * Takes the dismiss callback as a parameter, so each caller supplies its own dismiss action
     * when it invokes the lambda.
     */
    val dismissSheetLambda: @Composable (() -> Unit) -> Unit =
        { dismiss -> renderDismissSheet(dismiss) }

    val globalNavigationItemLambda: @Composable SingleLineTextScope.() -> Unit =
        { renderGlobalNavigationItem() }

    val paddedTextLambda: @Composable () -> Unit = { renderPaddedText() }
    val dividerLambda: @Composable () -> Unit = { renderDivider() }
    val titleTextLambda: @Composable () -> Unit = { renderTitleText() }

    /**
     * Each preview lambda owns separate remembered state, so changing one preview never affects
     * the other two.
     */
    val userStatePreviewLambda: @Composable () -> Unit = { renderUserState() }
    val googleStatePreviewLambda: @Composable () -> Unit = { renderGoogleState() }
    val newbieStatePreviewLambda: @Composable () -> Unit = { renderNewbieState() }
}
