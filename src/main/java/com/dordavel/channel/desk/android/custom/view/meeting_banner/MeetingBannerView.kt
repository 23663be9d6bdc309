/*
 * Shows or hides a Compose top banner from ordinary view code by toggling this view's visibility
 * together with a Compose state that the banner reads.
 */
package com.dordavel.channel.desk.android.custom.view.meeting_banner

import android.content.Context
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.extensions.findActivity
import app.meeting.banner.MeetTopBanner
import app.util2.LocalComponentActivity

class MeetingBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Backed by Compose state so that changing it recomposes Content with the new value.
     */
    private val showBannerState = mutableStateOf(false)

    private var showBanner: Boolean
        get() = showBannerState.value
        set(value) {
            showBannerState.value = value
        }

    @Composable
    override fun Content() {
        // A view screen has no bezierThemeContent, so the banner gets its hosting activity here.
        CompositionLocalProvider(LocalComponentActivity provides context.findActivity() as ComponentActivity) {
            MeetTopBanner(showBanner)
        }
    }

    /**
     * Collapses the view with GONE when hidden, so it takes no layout space, and passes the same
     * flag to the banner.
     */
    fun setBannerVisibility(visible: Boolean) {
        if (visible) {
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
        showBanner = visible
    }
}
