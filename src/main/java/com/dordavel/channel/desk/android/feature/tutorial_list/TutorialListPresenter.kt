/*
 * Presenter contract for the tutorial list: set the renderer first, then load steps per channel
 * and tutorial type.
 */
package com.dordavel.channel.desk.android.feature.tutorial_list

import base.Releasable
import com.dordavel.channel.desk.android.enumerate.TutorialType

interface TutorialListPresenter : Releasable {
    fun setAdapter(adapter: TutorialBundleRenderer)

    fun loadTutorials(channelId: String, type: TutorialType)
}
