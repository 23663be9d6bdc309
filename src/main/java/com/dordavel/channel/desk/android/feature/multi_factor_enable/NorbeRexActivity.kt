/*
 * Tells the user that multi-factor sign-in is on for their email and sends them to logout. The
 * description template is formatted with state.email and rendered as HTML. The logout button only
 * calls presenter.showSuccess. The logout screen itself is started either by showEnabled or by an
 * Unauthorized channel event, and both paths use the same flags and no animation.
 */
package com.dordavel.channel.desk.android.feature.multi_factor_enable

import android.view.View
import app.activity.base.BaseNavigationActivity
import app.util2.IntentBuilder
import app.util2.FormatUtils2
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.databinding.ActivityNorbeRexBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.ChannelEvent
import com.dordavel.channel.desk.android.feature.logout.LogoutActivityLauncher
import norberex.NorbeRexErrorView
import norberex.NorbeRexIntent
import norberex.NorbeRexPresenter
import norberex.NorbeRexView

class NorbeRexActivity : BaseNavigationActivity<ActivityNorbeRexBinding>(),
    NorbeRexErrorView {

    private val state = NorbeRexIntent()
    private val presenter: NorbeRexView = NorbeRexPresenter(this)
    override val navigationState2 get() = state

    override fun getReleasable(): NorbeRexView = presenter

    override fun onCreate(): Boolean {
        showScreen(this)
            .setIcon()
            .setTitle(Defaults.account.multiFactor.title.resolveString(this))

        // The email is inserted before the HTML is parsed, so markup in the template can wrap it.
        binding.textView.text = FormatUtils2.htmlToSpanned(
            String.format(
                Defaults.norbeRex.description.resolveString(this),
                state.email
            )
        )

        binding.button.setOnClickListener { onLogoutClick(it) }
        return true
    }

    private fun onLogoutClick(v: View) {
        presenter.showSuccess()
    }

    override fun handleChannelEvent(channelEvent: ChannelEvent, obj: Any?) {
        when (channelEvent) {
            // This branch and showEnabled build the same logout launch; if one changes, keep the
            // other in step. All other events are ignored.
            ChannelEvent.Unauthorized -> LogoutActivityLauncher(this)
                .addFlag(IntentBuilder.newTaskClearFlags)
                .setAnimation(Animation.None)
                .start()
            else -> {}
        }
    }

    override fun showEnabled() {
        LogoutActivityLauncher(this)
            .addFlag(IntentBuilder.newTaskClearFlags)
            .setAnimation(Animation.None)
            .start()
    }
}
