/*
 * A bottom sheet that lists who left each reaction. It first shows the raw reaction count, then
 * fetches the managers for every reaction's manager ids. On success it swaps the count for the
 * number of reaction–manager pairs and fills the list. Only one request is kept at a time: the
 * stored subscription is cancelled before a new fetch starts and when the close button dismisses
 * the sheet.
 */
package io.channel.plugin.android.feature.chat.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.activity.chat.dialog.ReactionsAdapter
import com.dordavel.channel.plugin.android.databinding.ChDialogReactionsBinding
import com.dordavel.channel.plugin.android.enumerate.ActionType
import com.dordavel.channel.plugin.android.extension.Views
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.repo.ManagersRepo
import com.dordavel.channel.plugin.android.model.rest.Reaction
import com.dordavel.channel.plugin.android.network.RestSubscriber
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog
import rx.Subscription

import io.channel.plugin.android.extension.setItemDecoration
import io.channel.plugin.android.view.recyclerview.DividerItemDecoration

class ReactionsDialog(
    context: Context,
    private val reactions: List<Reaction>
) : BaseBottomSheetDialog(context) {
    /**
     * Holds the manager request that is in flight so cancelApi can stop it. It is null when
     * nothing is pending.
     */
    private var subscription: Subscription? = null
    private val binding = ChDialogReactionsBinding.inflate(LayoutInflater.from(context))
    private val adapter = ReactionsAdapter()

    init {
        addContentView(binding.root)
        binding.chButtonReactionsClose.setOnClickListener {
            // Unsubscribing before dismissal keeps the request callbacks from updating views of a
            // closed sheet.
            cancelApi()
            dismiss()
        }
        binding.chRecyclerViewReactions.adapter = adapter
        binding.chRecyclerViewReactions.setItemDecoration(
            DividerItemDecoration(Utils.dpToPx(6f).toInt())
        )

        // Shown only until the fetch succeeds. For example, two reactions by three managers in
        // total then show " ・ 3".
        binding.chTextReactionsCount.text = reactions.size.toString()

        init()
    }

    private fun cancelApi() {
        subscription?.unsubscribe()
        subscription = null
    }

    private fun init() {
        cancelApi()
        setProgress(true)

        val managerIds = mutableListOf<String>()
        for (reaction in reactions) {
            // The "manager-" prefix is stripped before the request, and an id without it passes
            // through unchanged. An id that appears on several reactions is sent once per
            // reaction.
            managerIds.addAll(reaction.managerIds.map { it.removePrefix("manager-") })
        }

        subscription = Api.getManagers(managerIds)
            .cancelBy(ActionType.SHUTDOWN)
            .run(object : RestSubscriber<ManagersRepo>() {
                override fun onError(error: RetrofitException) {
                    setProgress(false)
                }

                override fun onSuccess(repo: ManagersRepo) {
                    setProgress(false)

                    val managers = repo.managers.associateBy { it.id }
                    val managerWithReactions = mutableListOf<ReactionManager>()

                    // mapNotNull drops any id that has no returned manager, so the final count can
                    // be lower than the total number of manager ids.
                    reactions.forEach { reaction ->
                        val managers = reaction.managerIds.mapNotNull { managers[it.removePrefix("manager-")] }
                            .map { ReactionManager(reaction, it) }
                        managerWithReactions.addAll(managers)
                    }

                    binding.chTextReactionsCount.text = " ・ ${managerWithReactions.size}"
                    adapter.setManagers(managerWithReactions)
                    binding.chRecyclerViewReactions.scrollToPosition(0)
                }
            })
    }

    private fun setProgress(progress: Boolean) {
        Views.setVisibility(binding.chProgressReactions, progress)
        // The list always takes the opposite state of the progress view, with View.INVISIBLE given
        // as its hidden state.
        Views.setVisibility(binding.chRecyclerViewReactions, !progress, View.INVISIBLE)
    }
}
