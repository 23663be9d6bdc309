/*
 * Shows a blocked-access screen that lists owner managers. On create it wires the adapter and
 * fills the banner with managerName. It then gives the adapter to the injected presenter and asks
 * it to load managers for channelId. Tapping a row reopens the main screen carrying that manager's
 * id, and tapping an avatar opens that manager's profile.
 */
package com.dordavel.channel.desk.android.feature.none_permission

import app.main.MainActionHolder
import app.main.MainLauncher
import app.extensions.translate
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import app.launch.action.ManagerIdList
import app.profile.launch.ProfileIntentFactory
import app.util2.IntentBuilder
import com.dordavel.channel.desk.android.databinding.ActivityCynoNixBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import io.channel.desk.android.domain.model.Manager
import javax.inject.Inject

class CynoNixActivity : BaseCynoNixActivity<ActivityCynoNixBinding>(),
    CynoNixView {

    @Inject
    override lateinit var presenter: CynoNixPresenter

    /**
     * A null name is shown in the banner as an empty string.
     */
    var managerName: String? = null

    private val adapter = OwnerManagerAdapter(
        onClickOwnerManager = ::onOwnerManagerClick,
        onClickManagerAvatar = ::onAvatarClick
    )

    private fun onOwnerManagerClick(manager: Manager) {
        MainLauncher.create(this)
            .withIntentFlags(IntentBuilder.singleTopFlags)
            .withAnimation(Animation.Default)
            .startWithOptional(channelId) {
                attachManager(manager, it)
            }
    }

    private fun attachManager(
        manager: Manager,
        optionalExtra: MainActionHolder
    ) {
        optionalExtra.setAction(ManagerIdList(manager.id))
    }

    private fun onAvatarClick(manager: Manager) {
        ProfileIntentFactory
            .createLauncher(this, channelId, managerId)
            .launch(manager.id)
    }

    override fun onCreate(): Boolean {
        showScreen(this)
            .setIcon()
            .setTitle(translate("role.mobile.block.title", this))

        binding.recyclerView.adapter = adapter

        binding.banner.description =
            String.format(
                translate("role.block.banner.description", this),
                managerName ?: ""
            ).trim()
        // setAdapter must run before loadManagers, because the presenter keeps the sink in a
        // lateinit field that results are pushed into.
        presenter.setAdapter(adapter)
        presenter.loadManagers(channelId)
        return true
    }
}
