/*
 * Renders a message's reactions as a wrapping row of emoji chips plus an add button, keeping a
 * local copy of the reaction list so that taps change the counts at once, before the parent's
 * callbacks run. The outer composable owns two remembered states, the reaction list and a dialog
 * flag, and reads and writes them only through the small private helpers. Each chip decides
 * between add and remove from its reacted flag. The outer add handler enforces the per-user limit,
 * patches the local list and then forwards the emoji. A new reactions argument from the caller
 * replaces any local patches.
 */
package app.chat.messages

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.extensions.noRippleCombinedClickable
import app.icons.blockIcon
import app.icons.getFaceSmileAdd
import app.messages.dialog.NoMoreReactionDialog
import app.ui.shape.roundedBackground
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import coil.compose.rememberAsyncImagePainter
import com.dordavel.channel.desk.android.model.alias.toEmojiUrl
import io.channel.desk.android.domain.model.Reaction
import io.channel.desk.android.domain.model.alias.Emoji
import kotlinx.coroutines.launch

@Composable
fun MessageReactionsContentItem(
    reactions: List<Reaction>,
    userId: String?,
    onAddReaction: (Emoji) -> Unit = {},
    onRemoveReaction: (Emoji) -> Unit = {},
    onAddClick: () -> Unit = {},
    onLongClick: (Emoji) -> Unit = {},
) {
    // Seeded only on first composition; later parameter changes reach it through the effect below,
    // not through remember.
    val reactionsState = remember { mutableStateOf(reactions) }

    // Keyed on the list instance, so each new list from the caller overwrites the optimistic local
    // edits made by the handlers below.
    LaunchedEffect(reactions) {
        setReactions(reactionsState, reactions)
    }

    // Set only by the add handler when the limit is hit, and cleared only by the dialog's dismiss
    // callback.
    val showDialog = remember { mutableStateOf(false) }
    // 리액션 5개 초과 투표 제한 다이얼로그
    if (isDialogVisible(showDialog)) {
        NoMoreReactionDialog(
            onDismiss = { hideDialog(showDialog) },
        )
    }

    // 전체 리액션의 카운트가 0인 경우 보여지지 않게 만든다.
    if (getReactions(reactionsState).any { it.count > 0 }) {
        // The add button sits inside the same row, so it disappears too when no reaction has a
        // positive count.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Each chip's handlers read the state again when tapped rather than using the reaction
            // captured here, so consecutive taps build on the latest local list.
            getReactions(reactionsState).forEach { reaction ->
                MessageReactionContentItem(
                    emoji = Emoji(reaction.emojiName),
                    count = reaction.count,
                    reacted = reaction.isReactedBy("manager", userId),
                    onAddReaction = { emoji ->

                        val emojiName = emoji.value
                        val currentReactions = getReactions(reactionsState)
                        val userReactionsCount = currentReactions.count { it.managerIds.contains(userId) }

                        if (userReactionsCount >= 5) {
                            // The count is of reactions whose managerIds contain the user. With
                            // five already, for example five different emojis, a sixth tap only
                            // shows the dialog, and onAddReaction is never called.
                            setDialogVisible(showDialog, true)
                        } else {
                            // True when the emoji exists but this user is not yet in it; the list
                            // is then patched by appending the user's key to that reaction,
                            // leaving the others as they are.
                            val existingReaction = currentReactions.any { reaction ->
                                reaction.emojiName == emojiName && !reaction.managerIds.contains(userId)
                            }

                            if (existingReaction) {
                                setReactions(reactionsState, currentReactions.map { reaction ->
                                    if (reaction.emojiName == emojiName) {
                                        reaction.copy(personKeys = reaction.personKeys + "manager-$userId")
                                    } else {
                                        reaction
                                    }
                                })
                            } else {
                                // Reached when the emoji is absent, or present with the user
                                // already in managerIds; only the absent case appends a new
                                // reaction, holding just this user's key, at the end of the list.
                                val noneReaction = currentReactions.none { reaction ->
                                    reaction.emojiName == emojiName
                                }

                                if (noneReaction) {
                                    setReactions(reactionsState, currentReactions + Reaction(emojiName, listOf("manager-$userId")))
                                }
                            }
                            // Forwarded after the local patch in every branch below the limit,
                            // including the one that changes nothing locally.
                            onAddReaction(emoji)
                        }
                    },
                    onRemoveReaction = { emoji ->
                        val emojiName = emoji.value
                        val currentReactions = getReactions(reactionsState)
                        val updatedReactions = currentReactions.map { reaction ->
                            if (reaction.emojiName == emojiName) {
                                // Removes every matching key from that emoji only, while other
                                // reactions stay the same instances. There is no limit check here,
                                // and the callback follows the local update.
                                reaction.copy(personKeys = reaction.personKeys.filter { it != "manager-$userId" })
                            } else {
                                reaction
                            }
                        }
                        setReactions(reactionsState, updatedReactions)

                        onRemoveReaction(emoji)
                    },
                    onLongClick = onLongClick,
                )
            }

            // Calls only onAddClick; it changes nothing locally and is not subject to the
            // five-reaction check.
            Button2(
                size = ButtonSize.S,
                type = ButtonType2.Secondary,
                color = ButtonColor2.MonochromeDark,
                onClick = onAddClick,
                icon = rememberVectorPainter(ThemeDefaults.getFaceSmileAdd().imageVector),
            )
        }
    }
}

/**
 * All access to the two states goes through these wrappers. Reading value during composition
 * subscribes the caller to changes, while reading it in a click handler just takes the current
 * value.
 */
private fun getReactions(state: MutableState<List<Reaction>>): List<Reaction> = state.value

private fun setReactions(state: MutableState<List<Reaction>>, reactions: List<Reaction>) {
    state.value = reactions
}

private fun isDialogVisible(state: MutableState<Boolean>): Boolean = state.value

private fun setDialogVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

private fun hideDialog(state: MutableState<Boolean>) {
    setDialogVisible(state, false)
}

/**
 * Draws one reaction chip: the emoji image and an animated count on a background that shows
 * whether the user reacted. A count of zero or less draws nothing, so the caller may pass
 * zero-count reactions freely.
 */
@Composable
fun MessageReactionContentItem(
    emoji: Emoji,
    count: Int,
    reacted: Boolean,
    onAddReaction: (Emoji) -> Unit,
    onRemoveReaction: (Emoji) -> Unit,
    onLongClick: (Emoji) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Starts at 1 and is remembered, so it survives recomposition of the chip.
    val scaleAnim = remember { Animatable(1f) }

    if (count > 0) {
        Row(
            modifier = Modifier
                .scale(scaleAnim.value)
                .roundedBackground(
                    backgroundColor = if (reacted) {
                        BezierTheme.colorsV3.selectedBackground
                    } else {
                        BezierTheme.colorsV3.background
                    },
                    borderRadius = 6.dp,
                )
                .noRippleCombinedClickable(
                    onLongClick = remember(emoji, onLongClick) { { onLongClick(emoji) } },
                    onClick = remember(reacted, emoji, onAddReaction, onRemoveReaction, scope, scaleAnim) {
                        {
                            // Which callback runs depends on reacted as captured in this lambda.
                            // reacted is a remember key, so the lambda is rebuilt when the flag
                            // flips, and the next tap calls the other handler.
                            if (reacted) onRemoveReaction(emoji)
                            else onAddReaction(emoji)

                            // Runs in the composable's scope: scaleAnim goes to 0.85 and back to 1
                            // in 50 ms each, the second step starting only after the first
                            // finishes, about 100 ms in all.
                            scope.launch {
                                scaleAnim.animateTo(
                                    0.85f,
                                    animationSpec = tween(
                                        durationMillis = 50,
                                    ),
                                )
                                scaleAnim.animateTo(
                                    1f,
                                    animationSpec = tween(
                                        durationMillis = 50,
                                    ),
                                )
                            }
                        }
                    },
                )
                .padding(
                    start = 6.dp,
                    top = 5.dp,
                    end = 8.dp,
                    bottom = 5.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Loads the emoji from its URL; if loading fails, the block icon is drawn instead,
            // cropped to 20 dp.
            Image(
                painter = rememberAsyncImagePainter(
                    model = emoji.value.toEmojiUrl(),
                    error = rememberVectorPainter(ThemeDefaults.blockIcon.imageVector),
                ),
                contentDescription = "emoji_icon",
                modifier = Modifier.size(20.dp),
                contentScale = ContentScale.Crop,
            )
            // The slide direction follows the change. Going from 3 to 2 (initial above target)
            // slides the new number in from the right and the old one out to the left, and an
            // increase mirrors that. clip = false lets the sliding text draw past the bounds while
            // the size changes.
            AnimatedContent(
                targetState = count,
                transitionSpec = {
                    if (this.initialState > this.targetState) {
                        (slideInHorizontally { width -> width } + fadeIn() togetherWith
                        slideOutHorizontally { width -> -width } + fadeOut())
                    } else {
                        (slideInHorizontally { width -> -width } + fadeIn() togetherWith
                        slideOutHorizontally { width -> width } + fadeOut())
                    }.using(
                        SizeTransform(clip = false),
                    )
                },
                label = "counter",
            ) { count ->
                Text(
                    count.toString(),
                    modifier = Modifier.padding(
                        start = 5.dp,
                    ),
                    fontSize = 14.sp,
                    maxLines = 1,
                    color = if (reacted) {
                        // The text colour follows the same reacted flag as the background.
                        BezierTheme.colorsV3.selectedText
                    } else {
                        BezierTheme.colorsV3.text
                    },
                )
            }
        }
    }
}
