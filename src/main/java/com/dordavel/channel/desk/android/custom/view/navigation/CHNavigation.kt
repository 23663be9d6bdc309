/*
 * Builds a screen's navigation bar through chained calls: a leading back or exit tab, a title or
 * custom view, and any number of action buttons. Every tap is turned into an ActionType and sent
 * to the single ActionListener set with setScreen. Buttons are kept in a list so that their
 * visibility and enabled state can later be changed by action type. setScreen may come after the
 * buttons are added, because clicks read the listener only when they happen.
 */
package com.dordavel.channel.desk.android.custom.view.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import app.action.ActionListener
import app.extensions.ifTrue
import app.resources.Colors
import app.res.Drawables
import app.util2.FormatUtils2 as FormatUtils
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewChNavigationBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State

class CHNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ViewChNavigationBinding>(context, attrs, defStyleAttr) {
    /**
     * This is read only when a tap happens. Until it is set, taps are dropped.
     */
    private var screen: ActionListener? = null
    private val buttons: MutableList<NavigationActionButton> = mutableListOf()

    /**
     * setIcon and showExit both reuse profileTab and replace its click listener, so whichever is
     * called last decides whether a tap sends Back or Exit. Both also reset the badge count to 0.
     */
    fun setIcon(@DrawableRes icon: Int = Drawables.back): CHNavigation {
        with(binding) {
            profileTab.isVisible = true
            iconImage.isVisible = true
            badgeImage.isVisible = false
            iconImage.setImageResource(icon)
            profileTab.setOnClickListener { notifyAction(ActionType.Back) }
        }
        setCount(0)
        return this
    }

    fun showExit(): CHNavigation {
        with(binding) {
            profileTab.isVisible = true
            iconImage.isVisible = false
            badgeImage.isVisible = true
            profileTab.setOnClickListener { notifyAction(ActionType.Exit) }
        }
        setCount(0)
        return this
    }

    fun addAction(actionType: ActionType): CHNavigation {
        return addButton(action = actionType, state = State.Visible, color = Colors.navigationAction, title = null)
    }

    fun addActionWithState(actionType: ActionType, state: State): CHNavigation {
        return addButton(action = actionType, state = state, color = Colors.navigationAction, title = null)
    }

    fun addActionWithColor(actionType: ActionType, state: State, @ColorRes colorId: Int): CHNavigation {
        return addButton(action = actionType, state = state, color = colorId, title = null)
    }

    fun addActionWithText(actionType: ActionType, state: State, text: String?): CHNavigation {
        return addButton(action = actionType, state = state, color = Colors.navigationAction, title = text)
    }

    fun addTextAction(actionType: ActionType, text: String?): CHNavigation {
        return addButton(action = actionType, state = State.Visible, color = Colors.navigationAction, title = text)
    }

    /**
     * All public add methods end up here, differing only in default state, color and title.
     */
    private fun addButton(
        action: ActionType,
        state: State?,
        @ColorRes color: Int,
        title: String?
    ): CHNavigation {
        return addConfiguredButton(
            action = action,
            state = state,
            title = title,
            block = { button -> button.setColorId(color) }
        )
    }

    /**
     * The button is stored in buttons before applyState runs, so updateState can reach it later.
     * Adding any button makes homeTab visible. Calling this twice with the same action adds two
     * buttons.
     */
    private fun addConfiguredButton(
        action: ActionType,
        state: State?,
        title: String?,
        block: (NavigationActionButton) -> Unit
    ): CHNavigation {
        NavigationActionButton(context).also { btn ->
            btn.configure(action, title)
            block.invoke(btn)
            btn.setOnClickListener { notifyAction(action) }
            buttons.add(btn)
            applyState(btn, state)
        }.let { btn ->
            binding.homeTab.isVisible = true
            binding.homeTab.addView(btn)
        }
        return this
    }

    /**
     * Only the first button with a matching action is updated. If no button matches, nothing
     * happens.
     */
    fun updateState(actionType: ActionType, state: State) {
        buttons.firstOrNull { actionType == it.action }?.also { applyState(it, state) }
    }

    fun updateStateByFlag(actionType: ActionType, flag: Boolean, trueState: State, falseState: State) {
        updateState(actionType, flag.ifTrue(trueState, falseState))
    }

    /**
     * A null view leaves the bar unchanged. Otherwise it replaces anything already in chatTab and
     * hides countText, which is where setTitle writes.
     */
    fun setCustomContent(view: View?): CHNavigation {
        if (view != null) {
            binding.countText.isVisible = false
            binding.chatTab.run {
                isVisible = true
                removeAllViews()
                addView(view)
            }
        }
        return this
    }

    fun setTitle(title: String?): CHNavigation {
        binding.countText.text = title
        return this
    }

    fun setScreen(screen: ActionListener): CHNavigation {
        this.screen = screen
        return this
    }

    fun setCount(count: Int) {
        // The second and third arguments passed here are true and 99.
        binding.labelText.text = FormatUtils.formatBadgeCount(count, true, 99)
    }

    fun setDivider(showDivider: Boolean) {
        with(binding.divider) {
            if (showDivider) {
                this.visibility = VISIBLE
            } else {
                this.visibility = GONE
            }
        }
    }

    fun setTheme(backColor: Int) {
        binding.settingsTab.setBackgroundColor(backColor)
    }

    private fun notifyAction(action: ActionType) {
        screen?.onAction(action)
    }

    /**
     * Hidden leaves isEnabled as it was. A null state leaves the view untouched, so a button added
     * with a null state keeps its defaults.
     */
    private fun applyState(view: View, state: State?) {
        when (state) {
            State.Visible -> {
                view.isVisible = true
                view.isEnabled = true
            }

            State.Disabled -> {
                view.isVisible = true
                view.isEnabled = false
            }

            State.Hidden -> {
                view.isVisible = false
            }

            else -> {}
        }
    }
}
