/*
 * A navigation action button whose content is drawn by Compose, fed by a set of state flows.
 * configure, setColorId and setEnabled each write one flow. The composition collects every flow
 * and redraws actionButtonLayout whenever any value changes. The action getter exposes the
 * configured ActionType so that CHNavigation can find this button by action.
 */
package com.dordavel.channel.desk.android.custom.view.navigation

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewNavigationActionButtonBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import kotlinx.coroutines.flow.MutableStateFlow

class NavigationActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ViewNavigationActionButtonBinding>(context, attrs, defStyleAttr) {
    /**
     * This is a plain field, not a flow, so setting it does not trigger a recomposition. The
     * layout receives whatever value it holds when the content is composed.
     */
    private var clickListener: (() -> Unit)? = null
    private val actionState = MutableStateFlow(ActionType.None)
    private val textState = MutableStateFlow<String?>(null)
    private val colorState = MutableStateFlow<ButtonColor?>(null)
    private val enabledState = MutableStateFlow(true)

    val action: ActionType
        get() = actionState.value

    init {
        binding.composeView.setContent {
            val actionValue by actionState.collectAsState()
            val textValue by textState.collectAsState()
            val color by colorState.collectAsState()
            val enabledValue by enabledState.collectAsState()

            actionButtonLayout(
                actionValue,
                textValue,
                color,
                enabledValue,
                clickListener
            )
        }
    }


    fun configure(actionType: ActionType, text: String?) {
        actionState.value = actionType
        textState.value = text
    }

    fun setColorId(@ColorRes colorId: Int) {
        // A colorId of 0 means no color resource, and it is stored as null.
        colorState.value = if (colorId == 0) null else ButtonColor.ResId(colorId)
    }

    /**
     * The override mirrors the View's enabled flag into the Compose state, which lets
     * CHNavigation's Disabled state reach the drawn button.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        enabledState.value = enabled
    }

    /**
     * This overload takes a no-argument lambda and is handed to the Compose layout. It is separate
     * from View's own click listener.
     */
    fun setOnClickListener(listener: () -> Unit) {
        clickListener = listener
    }
}
