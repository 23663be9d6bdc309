/*
 * Shows a blocking update screen and drives the Play in-app update flow. ForceUpdateScreen creates
 * one AppUpdateManager per composition and registers an intent-sender launcher. It lays out a
 * scrolling body of title, message and notice card above a fixed update button. The button calls
 * checkForUpdate, which asks the manager for update info and starts an immediate update through
 * that launcher when the Play info allows it. In every other case (an immediate update not
 * allowed, no update available, an exception while starting, or a failed lookup) it logs where
 * relevant and opens the Play Store through IntentUtils2 instead.
 */
package com.dordavel.channel.desk.android.feature.force_update

import android.content.Context
import app.icons.channelBtnFilledIcon
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonVariant2
import app.icons.Lightbulb
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate as translatedFormattedString
import app.ui.text.translate as translatedString
import app.util2.IntentUtils2
import app.util2.Logger2

@Composable
fun ForceUpdateScreen(minCompatibleVersion: String, message: String?) {
    val context = LocalContext.current
    val isInspectionMode = LocalInspectionMode.current
    // In inspection mode (previews) a fake manager stands in for the Play Store one
    val appUpdateManager: AppUpdateManager = remember {
        // remember keeps this one manager across recompositions, so each button tap queries the
        // same instance instead of building a new one.
        if (isInspectionMode) FakeAppUpdateManager(context) else AppUpdateManagerFactory.create(context)
    }

    // Register for the update completed event
    val updateLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
        onResult = { result ->
            result.resultCode
        }
    )
    // The scroll state is remembered so the body keeps its scroll position when the screen
    // recomposes.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
    ) {
        // weight(1f) gives this scrolling body all the height the button leaves. The button
        // therefore stays pinned at the bottom while long text scrolls above it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(top = 48.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Icon(
                    imageVector = BezierIcons.Lightbulb.imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                    tint = BezierTheme.colors.error
                )
                Text(
                    text = translatedString(Defaults.forceUpdate.title),
                    color = BezierTheme.colors.secondary,
                    fontWeight = FontWeight.W600,
                    fontSize = 22.sp,
                    lineHeight = 28.sp,
                )
                // Literal backslash-n pairs in message become real line breaks, so "A\\nB" shows
                // as two lines. A null message becomes an empty string, which leaves a leading
                // blank line before the formatted description that embeds minCompatibleVersion.
                Text(
                    text = "${message?.replace("\\n", "\n") ?: ""}\n${translatedFormattedString(Defaults.forceUpdate.description, minCompatibleVersion)}",
                    fontSize = 15.sp,
                    lineHeight = 20.sp,
                    color = BezierTheme.colors.secondary,
                )
            }
            // Padding before background insets the rounded card 20dp and 12dp from the edges.
            // Padding after it gives 12dp of inner spacing around the icon and text.
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 12.dp)
                    .background(
                        color = BezierTheme.colors.borderBold,
                        shape = RoundedCornerShape(12.dp),
                    )
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Icon(
                    imageVector = BezierIcons.channelBtnFilledIcon.imageVector,
                    contentDescription = null,
                    modifier = Modifier.width(20.dp),
                    tint = BezierTheme.colors.interactiveDefault
                )
                // weight(1f) gives the text column the width left after the 20dp icon and the 6dp
                // gap, so long notice text wraps instead of pushing the icon out.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = translatedString(Defaults.forceUpdate.notice.title),
                        fontWeight = FontWeight.W600,
                        fontSize = 13.sp,
                        lineHeight = 18.sp,
                        color = BezierTheme.colors.onSurface,
                    )
                    Text(
                        text = translatedString(Defaults.forceUpdate.notice.detail.text),
                        fontSize = 13.sp,
                        lineHeight = 18.sp,
                        color = BezierTheme.colors.onSurface,
                    )
                }
            }
        }
        // The button sits outside the scrolling column, so it stays visible however long the
        // message is.
        Button2(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 30.dp),
            text = translatedString(Defaults.forceUpdate.updateButton),
            size = ButtonSize.XL,
            color = ButtonColor2.Blue,
            type = ButtonVariant2.Primary,
            onClick = {
                checkForUpdate(appUpdateManager, updateLauncher, context)
            },
        )
    }
}

/**
 * Checks for available app updates from the Play Store and initiates an immediate update.
 *
 * @param appUpdateManager The [AppUpdateManager] instance to use for update checks.
 * @param updateLauncher The launcher for starting the update flow for result.
 * @param context The context to use for fallback navigation.
 */
private fun checkForUpdate(
    appUpdateManager: AppUpdateManager,
    updateLauncher: ActivityResultLauncher<IntentSenderRequest>,
    context: Context,
) {
    // appUpdateInfo is a Task whose listeners run when the lookup finishes. Each path below ends
    // either by starting the update flow or by opening the Play Store.
    appUpdateManager.appUpdateInfo
        .addOnSuccessListener { info ->
            val appUpdateType = info.updateAvailability()
            // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS is accepted too, so an immediate update the
            // app already started is resumed rather than sending the user to the store.
            if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                && (appUpdateType == UpdateAvailability.UPDATE_AVAILABLE
                        || appUpdateType == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
            ) {
                try {
                    // The Play update UI is launched through the launcher registered in
                    // ForceUpdateScreen, with an immediate-update option.
                    appUpdateManager.startUpdateFlowForResult(info, updateLauncher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
                } catch (e: Exception) {
                    // The error message and stack trace are logged before falling back, so a
                    // failed launch still leaves the user a route to update.
                    Logger2.error("ForceUpdateScreen: startUpdateFlowForResult failed: ${e.message}\n${e.stackTraceToString()}")
                    IntentUtils2.openStoreListing(context)
                }
            } else {
                // This branch covers an immediate update not being allowed and an availability
                // other than the two accepted states.
                IntentUtils2.openStoreListing(context)
            }
        }
        .addOnFailureListener { e ->
            Logger2.error("ForceUpdateScreen: failed to fetch appUpdateInfo: ${e.message}\n${e.stackTraceToString()}")
            // A failed info lookup falls back to the store listing as well.
            IntentUtils2.openStoreListing(context)
        }
}
