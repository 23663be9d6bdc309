/*
 * Placeholder for the chats screen while its data loads. It inflates its layout into itself and,
 * when attached to a window, gives the navigation bar a title key and an exit button. The host
 * receives that bar's button clicks through setOnGlobalNavigationButtonClickListener.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.loader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener
import com.dordavel.channel.plugin.android.databinding.ChViewChatsScreenLoadingBinding
import io.channel.plugin.android.base.view.BaseView

internal class ChatsScreenLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChatsScreenLoadingBinding>(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true because this view is the layout's parent, so the inflated content
     * becomes its own child.
     */
    override fun initBinding(): ChViewChatsScreenLoadingBinding {
        return ChViewChatsScreenLoadingBinding.inflate(
            /* inflater = */ LayoutInflater.from(context),
            /* parent = */ this,
            /* attachToParent = */ true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.chGnbChatsScreenLoading.apply {
            setTitleKey("ch.tab_title.user_chats")
            addButton(GlobalNavigation.Button.EXIT)
        }
    }

    /**
     * The listener goes straight to the navigation bar, which reports presses of its buttons,
     * including the EXIT button added on attach.
     */
    fun setOnGlobalNavigationButtonClickListener(listener: OnGlobalNavigationButtonClickListener) {
        binding.chGnbChatsScreenLoading.setButtonClickListener(listener)
    }
}
