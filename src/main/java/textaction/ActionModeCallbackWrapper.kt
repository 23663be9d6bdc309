/*
 * Adapts an ActionModeCallback to the platform's ActionMode.Callback2 so a floating action mode
 * can be driven by it. Each lifecycle call is forwarded to the wrapped callback, with only the
 * destroy call dropping the ActionMode argument, and the callback's float content rectangle is
 * copied into the framework's integer Rect.
 */
package textaction

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

class ActionModeCallbackWrapper(private val callback: ActionModeCallback) : ActionMode.Callback2() {
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return callback.onActionItemClicked(mode, item)
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        return callback.onCreateActionMode(mode, menu)
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        return callback.onDestroyActionMode()
    }

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect?) {
        val rect = callback.contentRect
        // toInt truncates toward zero, so a left of 10.7 becomes 10, and a null outRect is left
        // unfilled.
        outRect?.set(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return callback.onPrepareActionMode(mode, menu)
    }
}
