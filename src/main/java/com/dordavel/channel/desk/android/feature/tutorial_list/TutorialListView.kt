/*
 * View contract the presenter calls with progress counts and to show the completion dialog.
 */
package com.dordavel.channel.desk.android.feature.tutorial_list

import base.BaseView2

interface TutorialListView : BaseView2 {
    fun showProfileUpdateCompleteDialog()

    fun updateProgress(uncompletedSize: Int, completedSize: Int)
}
