/*
 * Header view that labels a post log by its type, showing the type's translated name and its icon
 * as an official profile avatar.
 */
package com.dordavel.channel.desk.android.feature.post_log_history_detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dordavel.channel.desk.android.base.disposable.DisposableView
import com.dordavel.channel.desk.android.databinding.ViewMessageHistoryDetailHeaderBinding
import com.dordavel.channel.desk.android.enumerate.PostLogType
import app.extensions.translate

class PostLogHistoryDetailHeaderView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DisposableView<ViewMessageHistoryDetailHeaderBinding>(context, attrs, defStyleAttr) {

    fun setPostLogType(postLogType: PostLogType) {
        binding.nameText.text = postLogType.translationKey.translate(context)
        binding.avatar.apply {
            // Visibility is set before the icon is bound, so the avatar shows whenever a type is
            // set, whatever its layout default.
            visibility = View.VISIBLE
            setDefaultIcon(
                iconId = postLogType.icon,
                fill = true
            )
        }
    }
}
