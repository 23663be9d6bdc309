/*
 * Keeps an input field that accepts no text and only relays events to its owner. Any typed text is
 * wiped at once and pushed into a subject, which is throttled so a hint toast appears at most once
 * per three seconds. The delete key, the IME Done action and gaining focus are forwarded to the
 * three callback fields, which do nothing while null. The hint shown is chosen by setState.
 */
package io.channel.plugin.android.feature.chat.command.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChatCommandPlaceholderBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import rx.subjects.PublishSubject
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.bind
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.toast.Toast
import java.util.concurrent.TimeUnit

internal class CommandPlaceHolderView(
    context: Context
) : BaseView<ChViewChatCommandPlaceholderBinding>(context) {

    /**
     * Carries one event per rejected typing attempt; the throttled subscription in init is its
     * only consumer.
     */
    private val subject = PublishSubject.create<Unit>()

    var onBackspacePressListener: (() -> Unit)? = null
    var onDoneClick: (() -> Unit)? = null
    var onPlaceholderFocusedListener: (() -> Unit)? = null

    init {
        binding.chEditCommandPlaceholder.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no-op
                }

                override fun afterTextChanged(s: Editable?) {
                    // Returning on empty text matters because the setText("") below fires this
                    // watcher again with an empty Editable; without this check the clear would
                    // loop.
                    if (s == null || s.isEmpty()) return
                    setText("")
                    subject.onNext(Unit)
                }
            })
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    onPlaceholderFocusedListener?.invoke()
                }
            }
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    onBackspacePressListener?.invoke()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onDoneClick?.invoke()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }

        subject
            .throttleFirst(3000, TimeUnit.MILLISECONDS)
            .subscribe {
                val message = ResUtils.getString(context, "ch.command_input.toast.typing_attempt")
                Toast.show(context, message, Toast.Image(R.drawable.ch_icon_arrow_hook_left_up, ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_light)))
            }
            .bind(this)
    }

    /**
     * Changes only the hint. Because the when is used as an expression, it must cover every
     * CommandPlaceholderType, so a new value needs its own branch here.
     */
    fun setState(state: CommandPlaceholderType) {
        binding.chEditCommandPlaceholder.hint = when (state) {
            CommandPlaceholderType.ExistRequired -> ResUtils.getString(context, "ch.command_input.placeholder.add_required_parameters")
            CommandPlaceholderType.ExistParameter -> ResUtils.getString(context, "ch.command_input.placeholder.add_optional_parameters")
            CommandPlaceholderType.ExecuteDirectly -> ResUtils.getString(context, "ch.command_input.placeholder.execute_with_button")
        }
    }

    fun requestPlaceholderFocus() {
        binding.chEditCommandPlaceholder.requestFocus()
    }

    /**
     * attachToRoot is true, so the inflated layout is added as a child of this view.
     */
    override fun initBinding(): ChViewChatCommandPlaceholderBinding {
        return ChViewChatCommandPlaceholderBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }
}
