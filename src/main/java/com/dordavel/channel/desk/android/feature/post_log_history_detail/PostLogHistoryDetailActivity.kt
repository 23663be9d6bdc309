/*
 * Shows one post log entry: onCreate puts a type header into the navigation bar, then fills the
 * body and date text from navigationState.
 */
package com.dordavel.channel.desk.android.feature.post_log_history_detail

import app.activity.base.BaseNavigationActivity
import com.dordavel.channel.desk.android.databinding.ActivityPostLogHistoryDetailBinding
import postlogdetail.PostLogDetailState
import app.util2.DateFormatType
import app.util2.TimeUtils2 as TimeUtils

class PostLogHistoryDetailActivity : BaseNavigationActivity<ActivityPostLogHistoryDetailBinding>() {

    override val navigationState2 get() = navigationState
    val navigationState = PostLogDetailState()

    override fun onCreate(): Boolean {
        showScreen(this).setIcon().setCustomContent(
            PostLogHistoryDetailHeaderView(this).apply {
                // With a null postLogType the header is never bound, so its name and avatar keep
                // whatever the layout gives them.
                navigationState.postLogType?.let { setPostLogType(it) }
            }
        )
        binding.primaryText.text = navigationState.text?.trim()
        binding.secondaryText.text = TimeUtils.formatDate(navigationState.createdAt, dateFormatStrategy = DateFormatType.Iso)
        return true
    }

}
