/*
 * Stand-in for the Compose bottom sheet dialog library (com.holix.android:bottomsheetdialog-compose,
 * not served here), written from what this app calls: a composable that shows its content in a
 * Material BottomSheetDialog, whose BottomSheetBehavior does the sheet's work (state, half-expanded
 * ratio, skipping the collapsed state, maximum height, dragging); the dialog's window may reach
 * under the status bar.
 */
package com.holix.android.bottomsheetdialog.compose

import android.graphics.Color
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog as MaterialBottomSheetDialog

/**
 * How the sheet behaves: the state it opens in, its half-expanded ratio and its height limit.
 * [skipPartiallyExpanded] has a dragged-down expanded sheet hide instead of stopping part-way, and
 * [shouldIncludeStatusBar] lets the sheet's window draw under the status bar.
 */
class BottomSheetBehaviorProperties(
    val state: State = State.Collapsed,
    val maxHeight: Size = Size.NotSet,
    val halfExpandedRatio: Float = 0.5f,
    val skipCollapsed: Boolean = false,
    val isDraggable: Boolean = true,
    val skipPartiallyExpanded: Boolean = false,
    val shouldIncludeStatusBar: Boolean = false,
) {
    enum class State { Expanded, HalfExpanded, Collapsed }

    /** A size in pixels; [NotSet] leaves the sheet unbounded. */
    class Size(val value: Int) {
        companion object {
            val NotSet = Size(-1)
        }
    }
}

/** How the dialog is dismissed, and the behavior of its sheet. */
class BottomSheetDialogProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val behaviorProperties: BottomSheetBehaviorProperties = BottomSheetBehaviorProperties(),
)

/**
 * Shows [content] in a bottom sheet dialog while this composable is in the composition.
 * [onDismissRequest] runs when the user cancels the sheet: back press, tap outside or drag down.
 */
@Composable
fun BottomSheetDialog(
    onDismissRequest: () -> Unit,
    properties: BottomSheetDialogProperties = BottomSheetDialogProperties(),
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    val parentComposition = rememberCompositionContext()
    val currentContent by rememberUpdatedState(content)
    val currentOnDismissRequest by rememberUpdatedState(onDismissRequest)
    val dialog = remember(view) {
        MaterialBottomSheetDialog(view.context).apply {
            setContentView(
                ComposeView(context).apply {
                    setParentCompositionContext(parentComposition)
                    setContent { currentContent() }
                }
            )
            setOnCancelListener { currentOnDismissRequest() }
        }
    }

    DisposableEffect(dialog) {
        dialog.applyProperties(properties)
        // The sheet opens in the given state; after that, the user moves it.
        dialog.behavior.state = when (properties.behaviorProperties.state) {
            BottomSheetBehaviorProperties.State.Expanded -> BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehaviorProperties.State.HalfExpanded -> BottomSheetBehavior.STATE_HALF_EXPANDED
            BottomSheetBehaviorProperties.State.Collapsed -> BottomSheetBehavior.STATE_COLLAPSED
        }
        dialog.show()
        // The content draws its own surface, so the sheet's container stays transparent.
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
        onDispose { dialog.dismiss() }
    }

    SideEffect { dialog.applyProperties(properties) }
}

private fun MaterialBottomSheetDialog.applyProperties(properties: BottomSheetDialogProperties) {
    // A dialog that can't be cancelled by back press can't be cancelled by a tap outside either.
    if (properties.dismissOnBackPress) {
        setCancelable(true)
        setCanceledOnTouchOutside(properties.dismissOnClickOutside)
    } else {
        setCancelable(false)
    }
    val behaviorProperties = properties.behaviorProperties
    behavior.apply {
        // The half-expanded state is only used when the sheet doesn't fit its contents.
        isFitToContents = behaviorProperties.state != BottomSheetBehaviorProperties.State.HalfExpanded
        halfExpandedRatio = behaviorProperties.halfExpandedRatio
        skipCollapsed = behaviorProperties.skipCollapsed || behaviorProperties.skipPartiallyExpanded
        maxHeight = behaviorProperties.maxHeight.value
        isDraggable = behaviorProperties.isDraggable
    }
    if (behaviorProperties.shouldIncludeStatusBar) {
        window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
    }
}
