/*
 * Callbacks the presenter uses to set each indexing switch without user input.
 */
package com.dordavel.channel.desk.android.feature.activities_filter

import base.BaseView2

interface ActivitiesFilterView: BaseView2 {
    fun setReactedIndexChecked(isChecked: Boolean)
    fun setTeamMentionedIndexChecked(isChecked: Boolean)
}
