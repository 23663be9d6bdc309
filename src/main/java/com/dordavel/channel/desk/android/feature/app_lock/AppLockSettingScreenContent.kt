/*
 * Draws the lock settings screen from values the caller passes in: a back navigation bar, a lock
 * switch and, while the lock is on, a biometric switch and a tappable row for changing the code.
 * The switches hold no state of their own here and only report changes through the callbacks, so
 * the rows change only when the caller passes new appLockOn or bioAuthOn values. The titles and
 * labels are AppLockSettingScreenComposables' lambdas.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.NoMarker
import app.bezier.component.SectionGroup
import app.bezier.component.addListItemPadding
import app.button.GlobalNavigation
import app.component.LazySwitch

/**
 * The capitalised composable name would otherwise trigger the function-naming inspection.
 */
@Suppress("FunctionName")
@Composable
fun AppLockSettingScreenContent(
    appLockOn: Boolean,
    bioAuthOn: Boolean,
    onFinish: () -> Unit,
    onSetAppLock: () -> Unit,
    onUnsetAppLock: () -> Unit,
    onChangeAppLockPassword: () -> Unit,
    bioAuthAvailable: Boolean,
    onSetBioAuthenticate: () -> Unit,
    onUnsetBioAuthenticate: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // A back press calls onFinish.
        GlobalNavigation(title = AppLockSettingScreenComposables.TOPBAR_TITLE, onBackClick = onFinish)
        Spacer(modifier = Modifier.height(16.dp))
        SectionGroup(
            modifier = Modifier.fillMaxWidth(),
            header = { AppLockSettingScreenComposables.GLOBAL_SETTING_GROUP_TITLE(NoMarker) },
        ) {
            // This switch shows appLockOn. Turning it on calls onSetAppLock, and any other value
            // calls onUnsetAppLock.
            ListItemContainer(
                modifier = Modifier.addListItemPadding(),
                buttonStyle = ButtonStyle.M,
                center = AppLockSettingScreenComposables.GLOBAL_SECTION,
                trailing = {
                    LazySwitch(
                        checked = appLockOn,
                        onToggleRequest = { checked ->
                            when (checked) {
                                true -> onSetAppLock()
                                else -> onUnsetAppLock()
                            }
                        },
                    )
                },
            )
            // Both flags must be true. With appLockOn false, the biometric row is hidden even when
            // bioAuthAvailable is true, and the pair (true, false) hides it as well.
            if (appLockOn && bioAuthAvailable) {
                ListItemContainer(
                    modifier = Modifier.addListItemPadding(),
                    buttonStyle = ButtonStyle.M,
                    center = AppLockSettingScreenComposables.BIO_AUTH_SECTION,
                    trailing = {
                        LazySwitch(
                            checked = bioAuthOn,
                            onToggleRequest = { checked ->
                                when (checked) {
                                    true -> onSetBioAuthenticate()
                                    false -> onUnsetBioAuthenticate()
                                }
                            },
                        )
                    },
                )
            }
            if (appLockOn) {
                // clickable comes before the padding, so taps on the padded area also reach
                // onChangeAppLockPassword. Its trailing chevron is only drawn.
                ListItemContainer(
                    modifier = Modifier
                        .clickable(onClick = { onChangeAppLockPassword() })
                        .addListItemPadding(),
                    buttonStyle = ButtonStyle.M,
                    center = AppLockSettingScreenComposables.APP_LOCK_SECTION,
                    trailing = AppLockSettingScreenComposables.SECTION_DIVIDER,
                )
            }
        }
    }
}
