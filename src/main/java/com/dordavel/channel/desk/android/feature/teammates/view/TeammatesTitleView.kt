/*
 * Fills a teammates title header from an optional emoji icon, a team name and an optional member
 * count. Each setter writes only its own child view, so the setters can be called in any order.
 * The icon view and the count view are hidden when given null.
 */
package com.dordavel.channel.desk.android.feature.teammates.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dordavel.channel.desk.android.base.disposable.DisposableView
import com.dordavel.channel.desk.android.databinding.ViewTeammatesTitleBinding
import app.extensions.loadEmoji
import app.extensions.translate

class TeammatesTitleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : DisposableView<ViewTeammatesTitleBinding>(context, attrs, defStyleAttr) {

    fun setIcon(teamIcon: String?) {
        binding.imageView.run {
            teamIcon
                    ?.also {
                        visibility = View.VISIBLE
                        loadEmoji(it)
                    }
                    ?: run { visibility = View.GONE }
        }
    }

    fun setName(teamName: String) {
        binding.secondTextView.text = teamName
    }

    fun setDescription(teammatesCount: Int?) {
        binding.firstTextView.run {
            teammatesCount
                    ?.let {
                        visibility = View.VISIBLE
                        // The translated template gets one string argument, so a count of 3 is
                        // passed as "3" to format.
                        translate("unit.people_count", this@TeammatesTitleView.context)
                                .format(teammatesCount.toString())
                                .let { text = it }
                    }
                    ?: run { visibility = View.GONE }
        }
    }

}
