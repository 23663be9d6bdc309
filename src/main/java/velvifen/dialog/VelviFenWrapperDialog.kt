/*
 * Builds a bottom-sheet dialog whose entire content is a Compose tree showing the desk screen.
 * onCreate finds the hosting activity, so the DeskViewModel it fetches is shared with that
 * activity instead of being owned by the dialog. While the composition lives, the model is flagged
 * as shown in a dialog. The tree stacks a drag handle, a navigation bar with dismiss, title and
 * action slots, the screen itself, and a bottom inset spacer.
 */
package velvifen.dialog

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import feature.main2.ui.MainNavigationBar
import dialog.sheet.BaseBottomSheetDialog2
import dialog.DialogController
import dialog.LocalDialogController
import app.extensions.findActivity
import app.icons.ChevronDown
import app.res.DialogThemes
import app.velvifen.VelviFenViewModel
import app.velvifen.VelviFenNavigationButtons
import app.velvifen.VelviFenScreen
import app.velvifen.VelviFenNavigationControls
import app.velvifen.rememberVelviFenNavigationState
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

/**
 * The given context is wrapped in the dialog theme before reaching the base class, so every view
 * built from this dialog's context uses that theme.
 */
class VelviFenWrapperDialog(context: Context) : BaseBottomSheetDialog2<VelviFenWrapperDialog>(ContextThemeWrapper(context, DialogThemes.wrapper)) {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The dialog must be created from a context that leads to an AppCompatActivity, because
		// both the !! and the cast throw otherwise.
		val activity = context.findActivity()!!
		val disposableActivity = activity as AppCompatActivity

		val composeView = ComposeView(context)
		// Dismissing the sheet detaches the view, which disposes the composition and so runs the
		// onDispose below.
		composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
		composeView.setContent {
			// the view model is scoped to the hosting activity
			val deskViewModel = hiltViewModel<VelviFenViewModel>(disposableActivity)
			val navigationState = rememberVelviFenNavigationState(deskViewModel)
			BezierTheme {
				// remember keeps a single DialogController for the life of this composition, so
				// recompositions hand nested content the same instance.
				CompositionLocalProvider(LocalDialogController provides remember { DialogController() }) {
					// The Unit key runs the effect once per composition, which keeps the flag true
					// for exactly as long as the sheet content exists.
					DisposableEffect(Unit) {
						deskViewModel.setPanelVisible(true)
						onDispose { deskViewModel.setPanelVisible(false) }
					}
					Column(
						modifier = Modifier
							.fillMaxSize()
							.background(BezierTheme.colors.background)
					) {
						Spacer(modifier = Modifier.height(5.dp))
						// drag handle of the bottom sheet
						Row(
							modifier = Modifier.fillMaxWidth(),
							horizontalArrangement = Arrangement.Center
						) {
							Box(
								modifier = Modifier
									.width(36.dp)
									.height(5.dp)
									.background(Color(0x4D3C3C43), RoundedCornerShape(2.5.dp))
							)
						}
						Spacer(modifier = Modifier.height(4.dp))
						MainNavigationBar(
							Modifier
								.background(BezierTheme.colors.background)
								.fillMaxWidth(),
							{
								// Clipping before clickable keeps the ripple circular, and padding
								// after it widens the touch area to 8 + 24 + 8 = 40dp.
								Icon(
									BezierIcons.ChevronDown.imageVector,
									null,
									Modifier
										.clip(CircleShape)
										.clickable { dismiss() }
										.padding(8.dp)
										.size(24.dp),
									BezierTheme.colors.iconPrimary
								)
							},
							{
								VelviFenNavigationControls(navigationState.chatName)
							},
							{
								// The first action opens the chat history through the navigation
								// state, and the second starts a new chat on the view model with
								// both arguments null.
								VelviFenNavigationButtons(
									{ navigationState.launch() },
									{ deskViewModel.initialize(null, null) }
								)
							}
						)
						// the content decides whether the sheet may be dragged
						VelviFenScreen(
							{ draggable -> behavior.setDraggable(draggable) },
							Modifier.weight(1f),
							deskViewModel
						)
						// union takes the larger inset on each side, so a 48dp navigation bar
						// gives 48dp and a 20dp one gives the 34dp floor.
						Spacer(
							modifier = Modifier.windowInsetsBottomHeight(
								WindowInsets.navigationBars.union(WindowInsets(bottom = 34.dp))
							)
						)
					}
				}
			}
		}

		// The view is added only after its content is set, and composition begins once it is
		// attached to the window.
		addContentView(composeView)
	}

}
