/*
 * Callback contract that hands a single ActionType value to whoever handles it.
 */
package app.action

import com.dordavel.channel.desk.android.enumerate.ActionType

interface ActionListener {

    fun onAction(actionType: ActionType)
}
