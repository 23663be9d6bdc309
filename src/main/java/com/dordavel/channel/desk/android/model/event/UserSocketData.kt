/*
 * SocketData carrying one non-null User, with data-class value equality.
 */
package com.dordavel.channel.desk.android.model.event

import io.channel.desk.android.domain.model.User

data class UserSocketData(
    val user: User,

) : SocketData
