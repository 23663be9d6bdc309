/*
 * Reacts to a drop event by asking DragPermissionRequester for URI permissions. This only happens
 * when the dropped clip holds at least one content-scheme URI. The receiving node must still be
 * attached, and a hosting Activity must be found by walking the view's context wrappers.
 */
package app.content

import android.app.Activity
import android.content.ClipData
import android.content.ContentResolver
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireView
import compat.DragPermissionRequester
import dragdrop.DropEvent
import dragdrop.toAndroidDragEvent

fun DelegatableNode.handleReceiveContent(event: DropEvent) {
    if(event.toAndroidDragEvent().clipData.containsContentUri().not()){
        return
    }

    if(!node.isAttached){
        // Not attached
        return
    }

    // Without a hosting Activity, the request is skipped.
    val activity = this.requireView().findActivity() ?: return

    DragPermissionRequester.request(activity, event.toAndroidDragEvent())
}

private fun ClipData.containsContentUri(): Boolean {
    val clipData = this
    for (i in 0 until clipData.itemCount) {
        val item = clipData.getItemAt(i)
        // Items without a URI are skipped, and the first content-scheme item returns true at once.
        if (item.uri?.scheme == ContentResolver.SCHEME_CONTENT) {
            return true
        }
    }

    return false
}

private fun View.findActivity(): Activity? {
    var context = context
    // Walks baseContext links because a view's context may wrap the Activity several layers deep.
    // It returns null once a non-wrapper context is reached.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
