/*
 * Wraps an EditText with an underline divider and an optional row of icon buttons: a clear button
 * and a pair of show/hide password toggles. XML attributes read in initAttributes set up the text
 * field, the underline and those buttons; each unset attribute falls back to the EditText's
 * current value. A focus listener and a text watcher both keep the clear button visible only when
 * the field has focus and holds non-blank text. Any extra button is created through addIconButton,
 * which adds it to layoutActionItem and reports clicks with this component as the argument.
 */
package com.dordavel.channel.desk.android.custom.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewActionEditTextBinding
import app.extensions.ifTrue
import app.extensions.setTint
import app.listener.WatchedTextListener
import app.res.SummaryPanel
import app.resources.ColorIds
import app.resources.DrawableIds
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.util2.FormatUtils2
import app.util2.ResUtils2

class ChEditText(context: Context, attrs: AttributeSet?)
    : BaseComponent<ViewActionEditTextBinding>(context, attrs) {

    /**
     * Holds the latest watched text and publishes each change through textChangesObservable.
     */
    private val textChangesSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    /**
     * Stays null unless the showClearButton attribute is true; the listeners check for null before
     * using it.
     */
    var buttonClear: AppCompatImageView? = null
    private var showPasswordButton: AppCompatImageView? = null
    private var hidePasswordButton: AppCompatImageView? = null

    val textChangesObservable: Observable<String>
        get() = textChangesSubject
    val editTextView: EditText
        get() = binding.editText
    var hint: CharSequence?
        get() = binding.editText.hint
        set(hint) { binding.editText.hint = hint }
    var inputType: Int
        get() = binding.editText.inputType
        set(type) { binding.editText.inputType = type }
    val value: String
        get() = binding.editText.getString()
    /**
     * Only zero versus non-zero matters here: 0 hides the divider and any other value shows it.
     * The default is 1dp converted to pixels.
     */
    var underlineWidth: Int = FormatUtils2.dpToPxContext(getContext(), 1)
        set(width) {
            field = width
            if (width != 0) {
                binding.viewTopDivider.visibility = VISIBLE
            } else {
                binding.viewTopDivider.visibility = GONE
            }
        }
    private val actionViews = ArrayList<View>()

    init {
        initAttributes(context, attrs)
    }

    fun setSelection(index: Int) {
        binding.editText.setSelection(index)
    }

    fun setText(text: String?) {
        binding.editText.setText(text)
    }

    fun setTextWithBlock(text: String) {
        binding.editText.setTextWithBlock(text)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, SummaryPanel.ChEditText, 0, 0).apply {
            try {
                with(binding.editText) {
                    setText(getString(SummaryPanel.ChEditText_text))
                    setTextColor(getColor(SummaryPanel.ChEditText_textColor, currentTextColor))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(SummaryPanel.ChEditText_textSize, getTextSize()))
                    setLineSpacing(getDimension(SummaryPanel.ChEditText_lineSpacing, getLineSpacingExtra()), 1f)
                    setHint(getText(SummaryPanel.ChEditText_hint))
                    setHintTextColor(getColor(SummaryPanel.ChEditText_hintTextColor, getCurrentHintTextColor()))
                    // The attribute string goes to TruncateAt.valueOf, so it must exactly match an
                    // enum constant name such as END; otherwise valueOf throws
                    // IllegalArgumentException.
                    getText(SummaryPanel.ChEditText_ellipsize).takeIf { hasValue(SummaryPanel.ChEditText_ellipsize) }?.also { charSequence: CharSequence ->
                        setEllipsize(TextUtils.TruncateAt.valueOf(charSequence.toString()))
                    }
                    setMaxLines(getInt(SummaryPanel.ChEditText_maxLines, getMaxLines()))
                    setSingleLine(getBoolean(SummaryPanel.ChEditText_singleLine, false))
                    setImeOptions(getInt(SummaryPanel.ChEditText_imeOptions, getImeOptions()))
                    // The fallback is this component's inputType property, which reads the
                    // EditText's current type.
                    setInputType(getInt(SummaryPanel.ChEditText_inputType, inputType))
                    // Gaining or losing focus recolors the underline and shows or hides the clear
                    // button.
                    setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
                        binding.viewTopDivider.setBackgroundColor(
                            hasFocus.ifTrue(
                                ResUtils2.getColorFromContext(
                                    context,
                                    ColorIds.underlineFocused
                                ),
                                ResUtils2.getColorFromContext(context, ColorIds.underlineUnfocused)
                            )
                        )
                        // This listener is installed before buttonClear can be created below, so
                        // it can run while buttonClear is null.
                        if (buttonClear != null) {
                            if (hasFocus && !value.isBlank()) {
                                buttonClear!!.visibility = VISIBLE
                            } else {
                                buttonClear!!.visibility = GONE
                            }
                        }
                    }
                }
                // getDimensionPixelOffset truncates the dimension to whole pixels; assigning it
                // runs the setter, which toggles the divider.
                underlineWidth = getDimensionPixelOffset(SummaryPanel.ChEditText_underlineWidth, underlineWidth)
                if (getBoolean(SummaryPanel.ChEditText_showClearButton, false)) {
                    // A 20dp clear button; tapping it empties the field, and the watcher below
                    // then hides the button because the text is blank.
                    buttonClear = addIconButton(
                        ResUtils2.getDrawableFromContext(context, DrawableIds.clearIcon),
                        20
                    ) {
                        this@ChEditText.setText("")
                    }
                }
                // Keeps the clear button in step with typing, using the same
                // focus-and-non-blank rule as the focus listener, and publishes every change.
                addTextWatcher(object: WatchedTextListener {
                    override fun onWatchedTextChanged(s: String) {
                        if (buttonClear != null) {
                            if (binding.editText.isFocused && !s.isBlank()) {
                                buttonClear!!.visibility = VISIBLE
                            } else {
                                buttonClear!!.visibility = GONE
                            }
                        }
                        textChangesSubject.onNext(s)
                    }
                })
                // This is an exact match on class text with the password variation (1 | 0x80 =
                // 129), so an inputType with any extra flag gets no toggle buttons.
                if ((InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) == inputType) {
                    showPasswordButton = addIconButton(
                        ResUtils2.getDrawableFromContext(context, DrawableIds.showPasswordIcon),
                        24
                    ) {
                        this@ChEditText.showPlainText()
                    }
                    hidePasswordButton = addIconButton(
                        ResUtils2.getDrawableFromContext(context, DrawableIds.hidePasswordIcon),
                        24
                    ) {
                        this@ChEditText.showMaskedText()
                    }
                    // Only the show button is visible at first, matching the masked text.
                    if (hidePasswordButton != null) {
                        hidePasswordButton!!.visibility = GONE
                    }
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * The caret position is saved before the inputType change and put back after it, so the cursor
     * stays where the user left it.
     */
    private fun showPlainText() {
        val position: Int = binding.editText.getSelectionEnd()
        // The visible-password variation shows the characters without masking, and the buttons
        // swap so only hide is shown.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        setSelection(position)
        if (showPasswordButton != null) {
            showPasswordButton!!.visibility = GONE
        }
        if (hidePasswordButton != null) {
            hidePasswordButton!!.visibility = VISIBLE
        }
    }

    /**
     * Reverses showPlainText by masking the text again, restoring the caret and showing only the
     * show button.
     */
    private fun showMaskedText() {
        val position: Int = binding.editText.getSelectionEnd()
        inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        setSelection(position)
        if (showPasswordButton != null) {
            showPasswordButton!!.visibility = VISIBLE
        }
        if (hidePasswordButton != null) {
            hidePasswordButton!!.visibility = GONE
        }
    }

    /**
     * Creates a square button of size dp, adds it after any existing buttons in layoutActionItem
     * and makes the container visible. The button is returned so callers can change its
     * visibility.
     */
    fun addIconButton(
        drawable: Drawable?,
        size: Int,
        onClickListener: ((ChEditText) -> Unit)?
    ): AppCompatImageView {
        binding.layoutActionItem.visibility = VISIBLE
        val actionButton = AppCompatImageView(context)
        val lp = ViewGroup.MarginLayoutParams(
            FormatUtils2.dpToPxContext(actionButton.context, size),
            FormatUtils2.dpToPxContext(actionButton.context, size)
        )
        // A 12dp start margin spaces each button from the view before it.
        lp.marginStart = FormatUtils2.dpToPxContext(actionButton.context, 12)
        actionButton.layoutParams = lp
        actionButton.setImageDrawable(drawable)
        actionButton
            .setTint(ResUtils2.getColorFromContext(actionButton.context, ColorIds.actionIconTint))
        // The callback receives this ChEditText rather than the clicked view, and a null callback
        // makes the click do nothing.
        actionButton.setOnClickListener { v: View? ->
            onClickListener?.invoke(this@ChEditText)
        }
        binding.layoutActionItem.addView(actionButton)
        // Every button created here is kept in actionViews as well as in the container.
        actionViews.add(actionButton)
        return actionButton
    }

    /**
     * The listener is passed unchanged to the EditText's addWatchedListener.
     */
    fun addTextWatcher(listener: WatchedTextListener?) {
        binding.editText.addWatchedListener(listener)
    }

    fun focusEditText()
    {
        // Requests focus on the inner EditText, which runs the focus listener and updates the
        // underline color and clear button.
        binding.editText.requestFocus()
    }

    companion object
}
