/*
 * Managers the plug-in asked for by id (those who reacted to a message).
 */
package com.dordavel.channel.plugin.android.model.repo

import io.channel.desk.android.domain.model.Manager

class ManagersRepo(
    val managers: List<Manager> = emptyList(),
)
