/*
 * Row for one tutorial step, with the view type that sets its look.
 */
package com.dordavel.channel.desk.android.feature.tutorial_list

import com.dordavel.channel.desk.android.model.api.TutorialStep

class StepItem(
    val step: TutorialStep, val type: StepViewType
) : ListItem()
