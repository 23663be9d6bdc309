/*
 * Wraps one Manager in a data class that compares by value and implements SocketData.
 */
package com.dordavel.channel.desk.android.model.event

import io.channel.desk.android.domain.model.Manager

data class ManagerSocketData(
    val manager: Manager
)
    : SocketData
