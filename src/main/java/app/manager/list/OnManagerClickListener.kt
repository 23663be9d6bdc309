package app.manager.list

import io.channel.desk.android.domain.model.Manager

/**
 * Receives the manager behind a tapped ChannelManagerViewHolder row.
 */
interface OnManagerClickListener {
    fun onManagerClicked(manager: Manager)
}
