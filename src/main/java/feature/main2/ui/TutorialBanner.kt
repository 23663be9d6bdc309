/*
 * Shows a clickable tutorial banner with a progress bar, opens a tutorial list screen when it is
 * tapped, and opens a chat based on the result that screen sends back. TutorialBanner only draws
 * the banner and takes its progress and click handler from the caller.
 * rememberOnClickTutorialBannerLambda builds that click handler by pairing launchTutorialList with
 * a remembered activity-result launcher. That launcher sends the returned result to
 * onTutorialListResult. The launcher must be registered during composition, so it is created
 * before the click lambda that captures it.
 */
package feature.main2.ui

import android.app.Activity
import app.icons.Icon
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ProgressBar
import app.extensions.findActivity
import app.extensions.getStringExtraOrNull
import app.extensions.withAnimation
import app.icons.ChevronRight
import app.res.ResourceIds
import app.tutorial2.TutorialListNavigator
import app.ui.shape.roundedBackground
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.util.mixpanel.TutorialTabClick
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import io.channel.bezier.component.ProgressBarColor
import io.channel.bezier.component.ProgressBarSize
import io.channel.desk.android.domain.enumerate.ChatType
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun TutorialBanner(
    progress: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // BoxWithConstraints provides maxWidth for sizing the progress bar; with 400.dp available, the
    // bar gets 60.dp.
    BoxWithConstraints {
        // Progress bar width: 15% of the available width
        val max75 = remember { maxWidth * 0.15f }
        // The caller's modifier is applied to the Row, so it frames the whole banner, including
        // the rounded background and click area.
        Row(
            modifier = modifier
                .roundedBackground(BezierTheme.colorsV3.bannerBackground, 12.dp)
                .clickable(onClick = onClick)
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                ThemeDefaults.Icon.imageVector,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = BezierTheme.colorsV3.iconTint
            )
            // weight(1f) gives the title all leftover width, so the progress bar and chevron keep
            // their set widths and a long title is squeezed instead.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(start = 6.dp),
                text = stringResource(id = ResourceIds.tutorialBannerTitle),
                color = BezierTheme.colorsV3.bannerText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            // progress is passed unchanged as the bar's progress; this composable does no clamping.
            ProgressBar(
                progress = progress,
                modifier = Modifier
                    .width(max75)
                    .padding(start = 8.dp),
                size = ProgressBarSize.S,
                color = ProgressBarColor.Green
            )
            Icon(
                ThemeDefaults.ChevronRight.imageVector,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(20.dp)
                    .padding(2.dp),
                tint = BezierTheme.colorsV3.iconTint
            )
        }
    }
}

/**
 * Returns a click handler that logs analytics and opens the tutorial list through a launcher
 * registered in this composition.
 */
@Composable
internal fun rememberOnClickTutorialBannerLambda(channelId: String, managerId: String): () -> Unit {
    val context = LocalContext.current
    val launcher = rememberTutorialListActivityResultLauncher(managerId)
    // Keying on context, ids and launcher keeps the same lambda across recompositions, and builds
    // a new one when any of them changes.
    return remember(context, channelId, managerId, launcher) {
        { launchTutorialList(context, channelId, managerId, launcher) }
    }
}

private fun launchTutorialList(
    context: Context,
    channelId: String,
    managerId: String,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    // The analytics event is logged before navigation starts, so it is recorded even if the launch
    // does not go through.
    logMixpanel(TutorialTabClick)
    TutorialListNavigator.createLauncher(context, channelId, managerId)
        .withAnimation(Animation.SlideVert)
        .launch(launcher, false)
}

@Composable
private fun rememberTutorialListActivityResultLauncher(managerId: String): ManagedActivityResultLauncher<Intent, ActivityResult> {
    val context = LocalContext.current
    // The activity is resolved once during composition and captured by the result callback, which
    // later needs it to start the chat.
    val activity = context.findActivity()
    return rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onTutorialListResult(activity, managerId, it)
    }
}

private fun onTutorialListResult(
    activity: Activity?,
    managerId: String,
    activityResult: ActivityResult
) {
    // Any result code other than 74 is ignored.
    if (activityResult.resultCode == 74) {
        // The channelId, chatType and chatId extras are all required; if any one is missing, or
        // chatType is not a ChatType, the method returns without opening anything.
        val channelId = activityResult.data?.getStringExtraOrNull("channelId") ?: return
        // On API 33 and above, the typed getSerializableExtra overload is used; older versions use
        // the untyped call with a safe cast.
        val chatType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            activityResult.data?.getSerializableExtra("chatType", ChatType::class.java)
        else activityResult.data?.getSerializableExtra("chatType") as? ChatType) ?: return
        val chatId = activityResult.data?.getStringExtraOrNull("chatId") ?: return
        // findActivity may give null when the context has no activity; in that case the result is
        // dropped without starting the chat.
        if (activity != null) {
            ChatIntentFactory.createLauncher(activity, channelId, managerId, chatType, chatId)
                .launch()
        }
    }
}
