/*
 * Carries out VelviFen effects from inside Compose. handleSideEffects remembers one Boolean state
 * per bottom sheet, collects effectFlow with an EffectCollector and draws each sheet while its
 * flag is true. The collector skips events whose ifNotHandled is null and, per effect type, sets a
 * sheet flag, opens a dialog, launches the image viewer, dismisses a chat notification or shows a
 * toast. Dismissing a sheet sets its flag back to false, so these flags are the only state shared
 * between the collector and composition.
 */
package app.velvifen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.chat.media.ImageViewerDataFactory
import app.chat.notification2.ChatNotificationManager
import app.error.Event2
import app.extensions.findActivity
import app.extensions.withEnterExitAnimation
import app.resources.IconIds
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.model.enumerate.GenerationMode
import com.dordavel.channel.desk.android.model.enumerate.VelviFenSearchType
import com.dordavel.channel.desk.android.presentation.feature.imageviewer.ChatDataCache
import dialog.DialogController
import dialog.LocalDialogController
import feature.velvifen.composable.VelviFenUploadFailedDialog
import feature.velvifen.composable.VelviFenGenerationModeSelectBottomSheet
import feature.velvifen.composable.showSearchSettingBottomSheet
import imageviewer.ImageViewerLauncher
import io.channel.desk.android.domain.model.Attachment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object VelviFenSideEffectHandler {
    /**
     * Must be called from composition, since it reads LocalContext and LocalDialogController and
     * uses remember and LaunchedEffect.
     */
    @Composable
    fun handleSideEffects(
        state: VelviFenUIState,
        effectFlow: Flow<Event2<VelviFenEffect>>,
        onSearchTypeChanged: (VelviFenSearchType) -> Unit,
        onFailedAttachmentRetryClick: (Attachment) -> Unit,
        onFailedAttachmentRemoveClick: (Attachment) -> Unit,
        onGenerationModeChanged: (GenerationMode) -> Unit
    ) {
        val context = LocalContext.current
        val dialogController = LocalDialogController.current
        // The collector writes these flags from its coroutine. Because the checks below read
        // .value during composition, each write recomposes this function and shows or hides the
        // sheet.
        var searchTypeSheetShown = remember { mutableStateOf(false) }
        var generationModeSheetShown = remember { mutableStateOf(false) }

        // Keyed on effectFlow, so a new flow instance restarts collection and leaving composition
        // cancels it. The collector keeps the context, controller and callbacks from the
        // composition that started it, so later changes to them reach it only when effectFlow
        // changes.
        LaunchedEffect(effectFlow) {
            effectFlow.collect(
                EffectCollector(
                    context,
                    dialogController,
                    searchTypeSheetShown,
                    generationModeSheetShown,
                    onFailedAttachmentRetryClick,
                    onFailedAttachmentRemoveClick
                )
            )
        }

        // The sheet shows the search type selected in state, and a click goes straight to
        // onSearchTypeChanged. In this code only onDismiss clears the flag.
        if (isSearchTypeSheetShown(searchTypeSheetShown)) {
            showSearchSettingBottomSheet(
                selectedSearchType = state.input.selectedSearchType,
                onSearchTypeChanged = onSearchTypeChanged,
                onDismiss = { dismissSearchTypeSheet(searchTypeSheetShown) }
            )
        }

        // Follows the same pattern, and this sheet also receives state.maxModeAllowed.
        if (isGenerationModeSheetShown(generationModeSheetShown)) {
            VelviFenGenerationModeSelectBottomSheet(
                selectedGenerationMode = state.input.generationMode,
                enabled = state.maxModeAllowed,
                onGenerationModeChanged = onGenerationModeChanged,
                onDismiss = { dismissGenerationModeSheet(generationModeSheetShown) }
            )
        }
    }

    private fun writeSearchTypeSheetFlag(
        state: MutableState<Boolean>,
        value: Boolean,
    ) {
        state.value = value
    }

    private fun writeGenerationModeSheetFlag(
        state: MutableState<Boolean>,
        value: Boolean,
    ) {
        state.value = value
    }

    private fun isSearchTypeSheetShown(
        state: MutableState<Boolean>,
    ): Boolean {
        return state.value
    }

    private fun isGenerationModeSheetShown(
        state: MutableState<Boolean>,
    ): Boolean {
        return state.value
    }

    /**
     * Dismissal writes false, so a later ShowSearchSettingSheetEffect writes true and reopens the
     * sheet. An effect arriving while the sheet is open writes true over true and changes nothing.
     */
    private fun dismissSearchTypeSheet(
        state: MutableState<Boolean>,
    ) {
        writeSearchTypeSheetFlag(state, false)
    }

    private fun dismissGenerationModeSheet(
        state: MutableState<Boolean>,
    ) {
        writeGenerationModeSheetFlag(state, false)
    }

    // Turns each not yet handled effect into the matching UI action.
    class EffectCollector(
        private val context: Context,
        private val dialogController: DialogController,
        private val searchTypeSheetShown: MutableState<Boolean>,
        private val generationModeSheetShown: MutableState<Boolean>,
        private val onFailedAttachmentRetryClick: (Attachment) -> Unit,
        private val onFailedAttachmentRemoveClick: (Attachment) -> Unit
    ) : FlowCollector<Event2<VelviFenEffect>> {
        /**
         * Called once per emitted event; if ifNotHandled gives null, no action follows.
         */
        override suspend fun emit(value: Event2<VelviFenEffect>) {
            val effect = value.ifNotHandled
            if (effect != null) {
                handleEffect(effect)
            }
        }

        /**
         * Sheet effects only set a flag, and the sheet itself appears on the next composition of
         * handleSideEffects.
         */
        suspend fun handleEffect(effect: VelviFenEffect) {
            when (effect) {
                is VelviFenEffect.ShowSearchSettingSheetEffect -> {
                    setSearchTypeSheetShown(searchTypeSheetShown, true)
                }

                is VelviFenEffect.ReadChatEffect -> {
                    ChatNotificationManager.dismissChat(
                        context,
                        effect.channelId,
                        effect.chatId
                    )
                }

                is VelviFenEffect.ShowGenerationModeSheetEffect -> {
                    setGenerationModeSheetShown(generationModeSheetShown, true)
                }

                is VelviFenEffect.ShowOnlyEnableDesktopDialogEffect -> {
                    // showWithContent hands the content a dismiss callback, passed on as
                    // onDismiss.
                    dialogController.showWithContent {
                        ComposableSingletons.handleLambda3(it)
                    }
                }

                is VelviFenEffect.ShowImageEffect -> {
                    // The viewer needs an Activity; if the context resolves to none, the effect
                    // does nothing.
                    context.findActivity()?.let {
                        val data = ImageViewerDataFactory.instance.fromFiles(listOf(effect.file))
                        // Only the cache id is passed to the viewer. With a one-file list, index 0
                        // opens that single image.
                        val dataId = ChatDataCache.getInstance().storeChatData(data)
                        ImageViewerLauncher.createLaunch(it, effect.channelId, effect.managerId)
                            .withEnterExitAnimation(Animation.SlideVert, Animation.SlideVert)
                            .launch(dataId) {
                                it.setStartAllImageIndex(0)
                            }
                    }
                }

                // The text comes from the default unknown-reason message, resolved against the
                // context.
                SendFailUnknownReasonEffect -> {
                    Toast.show(
                        context, resolveString(
                            Defaults.instance.velviFenTexts().unknownReason().message(), context
                        ), Toast.ResourceIcon(IconIds.error))
                }

                is ShowToastMessageEffect -> {
                    // Shows the effect's own message with the same error icon as the other toasts.
                    Toast.show(context, effect.message, Toast.ResourceIcon(IconIds.error))
                }

                is DeclineFileAndSearchSettingBothEffect -> {
                    // This object carries no data, so the text is the default decline-file text.
                    Toast.show(
                        context, resolveString(
                            Defaults.instance.velviFenTexts().declineFile().text(), context
                        ), Toast.ResourceIcon(IconIds.error)
                    )
                }

                is VelviFenEffect.ShowUploadFailedDialogEffect -> {
                    // Both buttons pass the effect's attachment to the caller's retry or remove
                    // callback. Closing the dialog goes through the controller's callback it.
                    dialogController.showWithContent {
                        VelviFenUploadFailedDialog(
                            onRetryButtonClick = { onFailedAttachmentRetryClick(effect.attachment) },
                            onRemoveButtonClick = { onFailedAttachmentRemoveClick(effect.attachment) },
                            onDismiss = it
                        )
                    }
                }
            }
        }
    }

    /**
     * Public setter that uses the same writer as dismissal, so every path changes only
     * state.value.
     */
    fun setSearchTypeSheetShown(
        state: MutableState<Boolean>,
        value: Boolean
    ) {
        writeSearchTypeSheetFlag(state, value)
    }

    fun setGenerationModeSheetShown(
        state: MutableState<Boolean>,
        value: Boolean
    ) {
        writeGenerationModeSheetFlag(state, value)
    }
}
