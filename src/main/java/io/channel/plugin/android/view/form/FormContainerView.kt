/*
 * A message's form: one labelled field a form input, its error under it, and a submit button while
 * the form is being filled in (an edit button once it is submitted, to fill it in again). Typed
 * values, error resets, submit and edit go to the listener under the form's key; the values it is
 * given are shown in place of the inputs' own. A bind asked to take focus puts it on the first field.
 */
package io.channel.plugin.android.view.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnFormContentActionListener
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.desk.android.domain.model.form.Form
import io.channel.plugin.android.feature.chat.enumerate.FormState
import io.channel.plugin.android.view.base.ChEditText
import io.channel.plugin.android.view.base.ChFrameLayout

class FormContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChFrameLayout(context, attrs) {

    private val layoutGroups: ViewGroup
    private val buttonSubmit: View
    private val buttonEdit: View
    private var listener: OnFormContentActionListener? = null
    private var key: String? = null
    private var form: Form? = null
    private val values = HashMap<Int, Any>()

    init {
        LayoutInflater.from(context).inflate(R.layout.ch_component_form_container, this, true)
        layoutGroups = findViewById<ViewGroup>(R.id.ch_layoutFormContainerGroups)!!
        buttonSubmit = findViewById<View>(R.id.ch_buttonFormContainerSubmit)!!
        buttonEdit = findViewById<View>(R.id.ch_buttonFormContainerEdit)!!
        buttonSubmit.setOnClickListener { key?.let { k -> form?.let { listener?.onSubmitForm(k, it) } } }
        buttonEdit.setOnClickListener { key?.let { listener?.onRetryForm(it) } }
    }

    fun setListener(listener: OnFormContentActionListener?) {
        this.listener = listener
    }

    fun clear() {
        key = null
        form = null
        values.clear()
        layoutGroups.removeAllViews()
    }

    /** A form shown outside its chat (the bubble popup's): its fields, with [values] over their own. */
    fun setItem(form: Form, values: Map<Int, Any>?) = setForm(null, form, values, null, FormState.COMPLETE, false)

    fun setForm(
        key: String?,
        form: Form,
        values: Map<Int, Any>?,
        errors: Map<Int, String>?,
        state: FormState,
        focus: Boolean,
    ) {
        clear()
        this.key = key
        this.form = form
        values?.let { this.values.putAll(it) }
        val editing = state == FormState.EDITING

        form.inputs.forEachIndexed { index, input ->
            layoutGroups.addView(ChTextView(context).apply { text = input.label })
            val field = ChEditText(context).apply {
                setText((this@FormContainerView.values[index] ?: input.value)?.toString().orEmpty())
                isEnabled = editing
                doAfterTextChanged { text ->
                    if (this@FormContainerView.key == null) return@doAfterTextChanged
                    this@FormContainerView.values[index] = text?.toString().orEmpty()
                    listener?.onFormErrorReset(key, index)
                    listener?.onFormValuesChange(key, HashMap(this@FormContainerView.values))
                }
            }
            layoutGroups.addView(field)
            errors?.get(index)?.let { error -> layoutGroups.addView(ChTextView(context).apply { text = error }) }
            if (focus && editing && index == 0) field.requestFocus()
        }
        buttonSubmit.visibility = if (editing) View.VISIBLE else View.GONE
        buttonEdit.visibility = if (editing) View.GONE else View.VISIBLE
    }
}
