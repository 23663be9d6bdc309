/*
 * Renders the recipient-editing screen: To, Cc and Bcc chip fields, an optional subject field, and
 * a bottom sheet for a single chip. RecipientEditContent reads state from RecipientEditViewModel
 * and passes plain state objects and callbacks down to RecipientEditBody. The body decides which
 * fields appear: when a visible field has search results, only that field and its result list are
 * shown, and the subject field is hidden. Chip actions from the bottom sheet go back through the
 * same onEvent callback that the fields use.
 */
package app.recipient.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.component.baseBottomSheetDialog as BaseBottomSheetDialog

import com.dordavel.channel.desk.android.feature.email.recipient_settings.RecipientEditViewModel

import app.ui.text.Translations
import app.ui.text.translate

import io.channel.desk.android.domain.model.EmailAddress

import app.recipient2.RecipientChipData
import app.recipient2.RecipientChipData.ChipState
import app.recipient2.RecipientAction
import app.recipient2.RecipientEditUiState
import app.recipient2.ChipVisibility
import app.recipient2.RecipientType
import app.recipient2.RecipientEditConfig

import app.ui.theme.BezierTheme

/**
 * Unless the caller supplies its own onEvent, every RecipientAction goes to
 * viewModel.onEvent, including the removal sent from the bottom sheet.
 */
@Composable
fun RecipientEditContent(
    viewModel: RecipientEditViewModel = hiltViewModel(),
    onEvent: (RecipientAction) -> Unit = { viewModel.onEvent(it) },
    onSubjectChange: (String) -> Unit = {}
) {
    // collectAsStateWithLifecycle recomposes this function on each new state and collects only
    // while the lifecycle is at least STARTED.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    val config = viewModel.config
    val context = LocalContext.current

    val toState = state.toState
    val ccState = state.ccState
    val bccState = state.bccState
    val subject = state.subject

    // The subject change first updates the view model through setText and then calls the caller's
    // onSubjectChange, so the caller sees text the view model already holds.
    RecipientEditBody(
        config = config,
        toState = toState,
        ccState = ccState,
        bccState = bccState,
        subject = subject,
        onEvent = onEvent,
        onSubjectChange = { 
            viewModel.setText(it)
            onSubjectChange(it) 
        },
        onChipChange = viewModel::replaceChip
    )

    // The bottom sheet exists only while the state is Shown; Hidden draws nothing, so dismissing
    // the sheet means clearing it in the view model.
    when (val bottomSheetState = state.bottomSheetState) {
        is ChipVisibility.Shown -> {
            // Both actions end with clearAlert, which closes the sheet. Delete sends
            // RemoveRecipient with the type and index held by the Shown state. Copy puts the
            // plain-text email on the system clipboard.
            BaseBottomSheetDialog(
                onDismissRequest = { viewModel.clearAlert() },
                paddingExtra = 0.dp,
                content = {
                    RecipientBottomSheetContent(
                        data = bottomSheetState.data,
                        onCopy = { email ->
                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText("email", email))
                            viewModel.clearAlert()
                        },
                        onDelete = {
                            onEvent(RecipientAction.RemoveRecipient(bottomSheetState.type, bottomSheetState.index))
                            viewModel.clearAlert()
                        }
                    )
                }
            )
        }
        is ChipVisibility.Hidden -> {}
    }
}

/**
 * Stateless layout for the three recipient fields and the subject field. All changes leave through
 * onEvent, onSubjectChange or onChipChange.
 */
@Composable
private fun RecipientEditBody(
    config: RecipientEditConfig,
    toState: RecipientEditUiState,
    ccState: RecipientEditUiState,
    bccState: RecipientEditUiState,
    subject: String,
    onEvent: (RecipientAction) -> Unit,
    onSubjectChange: (String) -> Unit,
    onChipChange: (RecipientType, Int, RecipientChipData) -> Unit,
) {
    // The first visible field with search results takes over the body
    val searchActiveType = when {
        // The order of these branches sets precedence To, then Cc, then Bcc. A field hidden by
        // config never takes over, even if its state holds results.
        config.isToVisible && toState.searchState is RecipientEditUiState.RecipientEditSearchState.Results -> RecipientType.To
        config.isCcVisible && ccState.searchState is RecipientEditUiState.RecipientEditSearchState.Results -> RecipientType.Cc
        config.isBccVisible && bccState.searchState is RecipientEditUiState.RecipientEditSearchState.Results -> RecipientType.Bcc
        else -> null
    }

    Column(
        modifier = Modifier.fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // If Cc has results while To and Bcc are visible, searchActiveType is Cc. Only the Cc
        // field is drawn, with its results below it. Each wrapper tags chip changes with its own
        // RecipientType.
        if (matchesRecipientType(searchActiveType, config.isToVisible, RecipientType.To)) {
            RecipientField(toState, onEvent, { index, chipData -> onChipChange(RecipientType.To, index, chipData) })
        }
        if (matchesRecipientType(searchActiveType, config.isCcVisible, RecipientType.Cc)) {
            RecipientField(ccState, onEvent, { index, chipData -> onChipChange(RecipientType.Cc, index, chipData) })
        }
        if (matchesRecipientType(searchActiveType, config.isBccVisible, RecipientType.Bcc)) {
            RecipientField(bccState, onEvent, { index, chipData -> onChipChange(RecipientType.Bcc, index, chipData) })
        }

        if (searchActiveType != null) {
            // This cast holds because searchActiveType is non-null only when the matching field's
            // searchState is Results. If the selection rules above change without this cast, it
            // throws ClassCastException.
            val activeState = when (searchActiveType) {
                RecipientType.To -> toState.searchState
                RecipientType.Cc -> ccState.searchState
                RecipientType.Bcc -> bccState.searchState
            } as RecipientEditUiState.RecipientEditSearchState.Results

            Divider(color = BezierTheme.colorsV3.divider)
            // Both callbacks carry searchActiveType, so the chosen result or typed email is added
            // to the field that owns the search.
            EmailSearchResults(
                results = activeState.results,
                inputEmail = activeState.inputEmail,
                showNoResults = activeState.showNoResults,
                onResultClick = { item -> onEvent(RecipientAction.SelectSearchResult(searchActiveType, item)) },
                onAddEmailClick = { email -> onEvent(RecipientAction.AddEmailDirectly(searchActiveType, email)) }
            )
        } else if (config.isSubjectVisible) {
            // The subject appears only when no search is active and config allows it; search
            // results replace it.
            Divider(color = BezierTheme.colorsV3.divider)
            SubjectField(subject, onSubjectChange)
        }
    }
}

/**
 * True when the field is visible and either no search is active or this field owns it. For
 * example, active=null with visible=true gives true, while active=To with expected=Cc gives false.
 */
private fun matchesRecipientType(active: RecipientType?, visible: Boolean, expected: RecipientType): Boolean =
    visible && (active == null || active == expected)

@Composable
private fun SubjectField(
    subject: String,
    onSubjectChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 64dp by 32dp label box is centred vertically, so it lines up with the first
        // line of the text field, whose minimum height is also 32dp.
        Text(
            text = translate(Translations.email.recipientSettings.subject.label),
            modifier = Modifier.width(64.dp).height(32.dp).padding(start = 6.dp).wrapContentHeight(Alignment.CenterVertically),
            color = BezierTheme.colorsV3.textSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 18.sp
        )
        // weight(1f) gives the field the rest of the row's width. Beyond 5 lines the text scrolls
        // inside the field instead of growing the row.
        BasicTextField(
            value = subject,
            onValueChange = onSubjectChange,
            modifier = Modifier.weight(1f).padding(end = 6.dp),
            textStyle = TextStyle(
                color = BezierTheme.colorsV3.textPrimary,
                fontSize = 16.sp,
                letterSpacing = (-0.1).sp,
                lineHeight = 24.sp
            ),
            maxLines = 5,
            cursorBrush = SolidColor(BezierTheme.colorsV3.textPrimary),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.defaultMinSize(minHeight = 32.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The placeholder is drawn only while the subject is empty. It comes before
                    // innerTextField, so the cursor and typed text are drawn above it.
                    if (subject.isEmpty()) {
                        Text(
                            text = translate(Translations.email.recipientSettings.subject.placeholder),
                            color = BezierTheme.colorsV3.textSecondary,
                            fontSize = 16.sp,
                            letterSpacing = (-0.1).sp,
                            lineHeight = 24.sp
                        )
                    }
                    innerTextField()
                }
            }
        )
    }
}

/**
 * Sample chips cover each ChipState. They include entries with and without a display name and an
 * avatar URL, and one whose address has no @.
 */
private val sampleChipNormal = RecipientChipData(EmailAddress("jamie@mail.example", "제이미"), ChipState.Normal, "https://example.com/jamie.jpg")
private val sampleChipHighlighted = RecipientChipData(EmailAddress("highlight@mail.example", "하이라이트"), ChipState.Highlighted, "https://example.com/highlight.jpg")
private val sampleChipError = RecipientChipData(EmailAddress("invalid-email", null), ChipState.Error)
private val sampleChipLoading = RecipientChipData(EmailAddress("loading@mail.example", "로딩중"), ChipState.Loading, "https://example.com/loading.jpg")
private val sampleChipNoName = RecipientChipData(EmailAddress("noname@mail.example", null), ChipState.Normal)
