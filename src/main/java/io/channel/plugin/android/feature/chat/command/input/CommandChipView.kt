/*
 * Renders one command parameter as a chip, with a name label beside an editable value, coloured by
 * error and focus. The owner pushes a State through setState and listens through the callbacks:
 * each edit reports its text, backspace in an empty field asks for removal, the IME action asks to
 * move on, and gaining focus reports only when the State says unfocused. A tap on the chip or
 * requestChipFocus enters edit mode, and losing focus leaves it.
 */
package io.channel.plugin.android.feature.chat.command.input

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChatCommandChipBinding
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.util.io.Keyboard
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec

/**
 * State 값 중 focused 상태는 외부에서 정해진 값을 사용하지만 setState 하면서 focused 되었을 경우에는
 * onChipFocused 가 내부적으로 호출되는 anti pattern 이 되어 버렸습니다.
 */
internal class CommandChipView(
    context: Context
) : BaseView<ChViewChatCommandChipBinding>(context) {

    /**
     * selection is applied unless it is IntRange.EMPTY, and isLastElement chooses Done instead of
     * Next as the IME action.
     */
    data class State(
        val name: String,
        val inputValue: String,
        val selection: IntRange,
        val isFocused: Boolean,
        val isError: Boolean,
        val isLastElement: Boolean,
    )

    var onNextClick: (() -> Unit)? = null

    var onChipFocused: (() -> Unit)? = null
    /**
     * 사용자에 의한 chip 삭제 기능
     */
    var onChipRemove: (() -> Unit)? = null

    var onChipInputChanged: ((String) -> Unit)? = null

    init {
        binding.root.setOnClickListener {
            setEditMode(true)
        }
        binding.chEditChatCommandChipValue.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        binding.chEditChatCommandChipValue.addTextChangedListener(object: TextWatcher {
            // Tracks whether the 4dp start margin is applied, so it is set only on the change from
            // empty to non-empty text.
            var existMargin = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This also fires for text put in by setState, since setText notifies the watcher.
                onChipInputChanged?.invoke(s.toString())

                val params = (binding.chEditChatCommandChipValue.layoutParams as LinearLayout.LayoutParams)
                val text = binding.chEditChatCommandChipValue.text
                if (text.isNullOrEmpty()) {
                    existMargin = false
                    params.marginStart = 0
                } else if (existMargin.not()) {
                    existMargin = true
                    params.marginStart = Utils.dpToPx(context, 4f).toInt()
                }
                binding.chEditChatCommandChipValue.layoutParams = params
            }
            override fun afterTextChanged(s: Editable?) {
                // no-op
            }
        })
        // Backspace in an already empty field asks the owner to remove the chip; the event is
        // consumed only then, so all other keys reach the field.
        binding.chEditChatCommandChipValue.setOnKeyListener { v, keyCode, event ->
            if (binding.chEditChatCommandChipValue.text.isNullOrEmpty()
                && event.action == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_DEL
            ) {
                onChipRemove?.invoke()
                true
            } else {
                false
            }
        }
    }

    /**
     * Outside edit mode an empty value shrinks to zero width; in edit mode it keeps at least 2dp.
     */
    private fun setEditMode(enable: Boolean) {
        if (enable.not()) {
            binding.chEditChatCommandChipValue.minimumWidth = 0
            return
        }

        binding.chEditChatCommandChipValue.minimumWidth = Utils.dpToPx(context, 2f).toInt()
        binding.chEditChatCommandChipValue.requestFocus()
        // The keyboard opens in a posted task, after the focus request has been handled.
        binding.chEditChatCommandChipValue.post {
            Keyboard.open(context, binding.chEditChatCommandChipValue)
        }
    }

    fun requestChipFocus() {
        setEditMode(true)
    }

    fun setChipNameMaxWidth(maxWidth: Int) {
        binding.chTextChatCommandChipName.maxWidth = maxWidth
    }

    fun setState(
        state: State
    ) {
        // Error wins over focus, so a State with both flags set gets the orange background.
        val backgroundColor = when {
            state.isError -> R.color.ch_bgtxt_orange_lighter
            state.isFocused -> R.color.ch_bgtxt_blue_lighter
            else -> R.color.ch_bg_black_lighter
        }
        binding.chLayoutChatCommandChip.setCardBackgroundColor(ColorSpec.Semantic(backgroundColor))
        binding.chTextChatCommandChipName.text = state.name
        // setText runs only when the value differs, so echoing typed text back neither resets the
        // cursor nor fires the watcher again.
        if (state.inputValue != binding.chEditChatCommandChipValue.text?.toString()) {
            binding.chEditChatCommandChipValue.setText(state.inputValue)
        }
        if (state.selection != IntRange.EMPTY) {
            // The range maps to start and end, so 2..5 selects characters 2 to 4; both ends must
            // lie within the text length.
            binding.chEditChatCommandChipValue.setSelection(state.selection.first, state.selection.last)
        }
        // The listener is replaced on every setState and captures that State, so focus is reported
        // only when the latest State says unfocused.
        binding.chEditChatCommandChipValue.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (!state.isFocused) {
                    onChipFocused?.invoke()
                }
            } else {
                setEditMode(false)
            }
        }

        // Both Next and Done call onNextClick, which leaves the owner to decide what follows.
        binding.chEditChatCommandChipValue.imeOptions = if (state.isLastElement) {
            EditorInfo.IME_ACTION_DONE
        } else EditorInfo.IME_ACTION_NEXT
        binding.chEditChatCommandChipValue.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE
            ) {
                onNextClick?.invoke()
                true
            } else {
                false
            }
        }
    }

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view.
     */
    override fun initBinding(): ChViewChatCommandChipBinding {
        return ChViewChatCommandChipBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
