/*
 * Receives rotary scroll events through two callbacks that each return a Boolean.
 */
package app.rotary

import androidx.compose.ui.node.DelegatableNode

interface RotaryScrollListener : DelegatableNode {
    fun onRotaryScrollEvent(event: RotaryScrollEvent) : Boolean
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
