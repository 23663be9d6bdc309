/*
 * Extends the AppCompat edit text with its own listener lists. Text changes go to
 * WatchedTextListener instances and selection changes to RangeListener instances, except while
 * setTextWithBlock raises suppressListeners. Both lists are kept when the view detaches. Focus
 * search is narrowed to views that are focusable, visible and enabled, and dispatchKeyEvent turns
 * one focus-search crash into a Crashlytics report.
 */
package com.dordavel.channel.desk.android.custom.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.listener.RangeListener
import app.listener.WatchedTextListener

class WatchedEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /**
     * Nullable although it is created in init and kept while the view detaches and attaches again;
     * every use goes through a null check.
     */
    private var listeners: ArrayList<WatchedTextListener>? = null

    private var selectionListeners: ArrayList<RangeListener>? = null

    /**
     * True only while setTextWithBlock is inside setText; both change callbacks check it.
     */
    private var suppressListeners = false

    init {
        initListeners()
    }

    private fun isViewFocusable(v: View): Boolean {
        return v.isFocusable
                && v.visibility == View.VISIBLE
                && v.isEnabled
    }

    private fun initListeners() {
        listeners = ArrayList()
        selectionListeners = ArrayList()
    }

    /**
     * Null listeners and ones already present, compared by equals through indexOf, are ignored. A
     * newly added listener is called at once with the current text, so it starts in sync.
     */
    fun addWatchedListener(listener: WatchedTextListener?) {
        if (listener != null && (listeners?.indexOf(listener) ?: -1) < 0) {
            listeners?.add(listener)
            listener.onWatchedTextChanged(text.toString())
        }
    }

    fun hasText(): Boolean {
        return !this.isEmpty()
    }

    // Swallows the framework crash raised when focus search lands on a view that cannot take focus
    @SuppressLint("WrongConstant")
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return try {
            super.dispatchKeyEvent(event)
        } catch (e: IllegalStateException) {
            val message = e.message
            // Only this one message is swallowed; any other IllegalStateException is rethrown.
            // Returning true marks the key event as handled.
            if (message != null && message.contains("focus search returned a view")) {
                kotlin.run {
                    val v = focusSearch(View.FOCUS_FORWARD)
                    if (v != null && v != this) {
                        FirebaseCrashlytics.getInstance().log("View Focusable : ${isViewFocusable(v)}")
                    }
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                true
            } else {
                throw e
            }
        }
    }

    override fun focusSearch(direction: Int): View? {
        return super.focusSearch(direction).let {
            when {
                // A result that is another view but fails isViewFocusable becomes null, meaning no
                // next view; a result that is this view or null passes through unchanged.
                it != this && it != null && !isViewFocusable(it) -> {
                    return@let null
                }
                else -> {
                }
            }

            it
        }
    }

    fun getString(): String {
        return this.text.toString()
    }

    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(getString())
    }

    override fun onSelectionChanged(start: Int, end: Int) {
        super.onSelectionChanged(start, end)
        if (!suppressListeners) {
            selectionListeners?.forEach {
                it.onRange(start, end)
            }
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        when {
            !suppressListeners -> listeners?.forEach {
                it.onWatchedTextChanged(text.toString())
            }
        }
    }

    fun setTextWithBlock(text: String) {
        suppressListeners = true
        // Any onTextChanged or onSelectionChanged raised by this setText skips the listeners,
        // because the flag is set until it returns.
        setText(text)
        suppressListeners = false
    }
}
