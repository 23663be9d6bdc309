/*
 * Team chats view adds nothing beyond BaseView's shared view operations.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats

import base.BaseView2 as BaseView

interface ZalsaNiaView : BaseView
