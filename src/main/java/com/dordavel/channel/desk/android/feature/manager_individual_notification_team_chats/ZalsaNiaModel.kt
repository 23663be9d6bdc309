/*
 * Receiver the presenter feeds loaded chats into; ZalsaNiaAdapter implements it.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats

import chatlist.ChatLists as ZalsaNiaInfo

interface ZalsaNiaModel {
    fun showZalsaNia(chats: ZalsaNiaInfo)
}
