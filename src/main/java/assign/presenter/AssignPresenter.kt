/*
 * Drives the assignee picker for a user chat. init loads the chat's team, the channel's online
 * managers and their operator statuses, and feeds them with the query and selection subjects into
 * createAssignBundle. buildOperatorItems then turns each Bundle into header, unassigned and
 * operator rows for the adapter. assign and unassign send the change through userChatRepository,
 * and each returns early while an Action.Assign is running. init must run before assign, because
 * assign does nothing until selectedManagerId is set.
 */
package assign.presenter

import assignitem.ChannelProfileSettingState
import assignitem.HeaderItem
import assignitem.UnassignedItem

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.etc.NonNullBundle
import com.dordavel.channel.desk.android.model.response.UserChatResponse
import com.dordavel.channel.desk.android.util.mixpanel.UserChatAssign
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel

import assigncontract.AssignActionHandler
import assigncontract.AssignView
import assignitem.AssignItem

import app.util2.TimeUtils2

import app.di3.AppComponent

import quadedex.serialNameOrNull

import app.extensions.addToWithAction
import app.extensions.toSingletonList
import app.extensions.translate

import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.Team
import io.channel.desk.android.domain.model.UserChat

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import kotlinx.coroutines.rx3.rxMaybe
import kotlinx.coroutines.rx3.rxSingle

import kotlinx.coroutines.runBlocking

import app.manager.list.ManagerOnlineItem
import app.manager2.matchQuery
import app.manager6.GetAllManagerOnlineItemsUseCase
import operatorusecase.GetChannelOperatorStatusesUseCase

import repository.ManagerRepository
import repository.UserChatRepository

import app.valratra.onCompleteFlowable
import app.valratra.onCompleteSingle
import app.valratra.onErrorMaybe


import usecase.GetTeamUseCase
import dagger.hilt.android.EntryPointAccessors

class AssignPresenter(
    private val userChatRepository: UserChatRepository,
    private val managerRepository: ManagerRepository,
    private val getAllManagerOnlineItemsUseCase: GetAllManagerOnlineItemsUseCase,
    private val getChannelOperatorStatusesUseCase: GetChannelOperatorStatusesUseCase,
    private val getTeamFromLocalUseCase: GetTeamUseCase,
    private val view: AssignView
) : BasePresenter(), AssignActionHandler {

    private val channelComponent by lazy {
        EntryPointAccessors.fromApplication(ChannelDeskApplication.application, AppComponent::class.java)
    }
    private val assignService by lazy {
        channelComponent.messageDispatcher()
    }

    /**
     * Set only by init; assign returns immediately while this is null.
     */
    private var selectedManagerId: String? = null

    /**
     * Returns an empty bundle when the chat has no teamId. Otherwise it blocks the calling thread
     * until the suspend use case returns the team, which may itself be null.
     */
    private fun fetchTeamForUserChat(
        repo: UserChatResponse
    ): NonNullBundle<Team?> {
        val teamId = repo.userChat.teamId
            ?: return NonNullBundle(null)
        val team = runBlocking {
            getTeamFromLocalUseCase.getTeam(teamId)
        }
        return NonNullBundle(team)
    }

    /**
     * Keeps operators plus the current assignee even if that person is not an operator, so the
     * selected row can still be shown. With assigneeId "m2", a non-operator "m2" stays and a
     * non-operator "m3" is dropped.
     */
    private fun filterOnlineOperators(
        assigneeId: String?,
        list: List<ManagerOnlineItem>
    ): List<ManagerOnlineItem> {
        return list.filter {
            when {
                it.manager.operator -> true
                it.manager.id == assigneeId -> true
                else -> false
            }
        }
    }

    /**
     * Passed as the combiner in init, so it takes one value from each of the five sources and
     * unwraps the nullable bundles.
     */
    private fun createAssignBundle(
        teamBundle: NonNullBundle<Team?>,
        score: List<ManagerOnlineItem>,
        statuses: List<OperatorStatus>,
        query: String,
        selectedBundle: NonNullBundle<String?>
    ): Bundle {
        return Bundle(
            team = teamBundle.value,
            items = score,
            operatorStatuses = statuses,
            query = query,
            selectedId = selectedBundle.value
        )
    }

    /**
     * Steps run in this order: query filter, status lookup, sort by score, team grouping, then the
     * optional unassigned row.
     */
    private fun buildOperatorItems(
        presenter: AssignPresenter,
        bundle: Bundle
    ): List<AssignItem> {
        val (team, score, statuses, query, selectedId) = bundle
        // Only managers whose match result is NotMatched are removed.
        val queryItems = score.filter { managerOnlineItem ->
            managerOnlineItem.manager.matchQuery(query) != Manager.QueryResult.NotMatched
        }
        val operatorList = queryItems.map {
            // The status is null when no OperatorStatus has this manager's id.
            val status = statuses.find { status ->
                status.managerId == it.manager.id
            }?.operatorStatusType
            ChannelProfileSettingState(
                it,
                status,
                selectedId == it.manager.id
            )
        }.sortedWith(OperatorScoreComparator())

        // Team 유무에 따라 그룹핑
        val data = team?.let { team ->
            val teamOperatorIdList = team.managerIds?.toSet().orEmpty()
            val teamOperatorList = operatorList
                .filter { set ->
                    set.manager.id in teamOperatorIdList
                }.ifEmpty { null }
            // Empty when no filtered operator belongs to the team, so no team header appears.
            val group1 = teamOperatorList
                ?.let { list -> HeaderItem(team.name).toSingletonList() + list }
                ?: emptyList()
            // The "no team" header is added only when group1 has rows. A team with no matching
            // members therefore yields the plain list without any headers.
            val group2 = operatorList
                .filter { set ->
                    set.manager.id !in teamOperatorIdList
                }.ifEmpty { null }
                ?.let { list ->
                    if (group1.isNotEmpty()) {
                        HeaderItem(
                            "assignee_select.header.no_team".translate(presenter.view.getBaseContext())
                        ).toSingletonList() + list
                    } else {
                        list
                    }
                }
                .orEmpty()

            val res = group1 + group2
            res
        } ?: operatorList
        // The unassigned row appears only when the query is empty, and it is marked selected when
        // selectedId is null.
        return if (query.isEmpty()) {
            val unassignedItem = UnassignedItem(selectedId == null)
            unassignedItem.toSingletonList() + data
        } else {
            data
        }
    }

    /**
     * selectedManagerId is used to load the manager whose details go into the analytics event.
     */
    override fun assign(channelId: String?, userChatId: String?, assigneeId: String?) {
        val managerId = selectedManagerId ?: return
        if (assigneeId == null || channelId == null || userChatId == null) {
            return
        }
        val action = Action.Assign
        if (isActionRunning(action)) {
            return
        }
        view.setContentHidden(false)
        // The lambda pairs the manager and the chat as repo, which later reaches
        // logAssignMixpanel.
        Maybe.zip(
            rxMaybe { managerRepository.getManager(channelId, managerId) },
            rxMaybe { userChatRepository.getUserChat(channelId, userChatId) }
        ) { manager: Manager, userChat: UserChat ->
            manager to userChat
        }.onErrorMaybe {
            view.showChannelError(it)
        }.subscribe { repo ->
            rxSingle {
                // The assignment starts only inside onResult, after the manager and chat pair has
                // been produced.
                userChatRepository.assignManager(channelId, userChatId, assigneeId)
            }.onCompleteSingle {
                view.hideProgress()
            }.onError {
                view.showChannelError(it)
            }.onSuccess {
                // Receives the pair and the assign response; close is called from
                // there.
                logAssignMixpanel(repo, this, it)
            }.addToWithAction(this, action)
        }.addToWithAction(this, action)
    }

    /**
     * Unlike assign, this needs no selectedManagerId and logs no analytics event.
     */
    override fun unassign(channelId: String?, userChatId: String?) {
        if (channelId == null || userChatId == null) return
        val action = Action.Assign
        if (isActionRunning(action)) {
            return
        }
        view.setContentHidden(false)
        rxSingle {
            userChatRepository.unassignToUserChat(channelId, userChatId)
        }.onCompleteSingle {
            view.hideProgress()
        }.onError {
            view.showChannelError(it)
        }.onSuccess {
            view.close()
        }.addToWithAction(this, action)
    }

    override fun init(
        channelId: String?,
        userChatId: String?,
        managerId: String?,
        assigneeManagerId: String?
    ) {
        if (channelId == null || userChatId == null) return
        // Pushes the current assignee before the combined stream is built, so the selection source
        // already holds it.
        getSelectionSubject().onNext(NonNullBundle(assigneeManagerId))
        view.setContentHidden(false)
        selectedManagerId = managerId
        val teamObservable = rxSingle {
            assignService.fetchUserChatResponse(channelId, userChatId)
        }.map { userChat ->
            fetchTeamForUserChat(userChat)
        }.toFlowable()
        val operatorScoresObservable = rxSingle {
            getAllManagerOnlineItemsUseCase(channelId)
        }.map { onlineItems ->
            filterOnlineOperators(assigneeManagerId, onlineItems)
        }.toFlowable()
        val statusesObservable = rxSingle {
            getChannelOperatorStatusesUseCase.execute(channelId)
        }.toFlowable()
        Flowable.combineLatest(
            teamObservable,
            operatorScoresObservable,
            statusesObservable,
            getQuerySubject(),
            getSelectionSubject(),
            this::createAssignBundle
        ).map {
            buildOperatorItems(this, it)
        }.onCompleteFlowable {
            view.hideProgress()
        }.subscribeFlowable {
            onBindManagers(this, it)
        }.addToWithAction(this, Action.BindManagers)
    }

    /**
     * scrollOnTop is read before setItems, so the check uses the position the user had before the
     * list changed.
     */
    private fun onBindManagers(
        presenter: AssignPresenter,
        it: List<AssignItem>
    ) {
        // 유저가 상단에 있을 떄만 스크롤 맨 위로 이동
        val scrollOnTop = view.isScrollOnTop
        presenter.getAdapter().setItems(it) {
            if (scrollOnTop) {
                presenter.view.scrollToTop()
            }
            presenter.view.setEmptyState(it.isEmpty())
        }
    }

    /**
     * Logs only when the pair has a chat, but close is called either way. id, state,
     * dates and teamId come from the loaded chat. Medium fields and assigneeId come from the
     * assign response, so the event carries the new assignee.
     */
    private fun logAssignMixpanel(
        it: Pair<Manager, UserChat>?,
        presenter: AssignPresenter,
        repo: UserChatResponse
    ) {
        val chat = it?.second
        val userChat = repo.userChat
        if (chat != null) {
            val id = chat.id
            // A missing serial name becomes "_Unknown".
            val state = chat.state.serialNameOrNull() ?: "_Unknown"
            val mediumType = userChat.mediumType.serialNameOrNull() ?: "_Unknown"
            val mediumSenderName = userChat.mediumProfile?.get("mediumSenderName")?.toString()
            val assigneeId = userChat.assigneeId
            val openedAt = TimeUtils2.formatUtcDateTime(chat.openedAt)
            val firstOpenedAt = TimeUtils2.formatUtcDateTime(chat.firstOpenedAt)
            val teamId = chat.teamId
            logMixpanel(
                UserChatAssign(
                    id,
                    state,
                    userChat.mediumId,
                    mediumType,
                    mediumSenderName,
                    assigneeId,
                    openedAt,
                    firstOpenedAt,
                    teamId
                )
            )
        }

        presenter.view.close()
    }

    /**
     * buildOperatorItems destructures this by position, so reordering the fields would silently
     * mix up values of the same type.
     */
    private data class Bundle(
        val team: Team?,
        val items: List<ManagerOnlineItem>,
        val operatorStatuses: List<OperatorStatus>,
        val query: String,
        val selectedId: String?
    )
}
