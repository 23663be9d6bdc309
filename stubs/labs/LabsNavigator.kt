/*
 * Stand-in for the navigator to the labs screen, which belongs to the larger program and not to
 * this part (no screen, layout or text of it is here). The menu's labs row calls it; start opens
 * nothing.
 */
package labs

import android.content.Context

class LabsNavigator private constructor() {

    fun start() = Unit

    companion object {
        fun create(context: Context) = LabsNavigator()
    }
}
