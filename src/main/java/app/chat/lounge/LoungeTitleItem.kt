/*
 * Renders a tappable list row for the lounge title and, when the user is a manager or is queued, a
 * notice card below it. Tapping the row launches OpenChatJob in the given scope. The notice is a
 * classic TextView hosted through AndroidView, which receives TextFormatter's output for a
 * translated message chosen from the two flags fixed at construction.
 */
package app.chat.lounge

import android.content.Context
import android.util.TypedValue
import android.widget.TextView

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.dordavel.channel.desk.android.R
import app.bezier.component.ListItemContainer as ListRow
import app.bezier.component.ButtonStyle as ListRowSize
import app.bezier.component.addListItemPadding as listRowStyle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.ui.shape.roundedBackground
import app.ui.theme.BezierTheme as AppTheme
import app.ui.text.TranslationKeys
import app.ui.text.resolveString as getTranslation
import util.ColorUtils
import app.util2.TextFormatter

class LoungeTitleItem(
    private val scope: CoroutineScope,
    private val viewModel: UserChatsLoungeViewModel,
    private val context: Context,
    private val isManager: Boolean,
    private val isQueued: Boolean
) {
    private fun launchChannelJob(
        scope: CoroutineScope, viewModel: UserChatsLoungeViewModel, context: Context
    ) {
        scope.run {
            launch { OpenChatJob(viewModel, context).invokeSuspend() }
        }
    }

    private fun createTextView(context: Context) = TextView(context)

    private fun bindTextView(
        isManager: Boolean,
        isQueued: Boolean,
        context: Context,
        view: TextView
    ) {
        // Order matters: the combined case must be tested first, or the managerOnly branch would
        // catch it. The empty else is never displayed, since the view is only bound when at least
        // one flag is set.
        val textMsg = when {
            isManager && isQueued -> getTranslation(TranslationKeys.loungeNotice.message.managerAndQueued.text.key, context)
            isManager -> getTranslation(TranslationKeys.loungeNotice.message.managerOnly.text.key, context)
            isQueued -> getTranslation(TranslationKeys.loungeNotice.message.queuedOnly.text.key, context)
            else -> ""
        }
        view.text = TextFormatter.format(textMsg)
        view.setTextColor(
            ColorUtils.getColor(
                context,
                R.color.notice_text
            )
        )
        // SP units make the 14 size follow the user's font scale setting.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    @Composable
    fun renderTitleItem() {
        // The clickable is applied before listRowStyle receives the modifier; every tap launches
        // its own OpenChatJob coroutine.
        val toggleModifier =
            Modifier.clickable(onClick = { launchChannelJob(scope, viewModel, context) }).listRowStyle()
        ListRow(
            toggleModifier,
            ListRowSize.S,
            leading = LoungeComposables.leadingContent,
            trailing = LoungeComposables.trailingContent
        )

        if (isManager || isQueued) {

            val modifier = Modifier.padding(horizontal = 16.dp)

            val backgroundColor = AppTheme.colors.backgroundSubtle
            // The 16dp horizontal padding precedes the background and so acts as an outer margin,
            // while padding(12.dp) added afterwards insets the icon and text within the
            // background.
            val modifier1 = modifier.roundedBackground(backgroundColor, 12.dp).padding(12.dp)
            // The AndroidView factory creates the TextView once; update then sets its text, color
            // and size after creation and again on later recompositions.
            Row(modifier1) {
                Icon(
                    painterResource(R.drawable.ic_notice),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AppTheme.colors.iconSubtle
                )
                // TextView
                AndroidView(
                    factory = ::createTextView,
                    modifier = Modifier.padding(start = 8.dp).weight(1f),
                    update = { view -> bindTextView(isManager, isQueued, context, view) }
                )
            }
        }
    }
}
