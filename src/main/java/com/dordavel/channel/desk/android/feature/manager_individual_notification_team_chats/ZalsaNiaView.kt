/*
 * Team chats view adds nothing beyond BaseView's shared view operations.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats

import com.dordavel.channel.plugin.android.contract.BaseView

interface ZalsaNiaView : BaseView
