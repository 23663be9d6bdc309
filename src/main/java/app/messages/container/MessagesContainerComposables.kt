/*
 * Builds three dialog composables, each showing a ChannelDialog with a translated title, a
 * translated header and a single OK button. Each dialog lambda takes the caller's dismiss callback
 * and passes it both to ChannelDialog and to the OK button. Each dialog is paired with two text
 * lambdas that read their strings from Defaults and color them with the theme's text color.
 */
package app.messages.container

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.bezier.component.ButtonScope
import app.bezier.component.ChannelDialog
import app.dialog.presets.showOkButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

object MessagesContainerComposables
{
	// Title of titleDialogLambda, taken from the container dialog entries of Defaults.
	val titleTextLambda: @Composable () -> Unit = {
		Text( text= translate( Defaults.instance.containerDialog().title()),
			color = BezierTheme.colorsV3.textColor)
	}

	val headerTextLambda: @Composable () -> Unit = {
		Text( text= translate( Defaults.instance.containerDialog().message()),
			color = BezierTheme.colorsV3.textColor)
	}

	// remember keyed on onDismiss keeps one configure lambda across recompositions while the
	// callback is unchanged, so ChannelDialog gets a stable argument; a new onDismiss rebuilds it,
	// so the OK button always calls the current callback.
	val titleDialogLambda: @Composable (onDismiss: () -> Unit) -> Unit = { onDismiss ->
		val configure= remember( onDismiss )
		{
			{ buttonScope: ButtonScope ->
				buttonScope.showOkButton( onDismiss )
			}
		}
		ChannelDialog(
			onDismissRequest= onDismiss,
			title= titleTextLambda,
			message = headerTextLambda,
			buttons = configure
		)
	}

	// Title of defaultDialogLambda, taken from the default dialog entries of Defaults.
	val quaternaryTextLambda: @Composable () -> Unit = {
		Text( text= translate( Defaults.instance.dialogs().defaultDialog().title()),
			color = BezierTheme.colorsV3.textColor)
	}

	val primaryTextLambda: @Composable () -> Unit = {
		Text( text= translate( Defaults.instance.dialogs().defaultDialog().message()),
			color = BezierTheme.colorsV3.textColor)
	}

	// Built the same way as titleDialogLambda, using the default dialog texts.
	val defaultDialogLambda: @Composable (onDismiss: () -> Unit) -> Unit = { onDismiss ->
		val configure= remember( onDismiss )
		{
			{ buttonScope: ButtonScope ->
				buttonScope.showOkButton( onDismiss )
			}
		}
		ChannelDialog(
			onDismissRequest= onDismiss,
			title= quaternaryTextLambda,
			message = primaryTextLambda,
			buttons = configure
		)
	}

	// Title of dialogLambda, taken from the secondary dialog entries of Defaults.
	val tertiaryTextLambda: @Composable () -> Unit = {
		Text( text= translate( Defaults.instance.dialogs().secondaryDialog().title()),
			color = BezierTheme.colorsV3.textColor)
	}

	val secondaryTextLambda: @Composable () -> Unit = {
		Text( text= translate( Defaults.instance.dialogs().secondaryDialog().message()),
			color = BezierTheme.colorsV3.textColor)
	}

	// Built the same way as titleDialogLambda, using the secondary dialog texts.
	val dialogLambda: @Composable (onDismiss: () -> Unit) -> Unit = { onDismiss ->
		val configure= remember( onDismiss )
		{
			{ buttonScope: ButtonScope ->
				buttonScope.showOkButton( onDismiss )
			}
		}
		ChannelDialog(
			onDismissRequest= onDismiss,
			title= tertiaryTextLambda,
			message = secondaryTextLambda,
			buttons = configure
		)
	}
}
