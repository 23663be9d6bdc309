/*
 * A labelled on/off switch view: styled attributes set its initial checked state, enabled state
 * and optional label, and a click anywhere on the container flips the inner toggle. Every checked
 * change of the toggle, whether from a click or from setChecked, runs through handleCheckedChange,
 * which notifies both listeners and passes the new value to checkedSubject.
 */
package com.dordavel.channel.desk.android.component.mondrian.switcher

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import app.extensions.ifTrue
import app.res.Styleable
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ComponentMondrianSwitchBinding
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

class Switch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ComponentMondrianSwitchBinding>(context, attrs, defStyleAttr) {

    var onCheckedChangeListener: ((Boolean) -> Unit)? = null
    var onCheckedValueChangeListener: ((Switch, Boolean, Boolean) -> Unit)? = null

    private val checkedSubject: BehaviorProcessor<Boolean> = BehaviorProcessor.create<Boolean>()

    // Reported to onCheckedValueChangeListener; false only while setCheckedFromSource runs without a user action
    private var userAction: Boolean = true

    init {
        val array = context.theme.obtainStyledAttributes(attrs, Styleable.Switch, 0, 0)
        try {
            // A missing attribute keeps the toggle's current state. This runs before the toggle
            // listener is attached, so no listener fires for it.
            setChecked(array.getBoolean(Styleable.Switch_checked, isCheckedValue()))
            setEnabled(array.getBoolean(Styleable.Switch_enabled, true))
            with(binding.label) {
                array.getString(Styleable.Switch_label)
                    ?.let { labelName ->
                        isVisible = true
                        text = labelName
                    }
                    ?: run {
                        isVisible = false
                    }
            }
        } finally {
            array.recycle()
        }

        binding.container
            .setOnClickListener {
                toggleOnClick(view = it)
            }

        binding.toggle
            .setOnCheckedChangeListener { button, isChecked ->
                handleCheckedChange(button = button, isChecked = isChecked)
            }


        // The initial state was set before the listener existed, so it is passed on here by hand.
        checkedSubject.onNext(isCheckedValue())

    }

    private fun toggleOnClick(view: View) {
        // A disabled switch ignores container clicks, but setChecked still changes it from code.
        if (isEnabled) {
            binding.toggle.isChecked = !binding.toggle.isChecked
        }
    }

    private fun handleCheckedChange(button: CompoundButton, isChecked: Boolean) {
        onCheckedChangeListener?.invoke(isChecked)
        onCheckedValueChangeListener?.invoke(this, binding.toggle.isChecked, userAction)
        checkedSubject.onNext(binding.toggle.isChecked)
    }

    fun isCheckedValue(): Boolean {
        return binding.toggle.isChecked
    }

    fun checkedFlowable(): Flowable<Boolean> {
        return checkedSubject.hide()
    }

    /**
     * CompoundButton notifies only on an actual change, so setting the current value fires no
     * callback. userAction is restored to true afterwards either way.
     */
    fun setCheckedFromSource(isChecked: Boolean, hasUserAction: Boolean) {
        userAction = hasUserAction
        setChecked(isChecked)
        userAction = true
    }

    fun setChecked(isChecked: Boolean) {
        binding.toggle.setChecked(isChecked)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only the alpha changes here; toggleOnClick reads isEnabled to block clicks.
        alpha = enabled.ifTrue(1.0f, 0.4f)
    }
}
