/*
 * Implements a styled single- or multi-line text input that wraps the EditText and its companion
 * views held in `binding`: an error label, an icon, a clear button, a read-only click overlay, and
 * left and right slot containers. The init block reads the XML styled attributes and assigns them
 * to properties, and each property setter pushes its value into the views, so most state lives in
 * those views. Every text change runs through one TextWatcher. That watcher updates the clear
 * button, calls `onTextChangeListener`, emits into `textSubject` and resets `error`. Error and
 * focus changes both end in `updateBorderColors`, which picks border colours from the current
 * `type`.
 */
package com.dordavel.channel.desk.android.component.mondrian.textfield

import android.content.Context
import android.text.Editable
import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_PHONE
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
import android.text.InputType.TYPE_NUMBER_FLAG_SIGNED
import android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
import android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE
import android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
import android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
import android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.view.inputmethod.EditorInfo.IME_ACTION_GO
import android.view.inputmethod.EditorInfo.IME_ACTION_NEXT
import android.view.inputmethod.EditorInfo.IME_ACTION_NONE
import android.view.inputmethod.EditorInfo.IME_ACTION_PREVIOUS
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import android.view.inputmethod.EditorInfo.IME_ACTION_SEND
import android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED
import android.widget.FrameLayout

import com.dordavel.channel.desk.android.R
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ComponentMondrianTextFieldBinding

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import app.util2.FormatUtils2
import app.util2.ResUtils2

import com.dordavel.channel.plugin.android.util.io.Keyboard

class TextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ComponentMondrianTextFieldBinding>(context, attrs, defStyleAttr) {

    /**
     * A null Editable reads as "". The setter goes through setText, so it fires the text watcher,
     * which emits to `textSubject` and clears `error`.
     */
    var text: String
        get() = binding.input.text?.toString() ?: ""
        set(value) {
            binding.input.setText(value)
        }

    /**
     * Null hides the error label and non-null shows it with the message. The borders are
     * recoloured on every assignment because the colour choice depends on whether an error is
     * present.
     */
    var error: String? = null
        set(value) {
            field = value
            value.let {
                if (it == null)
                    binding.label.visibility = View.GONE
                else {
                    binding.label.visibility = View.VISIBLE
                    binding.label.text = it
                }
            }
            updateBorderColors()
        }

    /**
     * Zero means no icon and hides the view; any other value is treated as a drawable resource id.
     */
    var icon: Int = 0
        set(value) {
            field = value
            if (value != 0) {
                binding.icon.visibility = View.VISIBLE
                binding.icon.setImageResource(value)
            } else {
                binding.icon.visibility = View.GONE
            }
        }

    var placeholder: String
        get() = binding.input.hint?.toString() ?: ""
        set(value) {
            binding.input.hint = value
        }

    /**
     * Read-only disables the EditText and shows the click overlay, so taps reach the listener
     * given to setOnClickWrapperListener. The clear button turns INVISIBLE rather than GONE, so it
     * keeps its space in the layout.
     */
    var readOnly: Boolean = false
        set(value) {
            field = value
            binding.input.isEnabled = (!value)
            if (value) binding.frame.visibility = View.VISIBLE
            else binding.frame.visibility = View.GONE
            if (!value && text.isNotEmpty()) binding.trailingIcon.visibility = View.VISIBLE
            else binding.trailingIcon.visibility = View.INVISIBLE
        }

    /**
     * The new mask replaces the whole inputType, so the multi-line bit is rebuilt from `maxLines`.
     * For example, Email with maxLines 3 becomes TYPE_CLASS_TEXT |
     * TYPE_TEXT_VARIATION_EMAIL_ADDRESS | TYPE_TEXT_FLAG_MULTI_LINE.
     */
    var inputType: InputType = InputType.Text
        set(value) {
            field = value

            // Assigning inputType can move the cursor, so the selection is saved here and restored
            // below. The selection values are negative when none is set, and that case is skipped.
            val start = binding.input.selectionStart
            val end = binding.input.selectionEnd

            val multiline = if (maxLines == 1) 0 else TYPE_TEXT_FLAG_MULTI_LINE
            binding.input.inputType = value.mask or multiline
            if (start >= 0 && end >= 0 && start <= end)
                binding.input.setSelection(start, end)
        }

    /**
     * Only the multi-line bit of the current inputType is toggled, so the class and variation
     * chosen through `inputType` survive. With maxLines 1 the bit is masked off with inv(); with
     * any other value it is OR-ed in.
     */
    var maxLines: Int = 1
        set(value) {
            field = value
            val type = if (value == 1) binding.input.inputType and TYPE_TEXT_FLAG_MULTI_LINE.inv()
            else binding.input.inputType or TYPE_TEXT_FLAG_MULTI_LINE
            binding.input.inputType = type
            binding.input.maxLines = value
        }

    /**
     * Sets the fill and the resting inner border colour. `updateBorderColors` also reads this
     * style for its focus and error colours.
     */
    private var type: FieldStyle = FieldStyle.PRIMARY
        set(value) {
            field = value
            binding.innerBorder.backColor = ResUtils2.getColor(context, field.backColorId)
            binding.innerBorder.borderColor = ResUtils2.getColor(context, field.borderColorId)
        }

    /**
     * Converts the size's dp values to pixels for the minimum height and the top and bottom
     * padding, keeping the horizontal padding. For example, L gives a 44dp minimum height and 7dp
     * vertical padding.
     */
    private var size: FieldSize = FieldSize.M
        set(value) {
            field = value
            binding.innerBorder.minimumHeight = FormatUtils2.dpToPx(context, field.minHeightDp)
            binding.section2.setPadding(
                binding.section2.paddingLeft,
                FormatUtils2.dpToPx(context, field.verticalPaddingDp),
                binding.section2.paddingRight,
                FormatUtils2.dpToPx(context, field.verticalPaddingDp)
            )
        }

    private var imeAction: ImeAction = ImeAction.Unspecified
        set(value) {
            field = value
            binding.input.imeOptions = value.action
        }

    var onTextChangeListener: ((String) -> Unit)? = null

    /**
     * Starts with "", so every subscriber at once gets the latest text, even before any typing.
     */
    private val textSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    /**
     * The renamed JVM getter keeps this Kotlin property from clashing with the inherited
     * View.getOnFocusChangeListener() in bytecode.
     */
    @get:JvmName("getOnFocusChangeListener_2")
    var onFocusChangeListener: ((TextField, Boolean) -> Unit)? = null

    /**
     * The previous watcher is removed before the new one is added, so only one watcher set through
     * this property is attached. Replacing it drops the watcher built in init, which stops the
     * clear-button, listener, stream and error updates.
     */
    var textWatcher: TextWatcher? = null
        set(value) {
            binding.input.removeTextChangedListener(field)
            field = value
            if (value != null) binding.input.addTextChangedListener(value)
        }

    var onClearClickListener: (() -> Unit)? = null


    init {

        // Lets child views draw outside their own bounds.
        clipChildren = false

        // Setting null text fires the watcher, which hides the clear button, emits "" and clears
        // the error before onClearClickListener runs.
        binding.trailingIcon.setOnClickListener { _ ->
            binding.input.setText(null)
            onClearClickListener?.invoke()
        }

        // Borders are recoloured before the user callback, so the callback sees the updated
        // visuals.
        binding.input.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            updateBorderColors()
            onFocusChangeListener?.invoke(this, hasFocus)
        }

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(ch: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(editable: Editable?) {}

            // The error is cleared last, so an error set inside onTextChangeListener for this same
            // change is wiped out straight away.
            override fun onTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {

                val text = cs?.toString() ?: ""

                val clearButton = binding.trailingIcon
                if (!readOnly && text.isNotEmpty()) clearButton.visibility = View.VISIBLE
                else clearButton.visibility = View.INVISIBLE

                onTextChangeListener?.invoke(text)
                textSubject.onNext(text)

                error = null
            }
        }

        // Attributes are read by their index in the styleable. The order matters: `type` is set
        // before anything that recolours borders, and `inputType` is set before `maxLines`.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextField,
            0, 0
        ).apply {

            try {
                type = FieldStyle.fromId(
                    getInt(
                        8,
                        type.value
                    )
                )

                size = FieldSize.fromId(
                    getInt(
                        7,
                        size.value
                    )
                )

                icon = getResourceId(0, icon)

                // `maxLines` is still 1 at this point, so no multi-line bit is added here. The
                // next line adds it if the XML asks for more lines.
                inputType = InputType.fromId(getInt(2, inputType.value))

                maxLines = getInt(3, 1)

                readOnly = getBoolean(5, false)

                imeAction =
                    ImeAction.fromId(
                        getInt(
                            1,
                            0
                        )
                    )
                // getString returns null when the attribute is absent; the `placeholder` getter
                // then reads it as "".
                binding.input.hint = getString(4)

                // Focus is requested and the keyboard shown only after all the other attributes
                // are applied.
                val autoFocus = getBoolean(6, false)
                if (autoFocus) {
                    requestEditorFocus()
                    Keyboard.open(context, binding.input)
                }

            } finally {
                // Runs in finally so the TypedArray is recycled even if reading an attribute
                // throws.
                recycle()
            }
        }
    }

    /**
     * Children declared in XML get SideLayoutParams, so their side attribute is parsed during
     * inflation.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams = SideLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams =
        SideLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun addChildToRoot(child: View, params: ViewGroup.LayoutParams) {
        // Only children with SideLayoutParams are placed, in the left or right slot. Any other
        // child is not added at all.
        when((params as? SideLayoutParams)?.side) {
            IconSide.LEFT -> addLeftView(child, params)
            IconSide.RIGHT -> addRightView(child, params)
            else -> return
        }
    }

    /**
     * Reads `side` from the first IngredientLayoutParams attribute. It defaults to RIGHT when the
     * attribute is missing or its value is unknown.
     */
    private class SideLayoutParams : FrameLayout.LayoutParams {
        var side: IconSide = IconSide.RIGHT
            private set

        constructor(width: Int, height: Int) : super(width, height)

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.IngredientLayoutParams,
                0, 0
            ).apply {
                try {
                    side = IconSide.fromId(
                        getInt(0, side.value)
                    )
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * Replaces whatever the left slot held. Index -1 appends the view, keeping the given layout
     * params.
     */
    fun addLeftView(view: View, layoutParams: ViewGroup.LayoutParams? = null) {
        binding.section1.apply {
            removeAllViews()
            if (layoutParams != null) addView(view, -1, layoutParams)
            else addView(view)
        }
    }

    fun addRightView(view: View, layoutParams: ViewGroup.LayoutParams? = null) {
        binding.section3.apply {
            removeAllViews()
            if (layoutParams != null) addView(view, -1, layoutParams)
            else addView(view)
        }
    }

    fun setOnClickWrapperListener(listener: OnClickListener?) {
        binding.frame.setOnClickListener(listener)
    }

    /**
     * Because `textSubject` replays its current value, a new subscriber gets "" or the latest text
     * through the same debounce. Typing "a" then "ab" within the delay emits only "ab".
     * distinctUntilChanged drops a value equal to the one emitted just before it.
     */
    fun observeTextDebounced(milliseconds: Long): Observable<String> {
        return textSubject
            // Empty text passes through at once; any other text waits for the delay.
            .debounce {
                if (it.isEmpty()) Observable.empty<Long>()
                else Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
            }
            .map { it.toString() }
            .distinctUntilChanged()
    }

    fun requestEditorFocus() {
        binding.input.requestFocus()
    }

    /**
     * The cursor moves to the end of the text before focus is requested; with null text only the
     * focus request runs.
     */
    fun focusAtEnd() {
        binding.input.text?.length?.also { binding.input.setSelection(it) }
        requestEditorFocus()
    }

    /**
     * Returns true when an error was set, so callers can combine the results of several field
     * checks. Focus is requested only for a non-null error with isForceFocus set.
     */
    fun setErrorAndFocus(error: String?, isForceFocus: Boolean): Boolean {
        this.error = error
        if (error != null && isForceFocus) {
            requestEditorFocus()
        }
        return error != null
    }

    fun getTextStream(): Observable<String> = textSubject

    /**
     * Colour priority: focused with no error uses the focused colours; any error uses the error
     * colours whether focused or not; otherwise the outer border uses
     * fill_absolute_black_transparent and the inner border the style's resting colour. For
     * example, PRIMARY focused with no error gives state_action_light outside and text_accent_blue
     * inside.
     */
    private fun updateBorderColors() {
        binding.border.borderColor =
            ResUtils2.getColor(context,
                if (error == null && binding.input.isFocused)
                    type.outerFocusedBorderColorId
                else if (error != null)
                    type.outerErrorBorderColorId
                else
                    R.color.fill_absolute_black_transparent
            )
        binding.innerBorder.borderColor =
            ResUtils2.getColor(context,
                if (error == null && binding.input.isFocused)
                    type.innerFocusedBorderColorId
                else if (error != null)
                    type.innerErrorBorderColorId
                else
                    type.borderColorId
            )
    }


    /**
     * `value` is the integer stored in the XML attribute, and the rest are colour resource ids for
     * each state. TERTIARY uses the same resource everywhere, so its borders do not change with
     * focus or error.
     */
    enum class FieldStyle(
        val value: Int,
        val backColorId: Int,
        val borderColorId: Int,
        val outerFocusedBorderColorId: Int,
        val innerFocusedBorderColorId: Int,
        val outerErrorBorderColorId: Int,
        val innerErrorBorderColorId: Int
    ) {
        PRIMARY(
            0,
            R.color.fill_neutral_lightest,
            R.color.border_neutral,
            R.color.state_action_light,
            R.color.text_accent_blue,
            R.color.state_warning_light,
            R.color.text_accent_orange
        ),
        SECONDARY(
            1,
            R.color.fill_absolute_black_transparent,
            R.color.fill_neutral_light,
            R.color.fill_absolute_black_transparent,
            R.color.fill_neutral_light,
            R.color.fill_absolute_black_transparent,
            R.color.fill_absolute_black_transparent
        ),
        TERTIARY(
            2,
            R.color.fill_absolute_black_transparent,
            R.color.fill_absolute_black_transparent,
            R.color.fill_absolute_black_transparent,
            R.color.fill_absolute_black_transparent,
            R.color.fill_absolute_black_transparent,
            R.color.fill_absolute_black_transparent
        );

        companion object {
            /**
             * Any unknown attribute value falls back to PRIMARY.
             */
            fun fromId(value: Int) = values().firstOrNull { it.value == value } ?: PRIMARY
        }
    }

    /**
     * Each size is its attribute value, then its minimum height in dp, then its vertical padding
     * in dp. For example, XL gives a 48dp height and 9dp padding.
     */
    enum class FieldSize(val value: Int, val minHeightDp: Int, val verticalPaddingDp: Int) {
        M(0, 40, 5), L(1, 44, 7), XL(2, 48, 9);
        companion object {
            fun fromId(value: Int) = values().firstOrNull { it.value == value } ?: M
        }
    }

    /**
     * Maps the attribute value to the EditorInfo action applied to imeOptions; unknown values fall
     * back to Unspecified.
     */
    enum class ImeAction(val value: Int, val action: Int) {
        Unspecified(0, IME_ACTION_UNSPECIFIED),
        Done(1, IME_ACTION_DONE),
        Go(2, IME_ACTION_GO),
        Next(3, IME_ACTION_NEXT),
        None(4, IME_ACTION_NONE),
        Previous(5, IME_ACTION_PREVIOUS),
        Search(6, IME_ACTION_SEARCH),
        Send(7, IME_ACTION_SEND);
        companion object {
            fun fromId(value: Int) = values().firstOrNull { it.value == value } ?: Unspecified
        }
    }

    /**
     * `mask` is the base inputType bits; the multi-line flag is added separately from `maxLines`.
     * Number accepts signed and decimal input, and unknown attribute values fall back to Text.
     */
    enum class InputType(val value: Int, val mask: Int) {
        Text(0, TYPE_CLASS_TEXT),
        TextCapSentences(1, TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_CAP_SENTENCES),
        Email(2, TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
        Password(3, TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD),
        VisiblePassword(4, TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD or TYPE_TEXT_VARIATION_VISIBLE_PASSWORD),
        Number(5, TYPE_CLASS_NUMBER or TYPE_NUMBER_FLAG_SIGNED or TYPE_NUMBER_FLAG_DECIMAL),
        MobileNumber(6, TYPE_CLASS_PHONE);

        companion object {
            fun fromId(value: Int) = values().firstOrNull { it.value == value } ?: Text
        }
    }

    /**
     * Its `value` matches the side attribute read by SideLayoutParams; unknown values map to
     * RIGHT.
     */
    enum class IconSide(val value: Int) {
        LEFT(0), RIGHT(1);

        companion object {
            fun fromId(value: Int) = values().firstOrNull { it.value == value } ?: RIGHT
        }
    }
}
