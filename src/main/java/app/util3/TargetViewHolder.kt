/*
 * Holds a target view together with a private, mutable set of observers.
 */
package app.util3

import android.view.View

class TargetViewHolder(private val targetView: View) {

    private val observers = mutableSetOf<Any>()
}
