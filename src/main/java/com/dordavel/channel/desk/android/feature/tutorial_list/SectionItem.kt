/*
 * Header row of the tutorial list, flagged when its section is the next one.
 */
package com.dordavel.channel.desk.android.feature.tutorial_list

import com.dordavel.channel.desk.android.model.api.TutorialSection

class SectionItem(
    val section: TutorialSection,
    val isFirstSection: Boolean
) : ListItem()
