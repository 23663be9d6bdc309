/*
 * Receives the group a row of the join-group list was tapped for.
 */
package com.dordavel.channel.desk.android.feature.join_group

import io.channel.desk.android.domain.model.Group

interface GroupClickListener {
    fun returnGroup(group: Group)
}
