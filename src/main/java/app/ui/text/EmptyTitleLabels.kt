/*
 * Holds two profile texts: emptyTitle uses profile_telephone and title uses the profile tab id.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class EmptyTitleLabels(
    val emptyTitle: TextRes = TextRes(R.string.profile_telephone),
    val title: TextRes = TextRes(R.string.profile_tab_falcon_id)
)
