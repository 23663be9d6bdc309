/*
 * Shows a setup screen: onCreate adds an Exit action to the action bar, wires click listeners on
 * the two guide layouts and the invite banner, and fills the text view with a script snippet.
 * onAction handles only Exit, finishing with the SlideVert animation, and hands every other action
 * to the base class.
 */
package com.dordavel.channel.desk.android.feature.userchats_waiting_install

import base.BaseBindingActivity
import com.dordavel.channel.desk.android.databinding.ActivityUserChatsWaitingInstallBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.Animation
import app.invite2.InviteManagerIntentFactory
import app.util2.IntentBuilder

class UserChatsWaitingInstallActivity : BaseBindingActivity<ActivityUserChatsWaitingInstallBinding>() {

    override fun onCreate(): Boolean {
        showScreen(this).addAction(ActionType.Exit)

        binding.linearLayout.setOnClickListener {
            IntentBuilder.webView(this, "https://developers.vendor.example/docs/web-quickstart")
                .putRootFlag()
        }
        binding.installLayout.setOnClickListener {
            IntentBuilder.webView(this, "https://developers.vendor.example/docs/android-quickstart")
                .putRootFlag()
        }
        // Starts the same manager invite flow as the waiting-builder screen, using the channelId
        // and managerId from the base activity.
        binding.installInviteBanner.setOnClickListener {
            InviteManagerIntentFactory.createLauncher(this, channelId, managerId).launch()
        }
        // The snippet is a raw string, so its quotes and braces need no escaping and it appears
        // exactly as written, including the newline before the opening script tag and the one
        // after the closing tag.
        binding.text.text = """
<script>
    (function(){var w=window;if(w.ChannelIO){return w.console.error("ChannelIO script included twice.")}var ch=function(){ch.c(arguments)};ch.q=[];ch.c=function(args){ch.q.push(args)};w.ChannelIO=ch;function l(){if(w.ChannelIOInitialized){return}w.ChannelIOInitialized=true;var s=document.createElement("script");s.type="text/javascript";s.async=true;s.src="https://cdn.vendor.example/plugin/ch-plugin-web.js";var x=document.getElementsByTagName("script")[0];if(x.parentNode){x.parentNode.insertBefore(s,x)}}if(document.readyState==="complete"){l()}else{w.addEventListener("DOMContentLoaded",l);w.addEventListener("load",l)}})();
</script>
"""
        return true
    }

    override fun onAction(action: ActionType) {
        when(action) {
            ActionType.Exit -> {
                finishWithCode(60, Animation.SlideVert)
            }
            else -> super.onAction(action)
        }
    }

    companion object
}
