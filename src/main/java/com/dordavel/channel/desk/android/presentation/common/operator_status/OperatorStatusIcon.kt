/*
 * Hosts the status icon composable in an Android View for XML layouts or code. The initial status
 * comes from the status XML attribute and is held in Compose state. Content reads that state, so a
 * later assignment to operatorStatusIconState redraws the icon.
 */
package com.dordavel.channel.desk.android.presentation.common.operator_status

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import com.dordavel.channel.desk.android.presentation.common.operator_status.OperatorStatusState.Presence
import com.dordavel.channel.desk.android.presentation.common.operator_status.OperatorStatusState.Unknown
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.R

class OperatorStatusIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Declared above init so it exists when init assigns the property; Active is overwritten
     * there.
     */
    private val _operatorStatusIconState: MutableState<OperatorStatusState> =
        mutableStateOf(Presence.Active)

    var operatorStatusIconState: OperatorStatusState
        get() = _operatorStatusIconState.value
        set(state) {
            _operatorStatusIconState.value = state
        }

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.OperatorStatusIcon, 0, 0
        ).apply {
            try {
                // A missing attribute reads as 0, so the default is Active; for example, 1 gives
                // Away and 5 gives Unknown.
                val statusValue = getInt(R.styleable.OperatorStatusIcon_status, 0)
                operatorStatusIconState = when (statusValue) {
                    0 -> Presence.Active
                    1 -> Presence.Away
                    2 -> Presence.Off
                    else -> Unknown
                }
            } finally {
                // Recycling in finally releases the styled attributes even if reading them throws.
                recycle()
            }
        }
    }

    @Composable
    override fun Content() {
        BezierTheme {
            // Reading the state here ties recomposition to the setter.
            OperatorStatusIcon(
                operatorStatusIconState, Modifier.fillMaxSize()
            )
        }
    }
}
