/*
 * Supplies fixed pieces of the form editor UI as composable lambdas stored on a singleton object,
 * so callers can pass them into slots instead of building them inline. Each lambda looks up a key
 * in the Defaults string tree and passes it through translate during composition, so the text is
 * read again on every recomposition. The field and option sections each pair a padded label with a
 * description lambda that needs a Marker receiver. The lambdas share no state and can be invoked
 * in any order.
 */
package com.dordavel.channel.desk.android.feature.form

import androidx.compose.foundation.layout.padding
import app.icons.ChevronDown
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Marker
import app.bezier.component.description
import app.bezier.component.SectionLabel as sectionLabel
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

/** Composable lambdas shared by the form editor screen. */
object FormEditorComposables {

    /**
     * Shows the form editor title through the scope's default text implementation, so its styling
     * comes from the caller's SingleLineTextScope and not from this lambda.
     */
    val globalNavigationLambda: @Composable SingleLineTextScope.() -> Unit = {
        // The navigation scope is handed on as the last argument.
        SingleLineTextScope.text(
            text = translate(Defaults.desk().settings().formEditor().title()),
            scope = this
        )
    }

    /**
     * All four section labels use the same 10dp horizontal padding, so change them together to
     * keep the headings aligned.
     */
    val paddedTextLambda: @Composable () -> Unit = {
        sectionLabel(
            text = translate(Defaults.desk().settings().formEditor().headerSection().label()),
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }

    /**
     * Plain Text with theme defaults, showing the common action label.
     */
    val textFieldLambda: @Composable () -> Unit = {
        Text(
            text = translate(Defaults.common().actions().label())
        )
    }

    /**
     * Sets the text color and 16sp size directly rather than inheriting them from the surrounding
     * style.
     */
    val labelTextFieldLambda: @Composable () -> Unit = {
        Text(
            text = translate(Defaults.desk().settings().formEditor().placeholder()),
            color = BezierTheme.colorsV3.textColor,
            fontSize = 16.sp
        )
    }

    val paddedBodyTextLambda: @Composable () -> Unit = {
        sectionLabel(
            text = translate(Defaults.desk().settings().formEditor().fieldSection().label()),
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }

    /**
     * Needs a Marker receiver, so it can only be invoked inside a Marker scope.
     */
    val sectionGroupLambda: @Composable Marker.() -> Unit = {
        description(
            text = translate(Defaults.desk().settings().formEditor().fieldSection().description())
        )
    }

    val paddedCaptionLambda: @Composable () -> Unit = {
        sectionLabel(
            text = translate(Defaults.desk().settings().formEditor().optionSection().label()),
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }

    val sectionGroupTitleLambda: @Composable Marker.() -> Unit = {
        description(
            text = translate(Defaults.desk().settings().formEditor().optionSection().description())
        )
    }

    val paddedSubtitleLambda: @Composable () -> Unit = {
        sectionLabel(
            text = translate(Defaults.desk().settings().formEditor().extraSection().label()),
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }

    /**
     * Draws a 24dp chevron-down icon tinted with the theme icon color, and because
     * contentDescription is null, accessibility services treat it as decorative.
     */
    val dividerLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ThemeDefaults.ChevronDown.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colorsV3.iconColor
        )
    }
}
