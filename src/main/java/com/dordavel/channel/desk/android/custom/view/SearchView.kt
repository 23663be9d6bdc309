/*
 * Wraps an input field as a search box that reports every text change twice: synchronously to
 * onTextChangeListener, and into valueSubject, from which debounceObservable is derived. Styled
 * attributes set the hint and decide whether the field requests focus when created.
 */
package com.dordavel.channel.desk.android.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewSearchInputBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import app.listener.WatchedTextListener
import app.res.ResourceIds
import res.StyleableAttrs

class SearchView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseComponent<ViewSearchInputBinding>(context, attrs, defStyleAttr) {

    /**
     * Starts with an empty string; each watched change is pushed in with onNext.
     */
    private val valueSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    /**
     * This is a getter, so every read calls debounce again with DEBOUNCE_TIME in milliseconds instead of
     * reusing one result.
     */
    val debounceObservable: Observable<String> get() = valueSubject.debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
    var value: String
        get() = binding.input.value
        set(value) {
            binding.input.setText(value)
        }

    var hint: String?
        get() = binding.input.hint?.toString()
        set(value) {
            binding.input.hint = value
        }

    var onTextChangeListener: ((String) -> Unit)? = null

    init {
        // Changes that arrive before a caller assigns onTextChangeListener reach only
        // valueSubject, because the callback is still null.
        binding.input.addTextWatcher(object : WatchedTextListener {

            override fun onWatchedTextChanged(s: String) {
                onTextChangeListener?.invoke(s)
                valueSubject.onNext(s)
            }
        })

        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.SearchInputView, 0, 0)

        try {
            // Without a hint attribute the default hint resource is used. autofocus defaults to
            // true, so the field takes focus unless the layout turns it off.
            binding.input.hint = context.getString(typedArray.getResourceId(StyleableAttrs.SearchInputView_hint, ResourceIds.defaultHint))

            val autofocus = typedArray.getBoolean(StyleableAttrs.SearchInputView_autofocus, true)

            if (autofocus) {
                binding.input.requestFocus()
            }
        } finally {
            typedArray.recycle()
        }

        // Consume the IME search action
        binding.input.editTextView.setOnEditorActionListener { v, actionId, _ ->
            return@setOnEditorActionListener actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    /**
     * Moves the caret after the last character; for example, text "abc" gives selection 3.
     */
    fun selectEnd() {
        binding.input.editTextView.apply {
            setSelection(text.length)
        }
    }

    companion object {

        private const val DEBOUNCE_TIME = 200L
    }
}
