/*
 * View helpers of the plug-in: padding a view by the system bars (as the window's insets arrive,
 * or at once from the root's current insets), running an action on each child of a group, and
 * giving a list one item decoration in place of those it had.
 */
@file:JvmName("ViewExtensionsKt")

package io.channel.plugin.android.extension

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView

/**
 * The view keeps the padding it had and adds the system bars' heights on the sides asked for,
 * each time the window's insets change.
 */
fun View.applyWindowSystemBarPadding(isApplyTopPadding: Boolean, isApplyBottomPadding: Boolean) {
    val top = paddingTop
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(
            top = if (isApplyTopPadding) top + bars.top else top,
            bottom = if (isApplyBottomPadding) bottom + bars.bottom else bottom
        )
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * Pads the view by the system bars of the root's current insets; without insets yet, nothing
 * changes.
 */
fun View.applyRootWindowSystemBarPadding(isApplyTopPadding: Boolean, isApplyBottomPadding: Boolean) {
    val bars = ViewCompat.getRootWindowInsets(this)?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: return
    updatePadding(
        top = if (isApplyTopPadding) bars.top else paddingTop,
        bottom = if (isApplyBottomPadding) bars.bottom else paddingBottom
    )
}

fun ViewGroup.loopChild(action: (View) -> Unit) {
    children.toList().forEach(action)
}

fun RecyclerView.setItemDecoration(decoration: RecyclerView.ItemDecoration) {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
    addItemDecoration(decoration)
}
