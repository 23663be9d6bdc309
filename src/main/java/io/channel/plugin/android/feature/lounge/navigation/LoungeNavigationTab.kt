/*
 * Bottom navigation bar for the lounge: a TabLayout over a blurred copy of the activity content,
 * with one custom item view per screen type. setTabItems must run before the colour and badge
 * calls, because those reach item views only through the map it fills, keyed by screen type. Tab
 * selection is reported to callers as a position, and setPage selects a tab by position.
 */
package io.channel.plugin.android.feature.lounge.navigation

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.tabs.TabLayout
import com.dordavel.channel.plugin.android.databinding.ChViewLoungeNavigationTabBinding
import io.channel.libs.blurview.RenderScriptBlur
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.model.color.ColorSpec

class LoungeNavigationTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewLoungeNavigationTabBinding>(context, attrs, defStyleAttr) {
    /**
     * Filled by setTabItems. If a screen type appears twice, both tabs are added, but only the
     * later view stays here to receive colour and badge updates.
     */
    private val tabItemViews = mutableMapOf<LoungeScreenType, LoungeNavigationTabItemView>()

    init {
        // The context must be an Activity, or this cast throws. The blur samples that activity's
        // content view with radius 8 and redraws as the content changes.
        val windowDecorView = (context as Activity).findViewById<ViewGroup>(android.R.id.content)
        binding.chViewNavigationBackground.setupWith(windowDecorView)
            .setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurRadius(8f)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Returns without adjusting anything when root insets are not available.
        val insets = ViewCompat.getRootWindowInsets(this)
            ?.getInsets(WindowInsetsCompat.Type.systemBars())
            ?: return

        // Extend the background and the tab padding by the bottom system bar inset
        binding.chViewNavigationBackground.layoutParams =
            (binding.chViewNavigationBackground.layoutParams as ViewGroup.LayoutParams).apply {
                // With a 48 px bottom inset, a 56 px background becomes 104 px, and the tab's
                // bottom padding grows by the same 48 px.
                height += insets.bottom
            }

        binding.chNavigationTab.setPadding(
            binding.chNavigationTab.paddingLeft,
            binding.chNavigationTab.paddingTop,
            binding.chNavigationTab.paddingRight,
            binding.chNavigationTab.paddingBottom + insets.bottom
        )
    }

    fun setOnTabPositionSelectedListener(onPositionSelect: (Int) -> Unit) {
        // Each call adds another listener rather than replacing the old one, and reselecting the
        // current tab does not invoke the callback.
        binding.chNavigationTab.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onPositionSelect.invoke(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    fun setPage(page: Int) {
        // An index outside the tabs gives null from getTabAt, so nothing is selected.
        binding.chNavigationTab.getTabAt(page)?.select()
    }

    fun setSelectedTabIconColor(selectedIconColor: ColorSpec) {
        tabItemViews.forEach {
            it.value.setSelectedIconColor(selectedIconColor)
        }
    }

    fun setTabItems(screenTypes: List<LoungeScreenType>) {
        tabItemViews.clear()
        screenTypes
            .map { screenType ->
                LoungeNavigationTabItemView(context, screenType)
                    .also { tabItemViews[screenType] = it }
            }
            .map { view ->
                createTabItem(view)
            }
            .forEach { tab ->
                binding.chNavigationTab.addTab(tab)
            }
    }

    fun showBadge(
        alert: Int,
        unread: Int,
        screenType: LoungeScreenType
    ) {
        // Screen types that have no tab are ignored.
        tabItemViews[screenType]?.showBadge(alert, unread)
    }

    override fun initBinding(): ChViewLoungeNavigationTabBinding {
        return ChViewLoungeNavigationTabBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun createTabItem(customView: View): TabLayout.Tab {
        return binding.chNavigationTab.newTab()
            .setCustomView(customView)
    }
}
