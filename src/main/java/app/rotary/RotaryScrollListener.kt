/*
 * Receives rotary scroll events through two callbacks that each return a Boolean.
 */
package app.rotary

import androidx.compose.ui.node.j_2

interface RotaryScrollListener : j_2 {
    fun onRotaryScrollEvent(event: RotaryScrollEvent) : Boolean
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
