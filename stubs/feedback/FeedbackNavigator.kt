/*
 * Stand-in for the navigator to the feedback screen, which belongs to the larger program and not
 * to this part (no screen, layout or text of it is here). The menu's feedback row calls it; start
 * opens nothing.
 */
package feedback

import android.app.Activity

class FeedbackNavigator private constructor() {

    fun start() = Unit

    companion object {
        fun create(activity: Activity) = FeedbackNavigator()
    }
}
