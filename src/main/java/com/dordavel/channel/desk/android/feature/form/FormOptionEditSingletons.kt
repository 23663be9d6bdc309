/*
 * Supplies fixed Compose content for the form option edit screen: text slot lambdas that render
 * translated default strings, and private preview lambdas that each build a sample
 * FormOptionEditIntent and FormOptionEditUiState for one ValueType and pass them to
 * FormOptionEditScreen. Each preview gives the intent and the state the same valueType, fills only
 * the state field that matches that type, and sets isSubmitEnabled to true. Every screen callback
 * is bound to a no-op function of this object, so interacting with a preview changes nothing.
 * Because the values live in an object, each lambda is created once and shared by every caller.
 */
package com.dordavel.channel.desk.android.feature.form

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.model.api.Country
import app.formedit.FormOptionEditUiState
import java.time.LocalDateTime

object FormOptionEditSingletons {
    // No-op callbacks used by the previews below
    private fun onPrimaryAction() = Unit
    /**
     * Takes no argument, like onPrimaryAction. All of these are passed as function references, so
     * each signature must match the screen parameter it is bound to.
     */
    private fun onSecondaryAction() = Unit
    /**
     * Discards the new text. Nothing feeds it back into uiState, which each preview rebuilds
     * itself.
     */
    private fun onPrimaryTextChange(text: String) = Unit
    private fun onSecondaryTextChange(text: String) = Unit
    private fun onHintTextChange(text: String) = Unit
    /**
     * The parameter is a nullable Boolean, so this reference only fits a screen parameter typed as
     * taking Boolean?.
     */
    private fun onToggleChange(checked: Boolean?) = Unit
    private fun onSupportingClick() = Unit
    private fun onDismissClick() = Unit
    private fun onClearClick() = Unit
    private fun onLeadingIconClick() = Unit
    private fun onTrailingIconClick() = Unit
    private fun onSelectClick() = Unit

    /**
     * A receiver lambda. text is resolved on the SingleLineTextScope it is invoked on, so it can
     * only run inside that scope. Here it is passed an empty string.
     */
    val navigationContent: @Composable (SingleLineTextScope.() -> Unit) = {
        text("")
    }
    /**
     * No style is given, so Material Text uses the ambient LocalTextStyle for the translated title
     * key.
     */
    val titleTextLambda = @Composable {
        Text(
            text = Defaults.typography.title.key.translate(),
        )
    }

    /**
     * Shows the same key with the same default style as titleTextLambda. Each property holds its
     * own lambda, so editing one leaves the other unchanged.
     */
    val captionTextLambda = @Composable {
        Text(
            text = Defaults.typography.title.key.translate(),
        )
    }

    /**
     * This is a third independent copy of the title key rendering, alongside titleTextLambda and
     * captionTextLambda.
     */
    val descriptionTextLambda = @Composable {
        Text(
            text = Defaults.typography.title.key.translate(),
        )
    }

    /**
     * Uses the chip's text entry rather than its key. Passing a style replaces the ambient text
     * style, so only the font size is set and the colour falls back to the current content colour.
     */
    val subtitleTextLambda = @Composable {
        Text(
            text = Defaults.info.detail.section.chip.text.translate(),
            style = TextStyle(
                fontSize = 16.sp,
            )
        )
    }

    /**
     * Same 16.sp size as the subtitle, but it reads the chip's key entry instead of its text
     * entry.
     */
    val supportingTextLambda = @Composable {
        Text(
            text = Defaults.info.detail.section.chip.key.translate(),
            style = TextStyle(
                fontSize = 16.sp
            )
        )
    }

    /**
     * The label string comes straight from typography.label, with no key property in between, and
     * is shown at 16.sp.
     */
    val labelTextLambda = @Composable {
        Text(
            text = Defaults.typography.label.translate(),
            style = TextStyle(
                fontSize = 16.sp,
            )
        )
    }

    /**
     * Matches the title, caption and description lambdas exactly. A separate hint look needs its
     * own key or style here.
     */
    val hintTextLambda = @Composable {
        Text(
            text = Defaults.typography.title.key.translate(),
        )
    }

    /**
     * The colour is read from BezierTheme inside the lambda body, so it follows whichever theme is
     * active where the lambda is composed, not the theme present when the object was initialized.
     */
    val helperTextLambda = @Composable {
        Text(
            text = Defaults.typography.helper.translate(),
            style = TextStyle(
                color = BezierTheme.colors.textColor,
                fontSize = 16.sp,
            )
        )
    }

    /**
     * Fills the enclosing column's width, adds the shared list item padding, then shows
     * helperTextLambda as its content. Any change to helperTextLambda therefore also changes this
     * section.
     */
    val sectionGroupLambda: @Composable (ColumnScope.() -> Unit) = {
        ListItemContainer(
            modifier = Modifier
                .fillMaxWidth()
                .addListItemPadding(),
            content = { helperTextLambda() },
        )
    }

    /**
     * String case: the intent value and uiState.textValue carry the same sample text, so the
     * screen starts with intent and state in agreement. The two leading positional arguments are
     * passed identically in every preview.
     */
    private val stringPreviewLambda: @Composable () -> Unit = {
        val intent = FormOptionEditIntent(
            "",
            false,
            valueType = ValueType.String,
            value = "홍길동",
        )

        val uiState = FormOptionEditUiState(
            valueType = ValueType.String,
            textValue = "홍길동",
            isSubmitEnabled = true,
        )
        
        FormOptionEditScreen(
            intent = intent,
            uiState = uiState,
            onPrimaryAction = FormOptionEditSingletons::onPrimaryAction,
            onSecondaryAction = FormOptionEditSingletons::onSecondaryAction,
            onPrimaryTextChange = FormOptionEditSingletons::onPrimaryTextChange,
            onSecondaryTextChange = FormOptionEditSingletons::onSecondaryTextChange,
            onHintTextChange = FormOptionEditSingletons::onHintTextChange,
            onToggleChange = FormOptionEditSingletons::onToggleChange,
            onSupportingClick = FormOptionEditSingletons::onSupportingClick,
            onDismissClick = FormOptionEditSingletons::onDismissClick,
            onClearClick = FormOptionEditSingletons::onClearClick,
            onLeadingIconClick = FormOptionEditSingletons::onLeadingIconClick,
            onTrailingIconClick = FormOptionEditSingletons::onTrailingIconClick,
            onSelectClick = FormOptionEditSingletons::onSelectClick,
        )
    }

    /**
     * The number is kept as the string "25" in both the intent value and numberValue, so no
     * parsing or formatting happens before the screen receives it.
     */
    private val numberPreviewLambda: @Composable () -> Unit = {
        val intent = FormOptionEditIntent(
            "",
            false,
            valueType = ValueType.Number,
            value = "25",
        )

        val uiState = FormOptionEditUiState(
            valueType = ValueType.Number,
            numberValue = "25",
            isSubmitEnabled = true,
        )

        FormOptionEditScreen(
            intent = intent,
            uiState = uiState,
            onPrimaryAction = FormOptionEditSingletons::onPrimaryAction,
            onSecondaryAction = FormOptionEditSingletons::onSecondaryAction,
            onPrimaryTextChange = FormOptionEditSingletons::onPrimaryTextChange,
            onSecondaryTextChange = FormOptionEditSingletons::onSecondaryTextChange,
            onHintTextChange = FormOptionEditSingletons::onHintTextChange,
            onToggleChange = FormOptionEditSingletons::onToggleChange,
            onSupportingClick = FormOptionEditSingletons::onSupportingClick,
            onDismissClick = FormOptionEditSingletons::onDismissClick,
            onClearClick = FormOptionEditSingletons::onClearClick,
            onLeadingIconClick = FormOptionEditSingletons::onLeadingIconClick,
            onTrailingIconClick = FormOptionEditSingletons::onTrailingIconClick,
            onSelectClick = FormOptionEditSingletons::onSelectClick,
        )
    }

    /**
     * The number string holds only the digits. The region is carried separately in
     * selectedCountry, here regionCode 82 with countryCode "KR". Changing the region for this
     * preview means changing the Country object, not the number string.
     */
    private val mobileNumberPreviewLambda: @Composable () -> Unit = {
        val intent = FormOptionEditIntent(
            "",
            false,
            valueType = ValueType.MobileNumber,
            value = "01012345678",
        )

        val uiState = FormOptionEditUiState(
            valueType = ValueType.MobileNumber,
            mobileNumberValue = "01012345678",
            selectedCountry = Country(
                name = "South Korea",
                code = "KR",
                callingCode = 82,
                firstDayOfWeek = "monday"
            ),
            isSubmitEnabled = true,
        )

        FormOptionEditScreen(
            intent = intent,
            uiState = uiState,
            onPrimaryAction = FormOptionEditSingletons::onPrimaryAction,
            onSecondaryAction = FormOptionEditSingletons::onSecondaryAction,
            onPrimaryTextChange = FormOptionEditSingletons::onPrimaryTextChange,
            onSecondaryTextChange = FormOptionEditSingletons::onSecondaryTextChange,
            onHintTextChange = FormOptionEditSingletons::onHintTextChange,
            onToggleChange = FormOptionEditSingletons::onToggleChange,
            onSupportingClick = FormOptionEditSingletons::onSupportingClick,
            onDismissClick = FormOptionEditSingletons::onDismissClick,
            onClearClick = FormOptionEditSingletons::onClearClick,
            onLeadingIconClick = FormOptionEditSingletons::onLeadingIconClick,
            onTrailingIconClick = FormOptionEditSingletons::onTrailingIconClick,
            onSelectClick = FormOptionEditSingletons::onSelectClick,
        )
    }

    /**
     * This is the one preview where intent and state carry different kinds of value: the intent
     * passes null as its value, and only uiState holds a Boolean, set to true.
     */
    private val booleanPreviewLambda: @Composable () -> Unit = {
        val intent = FormOptionEditIntent(
            "",
            false,
            valueType = ValueType.Boolean,
            value = null,
        )

        val uiState = FormOptionEditUiState(
            valueType = ValueType.Boolean,
            booleanValue = true,
            isSubmitEnabled = true,
        )

        FormOptionEditScreen(
            intent = intent,
            uiState = uiState,
            onPrimaryAction = FormOptionEditSingletons::onPrimaryAction,
            onSecondaryAction = FormOptionEditSingletons::onSecondaryAction,
            onPrimaryTextChange = FormOptionEditSingletons::onPrimaryTextChange,
            onSecondaryTextChange = FormOptionEditSingletons::onSecondaryTextChange,
            onHintTextChange = FormOptionEditSingletons::onHintTextChange,
            onToggleChange = FormOptionEditSingletons::onToggleChange,
            onSupportingClick = FormOptionEditSingletons::onSupportingClick,
            onDismissClick = FormOptionEditSingletons::onDismissClick,
            onClearClick = FormOptionEditSingletons::onClearClick,
            onLeadingIconClick = FormOptionEditSingletons::onLeadingIconClick,
            onTrailingIconClick = FormOptionEditSingletons::onTrailingIconClick,
            onSelectClick = FormOptionEditSingletons::onSelectClick,
        )
    }

    /**
     * The date is the same year-month-day string in the intent value and in dateValue, so both
     * inputs to the screen describe the same day.
     */
    private val datePreviewLambda: @Composable () -> Unit = {
        val intent = FormOptionEditIntent(
            "",
            false,
            valueType = ValueType.Date,
            value = "1990-01-01",
        )

        val uiState = FormOptionEditUiState(
            valueType = ValueType.Date,
            dateValue = "1990-01-01",
            isSubmitEnabled = true,
        )

        FormOptionEditScreen(
            intent = intent,
            uiState = uiState,
            onPrimaryAction = FormOptionEditSingletons::onPrimaryAction,
            onSecondaryAction = FormOptionEditSingletons::onSecondaryAction,
            onPrimaryTextChange = FormOptionEditSingletons::onPrimaryTextChange,
            onSecondaryTextChange = FormOptionEditSingletons::onSecondaryTextChange,
            onHintTextChange = FormOptionEditSingletons::onHintTextChange,
            onToggleChange = FormOptionEditSingletons::onToggleChange,
            onSupportingClick = FormOptionEditSingletons::onSupportingClick,
            onDismissClick = FormOptionEditSingletons::onDismissClick,
            onClearClick = FormOptionEditSingletons::onClearClick,
            onLeadingIconClick = FormOptionEditSingletons::onLeadingIconClick,
            onTrailingIconClick = FormOptionEditSingletons::onTrailingIconClick,
            onSelectClick = FormOptionEditSingletons::onSelectClick,
        )
    }

    /**
     * Both values are read from the clock on every composition. The intent gets epoch milliseconds
     * as a decimal string, while dateTimeValue gets LocalDateTime.now() as ISO-8601 text in the
     * system default time zone. They are two separate readings in different formats, and the
     * displayed time changes each time the preview is composed.
     */
    private val datetimePreviewLambda: @Composable () -> Unit = {
        val intent = FormOptionEditIntent(
            "",
            false,
            valueType = ValueType.Datetime,
            value = System.currentTimeMillis().toString(),
        )

        val uiState = FormOptionEditUiState(
            valueType = ValueType.Datetime,
            dateTimeValue = LocalDateTime.now().toString(),
            isSubmitEnabled = true,
        )

        FormOptionEditScreen(
            intent = intent,
            uiState = uiState,
            onPrimaryAction = FormOptionEditSingletons::onPrimaryAction,
            onSecondaryAction = FormOptionEditSingletons::onSecondaryAction,
            onPrimaryTextChange = FormOptionEditSingletons::onPrimaryTextChange,
            onSecondaryTextChange = FormOptionEditSingletons::onSecondaryTextChange,
            onHintTextChange = FormOptionEditSingletons::onHintTextChange,
            onToggleChange = FormOptionEditSingletons::onToggleChange,
            onSupportingClick = FormOptionEditSingletons::onSupportingClick,
            onDismissClick = FormOptionEditSingletons::onDismissClick,
            onClearClick = FormOptionEditSingletons::onClearClick,
            onLeadingIconClick = FormOptionEditSingletons::onLeadingIconClick,
            onTrailingIconClick = FormOptionEditSingletons::onTrailingIconClick,
            onSelectClick = FormOptionEditSingletons::onSelectClick,
        )
    }
}
