/*
 * Pairs a manager with whether it is currently selected.
 */
package app.ui.manager

import io.channel.desk.android.domain.model.Manager

data class ManagerSelectionItem(
    val manager: Manager,
    val selected: Boolean
)
