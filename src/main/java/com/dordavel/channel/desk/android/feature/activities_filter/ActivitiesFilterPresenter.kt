/*
 * Screen-facing contract: load both indexing states for a manager, and update either one per
 * channel.
 */
package com.dordavel.channel.desk.android.feature.activities_filter

import base.Releasable

interface ActivitiesFilterPresenter: Releasable {
    fun loadIndexedState(managerId: String)
    fun setReactedEnabled(channelId: String, isChecked: Boolean)
    fun setTeamMentionedEnabled(channelId: String, isChecked: Boolean)
}
