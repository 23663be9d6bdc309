/*
 * SocketData carrying one non-null Team, compared by value.
 */
package com.dordavel.channel.desk.android.model.event

import io.channel.desk.android.domain.model.Team

data class TeamSocketData(
    val team: Team,

) : SocketData
