/*
 * Shows the channel list screen. It sets up the navigation bar, passes any pending invitation to
 * the join-invitation screen, attaches a list adapter that its presenter fills, and asks the
 * presenter for channels. The presenter is built with the same adapter and drives the screen back
 * through the ChannelsView callbacks. These callbacks switch between the list and empty layouts,
 * reveal the refresh action, show an access dialog or launch other screens. The two setters only
 * take effect if called before onCreate, because their fields are read only there.
 */
package com.dordavel.channel.desk.android.feature.channels

import android.view.View
import app.activity.base.BaseActivity2
import app.channellist.listener.ChannelClickListener
import app.channellist.ChannelListAdapter
import app.channellist.ChannelListPresenter
import app.channellist.contract.ChannelsPresenter
import app.channellist.contract.ChannelsView
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import app.main.MainLauncher
import app.priririx.PririRixLauncherFactory
import pc0.CalnoTiaIntentFactory
import app.sessiontimeout.intent.SessionTimeoutIntents
import accountsettings.AccountSettingsNavigator
import app.ui.createchannel.CreateChannelIntentFactory
import app.ui.dialog.MondrianDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.IntentBuilder
import com.dordavel.channel.desk.android.databinding.ActivityChannelListBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.State
import com.dordavel.channel.desk.android.feature.join_invited_channel.InvitationKey
import com.dordavel.channel.desk.android.feature.join_invited_channel.JoinInvitedChannelIntentBuilder
import com.dordavel.channel.desk.android.global.ChannelDeskPreferences as AppPreferences
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager

class ChannelsActivity : BaseActivity2<ActivityChannelListBinding>(),
        ChannelsView, ChannelClickListener {

    /**
     * Created with this activity as its click listener and passed to the presenter below, so the
     * presenter fills the same adapter that onCreate attaches to the RecyclerView. Kotlin
     * initializes properties in declaration order, so this line must stay above presenter.
     */
    private val channelAdapter: ChannelListAdapter = ChannelListAdapter(this)
    override val presenter: ChannelsPresenter = ChannelListPresenter(this, channelAdapter)

    /**
     * Read once in onCreate; when true, the slide screen opens right after the first channel fetch
     * is requested.
     */
    private var shouldOpenSetting: Boolean = false
    /**
     * An invitation handed in from outside; in onCreate it takes priority over the key stored in
     * AppPreferences.
     */
    private var invitedChannel: InvitationKey? = null

    fun setShouldOpenSetting(shouldOpenSetting: Boolean) {
        this.shouldOpenSetting = shouldOpenSetting
    }
    fun setInvitedChannel(invitedChannel: InvitationKey?){
        this.invitedChannel = invitedChannel
    }
    /**
     * Any positive count shows the list frame and the list title, and zero shows the empty content
     * layout and clears the title. For example, count 0 gives frameContainer GONE and
     * contentLayout VISIBLE. A negative count hides both layouts and clears the title.
     */
    override fun updateChannelCount(count: Int) {
        binding.frameContainer.visibility = if(count > 0) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if(count == 0) View.VISIBLE else View.GONE

        if(count > 0){
            getNavigation().setTitle(Defaults.instance.channelList().title().resolveString(this))
        }else{
            getNavigation().setTitle(null)
        }
    }

    /**
     * Delegates to the presenter; the activity opens nothing here itself.
     */
    override fun onChannelClick(channel: Channel) {
        presenter.fetchChannel(channel)
    }

    /**
     * Undoes the hiding of Refresh done in onAction and at startup.
     */
    override fun onRefresh(){
        getNavigation().updateState(ActionType.Refresh, State.Visible)
    }

    /**
     * The dialog cannot be dismissed, so the only way out is Ok, which opens the slide screen.
     */
    override fun showMfaRequiredError() {
        val activity = this
        MondrianDialog(activity)
            .setTitleText(Defaults.instance.channels().accessDialog().content().title().resolveString(this))
            .setDescription(Defaults.instance.channels().accessDialog().content().description().resolveString(this))
            .addAction(MondrianDialog.DialogAction.Ok){ openSettingFromDialog(activity) }
            .setDismissable(false)
            .show()
    }

    private fun openSettingFromDialog(activity: ChannelsActivity){
        activity.openSlideScreen()
    }

    override val screenName: String get() {
        return "CH_PAGE_CHANNEL_LIST"
    }

    override fun updateChannel(channel: Channel, manager: Manager) {
        MainLauncher.create(this)
            .withIntentFlags(IntentBuilder.newTaskClearFlags)
            .start(channel.id)
    }

    override fun showSamlRequiredError(channelId: String) {
        CalnoTiaIntentFactory
            .createLauncher(this)
            .withIntentFlags(IntentBuilder.newTaskClearFlags)
            .launch(channelId)
    }

    override fun showSessionExpiredError() {
        SessionTimeoutIntents
            .createLauncher(this)
            .withIntentFlags(IntentBuilder.newTaskClearFlags)
            .withAnimation(Animation.None)
            .start()
    }

    override fun showPririRixError() {
        PririRixLauncherFactory.createLauncher(this)
            .withIntentFlags(IntentBuilder.newTaskClearFlags)
            .start()
    }

    /**
     * The navigation bar starts with Refresh hidden; it becomes visible only through
     * onRefresh.
     */
    override fun onCreate(): Boolean {
        showScreen(this)
            .addActionWithState(ActionType.Refresh, State.Hidden)
            .addAction(ActionType.Setting)

        // An explicit invitedChannel wins; otherwise the stored pending key is wrapped as a
        // LocalInvitationKey. The condition ensures at least one of the two is present before the
        // join screen starts.
        if(AppPreferences.getRegion() != null || invitedChannel != null) {
            JoinInvitedChannelIntentBuilder(this)
                .setAnimation(Animation.SlideVert)
                .also {
                    invitedChannel?.let {
                        invitedChannel -> it.withInvitation(invitedChannel)
                    } ?: run {
                        it.withInvitation(InvitationKey.LocalInvitationKey(AppPreferences.getRegion()))
                    }
                }
                .start()
        }

        // Runs whether or not an invitation was found, so a stored key is consumed by this
        // onCreate and not offered again.
        AppPreferences.setRegion(null)

        binding.button.setOnClickListener { openNewChannel(this, it) }
        // Attached before init and fetchChannels, so the first results fill a list that is already
        // on screen.
        binding.recyclerView.adapter = channelAdapter
        presenter.init()
        presenter.fetchChannels()

        if(shouldOpenSetting){
            openSlideScreen()
        }

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the adapter drops the RecyclerView's reference to it once the screen is
        // destroyed.
        binding.recyclerView.adapter = null
    }

    override fun onAction(actionType: ActionType) {
        super.onAction(actionType)
        when(actionType){
            ActionType.Setting -> openSlideScreen()
            // Refresh hides itself before refetching, so it cannot be tapped again until
            // onRefresh runs.
            ActionType.Refresh -> {
                getNavigation().updateState(ActionType.Refresh, State.Hidden)
                presenter.fetchChannels()
            }
            else -> {}
        }
    }

    private fun openNewChannel(activity: ChannelsActivity, view: View) {
        CreateChannelIntentFactory.createLauncher(activity)
            .launch()
    }

    private fun openSlideScreen(){
        AccountSettingsNavigator.create(this)
            .withAnimation(Animation.SlideVert)
            .start()
    }
}
