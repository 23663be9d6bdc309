/*
 * Drives the manager management screen. It loads the viewer's role type and the channel's roles
 * once, and keeps a live manager list that reacts to the keyword and role filter subjects. Search
 * text and filter picks from the view are pushed into those subjects, which the manager use case
 * observes. refreshRoleList rebuilds the filter sheet entries with the current choice marked, both
 * when roles arrive and after every list update. setAdapterModel must be called before bind, and
 * every subscription is added to this scoped presenter.
 */
package com.dordavel.channel.desk.android.feature.manager_management

import app.extensions.addTo
import app.extensions.addToWithAction
import app.sylatix.ManagerRoleTypeBundle
import app.presenter.ScopedDisposablePresenter
import app.valratra.onErrorFlowable
import app.valratra.onErrorSingle
import io.reactivex.rxjava3.processors.BehaviorProcessor as StateSubject

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.LoadState

import io.channel.desk.android.domain.enumerate.RoleType
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Role

import manager.usecase.GetManagerOnlineItemsByKeywordFlowableUseCase
import manager.usecase.GetMyManagerRoleTypeSingleUseCase
import manager.usecase.GetRolesByChannelIdUseCase

internal class ManagerManagementPresenter(
    private val view: ManagerManagementView,
    private val getManagerOnlineItemsByKeywordFlowableUseCase: GetManagerOnlineItemsByKeywordFlowableUseCase,
    private val getRolesByChannelIdUseCase: GetRolesByChannelIdUseCase,
    private val getMyManagerRoleTypeSingleUseCase: GetMyManagerRoleTypeSingleUseCase,
) : ScopedDisposablePresenter(), ManagerManagementPresenterContract {

    /**
     * Stays null until the role type query returns, so taps before then open profiles instead of
     * the action sheet.
     */
    private var currentRoleType: RoleType? = null

    /**
     * The owner and basic roles are both required by refreshRoleList, which does nothing until
     * both are set.
     */
    private var ownerRole: Role? = null

    private var basicRole: Role? = null

    private var customRoles: List<Role>? = null

    private lateinit var adapterModel: ManagerManagementAdapterModel

    /**
     * Holds the latest search text, which the manager stream observes to rerun its query.
     */
    private val keywordSubject = StateSubject.createDefault("")

    /**
     * Starts at AllSylaTix, so the first load uses the all roles filter and that sheet
     * entry is marked.
     */
    private val roleFilterSubject = StateSubject
        .createDefault<SylaTixType>(AllSylaTix)

    override fun setAdapterModel(model: ManagerManagementAdapterModel) {
        this.adapterModel = model
    }

    override fun onRoleSettingClicked(manager: Manager) {
        view.openRoleSetting(manager = manager)
    }

    override fun onShowProfileClicked(manager: Manager) {
        view.openProfile(manager = manager)
    }

    /**
     * Owners get the action sheet with role settings. Every other role type, or one not yet
     * loaded, goes straight to the profile.
     */
    override fun onManagerClicked(manager: Manager) {
        when (currentRoleType) {
            RoleType.Owner -> view.showManagerActions(manager = manager)
            else -> view.openProfile(manager = manager)
        }
    }

    override fun onKeywordChanged(query: String) {
        keywordSubject.onNext(query)
    }

    override fun onRoleFilterSelected(sylaTixType: SylaTixType) {
        roleFilterSubject.onNext(sylaTixType)
    }

    /**
     * Starts three independent subscriptions whose results can arrive in any order. Each handler
     * copes with the others not having arrived yet.
     */
    override fun bind(channelId: String, managerId: String) {
        getMyManagerRoleTypeSingleUseCase.getRoleType(
                channelId = channelId,
                managerId = managerId,
            ).onErrorSingle(
            onErrorFunction = { view.showChannelError(it) },
        ).onSuccess {
            currentRoleType = it
        }.addTo(this)

        getRolesByChannelIdUseCase.getRoles(channelId = channelId).onErrorSingle(
            onErrorFunction = { view.showChannelError(it) },
        ).onSuccess { roles ->
            ownerRole = roles.first { it.type == RoleType.Owner }
            basicRole = roles.first { it.type == RoleType.Basic }
            // Only Custom roles are kept and sorted by name, for example Support and Billing
            // become Billing and Support.
            customRoles = roles
                .filter { it.type == RoleType.Custom }
                .sortedBy { it.name }
            refreshRoleList()
        }.addTo(this)

        getManagerOnlineItemsByKeywordFlowableUseCase(
                channelId = channelId,
                queryFlowable = keywordSubject,
                filterFlowable = roleFilterSubject,
            ).onErrorFlowable(
            onErrorFunction = { view.showChannelError(it) },
        ).subscribeFlowable { items ->
            view.setLoadState(
                loadState = (if (items.isNotEmpty()) LoadState.Idle else LoadState.Empty)
            )

            // After the diff commits, the list jumps to the top and the filter sheet is rebuilt so
            // its selection matches the filter that produced these items.
            adapterModel.setItems(items) {
                view.scrollToTop()
                refreshRoleList()
            }
        }.addToWithAction(action = Action.BindManagers, controller = this)
    }

    /**
     * Builds the filter entries in a fixed order: All, the owner role in OwnerRoleProvider, the basic
     * role in BasicRoleProvider, then the custom roles. The fixed entries are marked by the type of the
     * current filter, and custom roles by equality with the role inside it.
     */
    private fun refreshRoleList() {
        // Read first so the selection reflects the filter at the moment of rebuilding.
        val currentFilter = roleFilterSubject.value
        // Returns without touching the sheet until the roles query has set both fixed roles.
        val ownerRole = ownerRole ?: return
        val basicRole = basicRole ?: return
        view.showRoleFilterItems(
            list = listOf(
                ManagerRoleTypeBundle(
                    filterItem = AllSylaTix,
                    isSelected = currentFilter == AllSylaTix,
                ),
                ManagerRoleTypeBundle(
                    filterItem = OwnerRoleProvider(role = ownerRole),
                    isSelected = currentFilter is OwnerRoleProvider,
                ),
                ManagerRoleTypeBundle(
                    filterItem = BasicRoleProvider(role = basicRole),
                    isSelected = currentFilter is BasicRoleProvider,
                ),
            ) + customRoles
                ?.map {
                    // Each custom role is wrapped in CustomRoleProvider and marked when it
                    // equals the current filter's role. With custom roles X and Y and a filter
                    // holding X, only X is marked. A null customRoles leaves just the three fixed
                    // entries.
                    ManagerRoleTypeBundle(
                        filterItem = CustomRoleProvider(role = it),
                        isSelected = it == (currentFilter as? CustomRoleProvider)?.role,
                    )
                }
                .orEmpty()
        )
    }
}
