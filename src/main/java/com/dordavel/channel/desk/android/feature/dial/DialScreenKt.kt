/*
 * Renders a phone-dial screen in Compose with three parts: a keypad of Dial entries, a display
 * whose text, color and action button come from DialViewModel state, and a header showing the
 * selected outgoing call number. Key presses, clipboard text, lifecycle resumes and activity
 * results all feed into the view model, which exposes its state as flows collected here. Two
 * further flows are collected to show a meet-request failure dialog or to start a user chat
 * screen. Clipboard text is offered to the view model when the screen first attaches and again
 * whenever its window regains focus.
 */
package com.dordavel.channel.desk.android.feature.dial

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonStyle
import app.bezier.component.Button2 as IconPainterButton
import button.IconSlotButton
import app.bezier.component.Button2 as LabelButton
import app.meet.bottomsheet.CallNumberSelectorBottomSheet
import chat.intent.ChatIntentFactory
import io.channel.desk.android.domain.enumerate.ChatType
import app.extensions.withEnterExitAnimation
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.model.api.CallNumber
import app.util2.IntentFlags as LaunchFlags
import app.util2.PhoneFormat
import app.util2.translate
import presentation.meet.resolver.RequestMeetStateResolver
import app.icons.Asterisk
import app.icons.Backspace
import app.icons.Blocked
import app.icons.ChevronDown
import app.icons.Hash
import app.icons.Phone
import app.icons.PhoneOutline
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import app.contact.create.CreateUserContactLauncher
import app.meet.request.MeetRequestFailure
import app.ui.theme.DeskIcons
import app.ui.theme.BezierTheme as DeskTheme
import app.button.BackType
import app.button.GlobalNavigation
import app.button.GlobalNavigationProperties
import app.user.launch.UserActivityLauncher
import app.extensions.getStringExtraOrNull
import app.extensions.noRippleClickable
import app.extensions.orDefault
import util.choose
import app.extensions.withAnimation
import app.extensions.withIntentFlags as withFlags
import support.OnLifecycleEvent

/**
 * The view model defaults to the one scoped to the current owner; channelId and managerId are only
 * passed on to the chat, user and create-user launchers.
 */
@Composable
fun DialScreen(
    channelId: String,
    managerId: String,
    onBackPress: () -> Unit,
    dialViewModel: DialViewModel = viewModel()
) {
    val current = LocalContext.current
    val hapticFeedback = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()
    // Each collectAsState turns a view model flow into Compose state, so any new emission
    // recomposes the parts of this screen that read it.
    val dialInput by dialViewModel.uiState.collectAsState()
    val selectedCallNumber by dialViewModel.selectedNumber.collectAsState()
    val excludedCallNumber by dialViewModel.latestUsedCallNumber.collectAsState()
    val callNumbers by dialViewModel.channelCallNumbersState.collectAsState()
    val phoneFormatter by dialViewModel.phoneNumberFormatter.collectAsState()
    // Plain remember keeps this flag across recompositions but not across a configuration change,
    // so the sheet starts closed again after one.
    var isBottomSheetVisible by remember { mutableStateOf(false) }

    // Registered once per composition; results with any other code are ignored, and a missing
    // intent or missing userId extra returns early, so onUserSelected only ever receives a
    // non-null id.
    val userLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // 90 is the result code that carries the chosen user's id
        if (result.resultCode == 90) {
            val intent = result.data ?: return@rememberLauncherForActivityResult
            val userId = intent.getStringExtraOrNull("userId") ?: return@rememberLauncherForActivityResult
            dialViewModel.refreshMatchedUser(userId)
        }
    }

    // The safe cast makes this a no-op for any Dial that is not a Text key, so the same lambda can
    // be shared by every numeric key.
    val onNumberClick: (Dial) -> Unit = { dial ->
        (dial as? Dial.Text)?.let {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            dialViewModel.appendDialInput(it.content)
        }
    }
    // Appends the key's letters string instead of its digit; only the 0 key is given this handler,
    // so a long press there appends "+".
    val onNumberLongClick: (Dial) -> Unit = { dial ->
        (dial as? Dial.Text)?.let {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            dialViewModel.appendDialInput(it.subContent)
        }
    }

    // Built once with no keys, so the key lambdas keep the hapticFeedback and dialViewModel from
    // the first composition; the list order is the order in which DialKey is emitted in the keypad
    // slot below.
    val dials = remember {
        mutableStateListOf<Dial>(
            Dial.Text("1", "", onNumberClick),
            Dial.Text("2", "A B C", onNumberClick),
            Dial.Text("3", "D E F", onNumberClick),
            Dial.Text("4", "G H I", onNumberClick),
            Dial.Text("5", "J K L", onNumberClick),
            Dial.Text("6", "M N O", onNumberClick),
            Dial.Text("7", "P Q R S", onNumberClick),
            Dial.Text("8", "T U V", onNumberClick),
            Dial.Text("9", "W X Y Z", onNumberClick),
            Dial.Icon(
                DeskIcons.Asterisk.imageVector,
                { DeskTheme.colors.dialIcon },
                onClickAction = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    dialViewModel.appendDialInput("*")
                },
            ),
            Dial.Text("0", "+", onNumberClick, onNumberLongClick),
            Dial.Icon(
                DeskIcons.Hash.imageVector,
                { DeskTheme.colors.dialIcon },
                onClickAction = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    dialViewModel.appendDialInput("#")
                },
            ),
            Dial.None,
            Dial.Icon(
                DeskIcons.Phone.imageVector,
                { DeskTheme.colors.callIcon },
                { DeskTheme.colors.callBackground },
                onClickAction = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    dialViewModel.onTargetCallButtonClick()
                },
            ),
            Dial.Icon(
                DeskIcons.Backspace.imageVector,
                { DeskTheme.colors.dialIcon },
                onClickAction = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    dialViewModel.removeLastDialInput()
                },
                onLongClickAction = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    dialViewModel.clearDialInput()
                },
            ),
        )
    }

    // getSystemService may return null; pasteClipboardText does nothing when it receives a null
    // manager.
    val clipBoard: ClipboardManager? = remember { ContextCompat.getSystemService(current, ClipboardManager::class.java) }
    val view = LocalView.current
    val primaryClipChangedListener = remember {
        ClipboardManager.OnPrimaryClipChangedListener {
            pasteClipboardText(clipBoard, dialViewModel)
        }
    }
    // Remembered so that the exact instance added in the DisposableEffect is the one removed on
    // dispose; a fresh listener per recomposition could never be removed.
    val windowFocusChangeListener = remember {
        ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
            if (hasFocus) {
                pasteClipboardText(clipBoard, dialViewModel)
            }
        }
    }

    // Call numbers are reloaded on every resume, including the return from any activity launched
    // from this screen.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                dialViewModel.updateChannelCallNumbers()
            }
            else -> {}
        }
    }

    // Keyed on the view: clipboard text is offered once right away, then again on each focus gain
    // and each clipboard change, and a new view removes the old listeners before adding its own.
    DisposableEffect(view) {
        pasteClipboardText(clipBoard, dialViewModel)
        view.viewTreeObserver.addOnWindowFocusChangeListener(windowFocusChangeListener)
        clipBoard?.addPrimaryClipChangedListener(primaryClipChangedListener)

        onDispose {
            view.viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusChangeListener)
            clipBoard?.removePrimaryClipChangedListener(primaryClipChangedListener)
        }
    }

    // Starts as NoFailure and is replaced only by failures taken from requestMeetResultFlow; the
    // dialog below is always composed and receives this value.
    var meetRequestFailure by remember { mutableStateOf<MeetRequestFailure>(MeetRequestFailure.NoFailure) }

    // Events for which getIfNotHandled returns null are skipped, so only those it hands out change
    // the dialog state.
    LaunchedEffect(Unit) {
        dialViewModel.requestMeetResult.collect { event ->
            event.getIfNotHandled()?.let { failure ->
                meetRequestFailure = failure
            }
        }
    }

    // Whatever the dialog passes to its callback is forwarded unchanged to
    // handleMeetRequestFailure.
    RequestMeetStateResolver(meetRequestFailure) {
        dialViewModel.updateRequestMeetState(it)
    }

    // Keyed on the view model, so collection restarts only when the view model instance changes;
    // each emission is destructured into a chat id and an option that is written into the launch
    // extras.
    LaunchedEffect(dialViewModel) {
        launch {
            dialViewModel.meetResult.collect { (userChatId, option) ->
                ChatIntentFactory.createLauncher(current, channelId, managerId, ChatType.UserChat, userChatId)
                    .withFlags(LaunchFlags.defaultFlags())
                    .withEnterExitAnimation(Animation.None, Animation.Default)
                    .launchWith { optionalExtra ->
                        optionalExtra.setChatAction(option)
                    }
            }
        }
    }

    // The sheet needs both the visibility flag and a selected number; the list handed to it drops
    // entries whose id matches the excluded number's id.
    if (isBottomSheetVisible && selectedCallNumber != null) {
        CallNumberSelectorBottomSheet(
            callNumbers.filter { it.id != excludedCallNumber?.id }.toImmutableList(),
            { callNumber: CallNumber ->
                dialViewModel.selectPresentation(callNumber)
                // Choosing a number both updates the view model and closes the sheet, so the sheet
                // never stays open after a selection.
                isBottomSheetVisible = false
            },
            phoneFormatter,
            { isBottomSheetVisible = false },
            selectedCallNumber,
            excludedCallNumber,
            { callNumber: CallNumber ->
                dialViewModel.selectPresentation(callNumber)
                isBottomSheetVisible = false
            },
        )
    }

    Column {
        GlobalNavigation(
            properties = GlobalNavigationProperties(BackType.Close),
            onBackClick = onBackPress,
            title = {},
        )
        BoxWithConstraints(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            // Layouts at most 375dp wide pass the first spacing value to select and wider ones the
            // second; the result is shared by the display and the header.
            val bottomSpacing = (maxWidth <= 375.dp).choose(10.dp, 12.dp)

            // constraints.maxWidth is in pixels, unlike maxWidth above, which is in dp.
            DialLayout(
                dials = {
                    dials.forEach { DialButton(it) }
                },
                width = constraints.maxWidth,
                modifier = Modifier.fillMaxSize(),
                header = {
                    val textSize = fontSizeForWidth(with(LocalDensity.current) { constraints.maxWidth.toDp() })
                    var modifier: Modifier = Modifier.fillMaxWidth()
                    if (dialInput.text.isEmpty()) {
                        // The display accepts taps only while its text is empty; once input exists
                        // the Box gets no click modifier.
                        modifier = modifier.then(Modifier.noRippleClickable { dialViewModel.showPasteInput() })
                    }
                    Box(
                        modifier = modifier,
                        contentAlignment = Alignment.Center,
                    ) {
                        // textSize comes from the available width converted to dp, so a 400dp-wide
                        // area gives 30.
                        DialTopContent(
                            input = dialInput,
                            textSize = textSize,
                            bottomSpacing = bottomSpacing,
                            onButtonClick = {
                                coroutineScope.launch {
                                    // The branch is chosen from the button in dialInput at the
                                    // time of the click. CreateUser passes the current raw number
                                    // and region code as a PhoneNumber, and its result returns
                                    // through userLauncher. A null button does nothing.
                                    when (val button = dialInput.button) {
                                        is DialTopContentButton.DefaultDialButton -> dialViewModel.pasteCopiedNumber()
                                        is DialTopContentButton.SearchedUser -> openChannelChat(
                                            current,
                                            channelId,
                                            managerId,
                                            button.user.id,
                                        )
                                        is DialTopContentButton.AddLeadUser -> CreateUserContactLauncher
                                            .createNavigator(current, channelId, managerId)
                                            .startForResultWithExtra(userLauncher) { extra ->
                                                extra.setPhoneNumber(
                                                    PhoneFormat.parseNumber(
                                                        dialViewModel.dialNumber.value,
                                                        dialViewModel.geoIpCountryCodeStateFlow.value,
                                                    )
                                                )
                                            }
                                        null -> {}
                                    }
                                }
                            },
                        )
                    }
                },
                footer = if (callNumbers.isNotEmpty()) {
                    {
                        // The header is composed only when at least one call number exists;
                        // otherwise an empty slot is passed.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Spacer(modifier = Modifier.size(bottomSpacing))
                            val leadingPainter = rememberVectorPainter(DeskIcons.PhoneOutline.imageVector)
                            // The chevron is shown under the same size check as the click handler
                            // below, so it only appears when tapping will open the selector.
                            val trailingPainter = if (callNumbers.size > 1) {
                                rememberVectorPainter(DeskIcons.ChevronDown.imageVector)
                            } else {
                                null
                            }
                            // With a representative number the label reads primary then
                            // representative in parentheses; with no selected number the primary
                            // part is formatted from an empty string.
                            val numberText = buildString {
                                append(phoneFormatter.formatString(selectedCallNumber?.primaryNumber ?: ""))
                                if (selectedCallNumber?.representativeNumber != null) {
                                    append(" (" + phoneFormatter.formatString(selectedCallNumber?.representativeNumber ?: "") + ")")
                                }
                            }
                            IconPainterButton(
                                ButtonSize.XS,
                                ButtonStyle.Tertiary,
                                ButtonColor.MonochromeLight,
                                {
                                    // The selector only opens when there is another number to pick
                                    if (callNumbers.size > 1) {
                                        isBottomSheetVisible = true
                                    }
                                },
                                Modifier.padding(16.dp),
                                text = numberText,
                                leadingIcon = leadingPainter,
                                rightIcon = trailingPainter,
                            )
                        }
                    }
                } else {
                    {}
                },
            )
        }
    }
}

/**
 * Only a plain-text primary clip is read; with no clip or a different MIME type the chain yields
 * null and the view model is not called.
 */
private fun pasteClipboardText(clipboardManager: ClipboardManager?, dialViewModel: DialViewModel) {
    clipboardManager?.let {
        if (!clipboardManager.hasPrimaryClip() || clipboardManager.primaryClipDescription?.hasMimeType(
                ClipDescription.MIMETYPE_TEXT_PLAIN
            ) != true
        ) {
            null
        } else {
            clipboardManager
        }?.primaryClip?.let { clipData ->
            val text = clipData.getItemAt(0).text.toString()
            // The first item's text is sent together with the clip description's timestamp, so
            // onTextCopied receives both for every paste attempt.
            val timeMills = clipData.description.timestamp
            dialViewModel.handleClipboardChange(text, timeMills)
        }
    }
}

/**
 * Draws the input text and an action button in a column capped at 600dp wide, with 32dp of
 * horizontal padding.
 */
@Composable
private fun DialTopContent(
    input: DialInput,
    textSize: Float,
    bottomSpacing: Dp,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier.widthIn(max = 600.dp).padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.size(12.dp))
        // A platform TextView is used and refreshed in update on each recomposition; a single line
        // with START ellipsizing keeps the end of a long input visible, so the most recently typed
        // digits stay on screen.
        AndroidView(
            factory = { context -> TextView(context) },
            update = {
                it.text = input.text
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                it.setTypeface(it.typeface, Typeface.BOLD)
                it.setTextColor(ContextCompat.getColor(it.context, input.color))
                it.maxLines = 1
                it.ellipsize = TextUtils.TruncateAt.START
            }
        )
        Spacer(modifier = Modifier.size(12.dp))

        // The button style falls back to Secondary and the title to an empty string, and the
        // blocked icon is drawn only for a User button whose blocked flag is exactly true.
        if (input.button != null) {
            IconSlotButton(
                ButtonSize.M,
                input.button?.style.orDefault(ButtonStyle.Secondary),
                ButtonColor.MonochromeDark,
                onButtonClick,
                text = input.button?.title?.translate() ?: "",
                leadingIcon = { iconSize ->
                    input.button?.icon?.invoke(iconSize)
                },
                trailingIcon = { _ ->
                    val button = input.button
                    if (button is DialTopContentButton.SearchedUser && button.user.blocked == true) {
                        Icon(
                            imageVector = DeskIcons.Blocked.imageVector,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = DeskTheme.colors.blockedIcon,
                        )
                    }
                },
            )
        } else {
            // Invisible button that keeps the same height as the real one
            LabelButton(
                ButtonSize.M,
                ButtonStyle.Secondary,
                ButtonColor.MonochromeDark,
                {},
                Modifier.alpha(0f),
                text = null,
            )
        }
        // The bottom gap comes from the caller so the display spacing matches the header's.
        Spacer(modifier = Modifier.size(bottomSpacing))
    }
}

/**
 * Opens the user's screen for the given channel and manager, using only the user id taken from the
 * input button.
 */
private fun openChannelChat(
    context: Context,
    channelId: String,
    managerId: String,
    userId: String,
) {
    UserActivityLauncher.launch(context, channelId, managerId)
        .start(userId)
}

/**
 * Picks a text size in sp from the available width: 744dp or more gives 36, 390 to under 744 gives
 * 30, and anything narrower gives 24.
 */
private fun fontSizeForWidth(screenWidth: Dp): Float {
    return when {
        screenWidth >= 744.dp -> 36f
        screenWidth >= 390.dp -> 30f
        else -> 24f
    }
}
