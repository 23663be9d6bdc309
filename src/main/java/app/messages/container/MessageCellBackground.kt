/*
 * Maps each message cell state to a background color from the current theme. The getter is
 * composable because the colors come from the theme colors. Most kinds come in plain, pressed and
 * highlight variants, and Editing has only one.
 */
package app.messages.container

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.BezierTheme

/** Background colors of a message cell. */
enum class MessageCellBackground
{
	Normal,
	NormalPressed,
	NormalHighlight,

	Saved,
	SavedPressed,
	SavedHighlight,

	User,
	UserPressed,
	UserHighlight,

	Whisper,
	WhisperPressed,
	WhisperHighlight,

	Medium,
	MediumPressed,
	MediumHighlight,

	Editing,
	;

	/** The theme [Color] of this background. */
	val color: Color @Composable get() = when ( this )
	{
		Normal          ->  BezierTheme.colorsV3.normalBackground
		NormalPressed   ->  BezierTheme.colorsV3.pressedBackground
		NormalHighlight ->  BezierTheme.colorsV3.highlightBackground

		Saved           ->  BezierTheme.colorsV3.savedBackground
		SavedPressed    ->  BezierTheme.colorsV3.savedPressedBackground
		// SavedHighlight uses the same color as SavedPressed; Whisper and Medium highlights also
		// reuse their pressed colors.
		SavedHighlight  ->  BezierTheme.colorsV3.savedPressedBackground

		User            ->  BezierTheme.colorsV3.userBackground
		// User pressed and highlight both use the shared highlight background, not a user-specific
		// color.
		UserPressed     ->  BezierTheme.colorsV3.highlightBackground
		UserHighlight   ->  BezierTheme.colorsV3.highlightBackground

		Whisper         ->  BezierTheme.colorsV3.whisperBackground
		WhisperPressed  ->  BezierTheme.colorsV3.whisperPressedBackground
		WhisperHighlight->  BezierTheme.colorsV3.whisperPressedBackground

		Medium          ->  BezierTheme.colorsV3.mediumBackground
		MediumPressed   ->  BezierTheme.colorsV3.mediumPressedBackground
		MediumHighlight ->  BezierTheme.colorsV3.mediumPressedBackground

		// Editing reuses the pressed background of normal cells.
		Editing         ->  BezierTheme.colorsV3.pressedBackground
	}
}
