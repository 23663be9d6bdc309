/*
 * Shows one avatar for a chat: a group icon, the bound manager, a one-to-one teammate, a user, or
 * a member count. set first clears the previous chat's state and then picks a branch by the chat's
 * runtime type. Branches that need live data subscribe to a use-case stream, register the
 * subscription with addTo(this), and let a companion bind overload apply each emitted value.
 * resetProfile clears those subscriptions, so calling set again on a reused view replaces the old
 * stream instead of adding a second one.
 */
package com.dordavel.channel.desk.android.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.di3.AppComponent
import app.extensions.addTo
import app.extensions.ifNonNull
import app.extensions.ifTrue
import app.manager.list.ManagerOnlineItem
import app.manager2.resolveStatus
import app.online.UserWithOnline
import app.res.Drawables
import app.valratra.subscribeFlowable
import app.util2.FormatUtils2
import com.dordavel.channel.desk.android.base.disposable.DisposableView
import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar
import com.dordavel.channel.desk.android.component.mondrian.status.Status
import com.dordavel.channel.desk.android.databinding.ViewChatProfileBinding
import com.dordavel.channel.desk.android.model.etc.NonNullBundle
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.MediumType
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.UserChat
import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.entrypoint.EntryPoints
import kotlinx.coroutines.rx3.asFlowable

class ChatProfileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DisposableView<ViewChatProfileBinding>(context, attrs, defStyleAttr) {
    /**
     * The bind overloads are static and take the view as a parameter, so subscription lambdas pass
     * this explicitly rather than capture view state.
     */
    companion object {
        private fun bind(
            view: ChatProfileView,
            chat: Chat,
            userWithOnline: UserWithOnline
        ) = view.apply {
            binding.avatar.setProfile(userWithOnline.user)
            // Only the UserChat branch of set calls this overload, so the cast always succeeds
            // there; it gives the mediumType check a UserChat-typed chat.
            chat as UserChat
            // An online status is applied only to Native medium chats; for other media the badge
            // stays at the null that set cleared it to.
            if (chat.mediumType == MediumType.Native) {
                binding.avatar.setStatusType(
                    userWithOnline.online.ifNonNull(Status.Type.Online, null)
                )
            }
        }

        private fun bind(view: ChatProfileView, managerBundle: NonNullBundle<Manager>) {
            // value can be null because the wrapped manager stream may emit null, which is why the
            // status call uses this?.
            managerBundle.value.apply {
                view.binding.avatar.setProfile(this)
                view.binding.avatar.setStatusType(
                    this?.resolveStatus(
                        isOnline = true
                    )
                )
            }
        }

        private fun bind(view: ChatProfileView, managerOnlineItem: ManagerOnlineItem) {
            view.binding.avatar.setProfile(managerOnlineItem.manager)
            view.binding.avatar.setStatusType(
                managerOnlineItem.manager.resolveStatus(
                    managerOnlineItem.online != null
                )
            )
        }
    }

    /**
     * Dependencies are resolved once per view instance from the context, and the three use cases
     * below come from that component.
     */
    private val appComponent: AppComponent = EntryPoints.fromContext(context, AppComponent::class.java)

    private val managerOnlineItemsUseCase = appComponent.managerOnlineItems()

    private val getManagerFlowUseCase = appComponent.profileRepository()

    private val getUserWithOnlineUseCase = appComponent.logger()

    /**
     * Set to false; subscriptions are instead released when set calls resetProfile.
     */
    override val disposeOnDetach = false

    init {
        clipChildren = false
    }

    fun set(chat: Chat?) {
        // Each of these resets runs before the when, so every branch starts from a hidden avatar
        // asFlowable, no status badge and a hidden count d.
        resetProfile()
        binding.avatar.visibility = View.GONE
        binding.avatar.setStatusType(null)
        binding.cornerLayout.visibility = View.GONE
        when(chat) {
            null -> {}
            is Group -> {
                binding.avatar.visibility = View.VISIBLE
                // With an icon, the emoji is shown and only Private scope gets a Lock badge;
                // without one, a scope-specific default icon is used and the badge is always
                // cleared.
                if (chat.icon != null) {
                    chat.icon?.let {
                        binding.avatar.setEmojiName(it)
                    }
                    binding.avatar.setStatusType(
                        (chat.scope == Group.Scope.Private).ifTrue(Status.Type.Lock, null)
                    )
                } else {
                    when {
                        chat.scope == Group.Scope.All -> {
                            binding.avatar.setDefaultIcon(Drawables.ICON_ALL, false)
                            binding.avatar.setStatusType(null)
                        }
                        chat.scope == Group.Scope.Private -> {
                            binding.avatar.setDefaultIcon(Drawables.ICON_PRIVATE, false)
                            binding.avatar.setStatusType(null)
                        }
                        else ->  {
                            binding.avatar.setDefaultIcon(Drawables.ICON_GROUP, false)
                            binding.avatar.setStatusType(null)
                        }
                    }
                }
            }
            is DirectChat -> {
                // A direct chat that is mine follows the bound manager of the channel; the flow is
                // wrapped so that null emissions still reach bind.
                if (chat.isMine()) {
                    binding.avatar.visibility = View.VISIBLE
                    // asFlowable() exposes the flow as a Flowable
                    getManagerFlowUseCase
                        .getManagerFlow(chat.channelId)
                        .asNonNullFlow()
                        .asFlowable()
                        .subscribeFlowable {
                            bind(this, it)
                        }
                        .addTo(this)
                } else {
                    // A one-to-one chat follows the online state of its managerIds; larger direct
                    // chats show a static member count instead.
                    if (chat.isOneByOneChat()) {
                        binding.avatar.visibility = View.VISIBLE
                        managerOnlineItemsUseCase.observeOnlineItems(
                            channelId = chat.channelId,
                            managerIds = chat.managerIds
                        ).asFlowable()
                            .subscribeFlowable {
                                bind(this, it)
                            }
                            .addTo(this)
                    } else {
                        binding.cornerLayout.visibility = View.VISIBLE
                        // The radius is Size24 converted from dp to pixels, giving the count
                        // background corners that match a 24-size avatar.
                        binding.cornerLayout.borderRadius = (
                            FormatUtils2.dpToPxFloat(context, Avatar.Size.Size24.size).toFloat()
                        )
                        // The count is capped at two digits: 3 managers shows "3", while 150 shows
                        // "99".
                        binding.nameText.text = min(chat.managerIds.size, 99).toString()
                    }
                }
            }
            is UserChat -> {
                binding.avatar.visibility = View.VISIBLE
                getUserWithOnlineUseCase(
                    channelId = chat.channelId,
                    userId = chat.userId
                ).asFlowable().subscribeFlowable {
                    bind(this, chat, it)
                }.addTo(this)
            }
        }
    }

    fun resetProfile() {
        binding.avatar.disposeAll()
        clearAll()
    }

    // Wraps every emitted manager, null included, in a NonNullBundle
    private class NonNullBundleFlow(private val source: Flow<Manager?>) : Flow<NonNullBundle<Manager>> {
        /**
         * Each collect starts a fresh collection of the source and forwards every value, null
         * included, wrapped in a new NonNullBundle.
         */
        override suspend fun collect(collector: FlowCollector<NonNullBundle<Manager>>) {
            source.collect(NonNullBundleCollector(collector))
        }

        private class NonNullBundleCollector(private val delegate: FlowCollector<NonNullBundle<Manager>>) :
            FlowCollector<Manager?> {
            override suspend fun emit(value: Manager?) {
                delegate.emit(NonNullBundle(value))
            }
        }
    }

    /**
     * Lets the manager stream in set be written as a call chain.
     */
    private fun Flow<Manager?>.asNonNullFlow() = NonNullBundleFlow(this)
}
