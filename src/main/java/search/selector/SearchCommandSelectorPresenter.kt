/*
 * Keeps the state of a search-command picker in one state flow: the chosen command key, the values
 * already picked and the values offered for picking. querySearchCommandItems cancels any earlier
 * run, then builds the offered list for the given key inside presenterScope. It takes one snapshot
 * from the use case for that key, using only the first emission of flow sources, and writes the
 * result into the state. toggleSelectedItem adds or removes one picked value, and setSelectorItem
 * replaces the whole state. The private comparators order team chat sections by rank, and order
 * managers with the current account first and then by name.
 */
package search.selector

import app.campaign.CampaignsUseCase
import app.chattag.ChatTagsFlowUseCase
import com.dordavel.channel.desk.android.model.api.teamChatSectionIconUrl
import com.dordavel.channel.desk.android.model.entity.nameDesc.getDescription
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.enumerate.FeatureFlagKey
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.etc.SearchCommandSelectorItem
import quadedex.serialNameOrNull
import app.feature.FeatureFlagChecker
import io.channel.bezier.component.Avatar
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.TeamChatSection
import io.channel.desk.android.domain.model.local.SearchCommandKey
import io.channel.desk.android.domain.model.local.SearchCommandValue
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.manager6.GetManagersFlowUseCase
import app.manager2.matchQuery
import app.medium.MediumIdentity
import app.medium.MediumIdentityCollector
import onetimemessages.OneTimeMessagesForSearchingUseCase
import usecase.GetSavedPreferenceUseCase
import app.presenter.ScopedDisposablePresenter
import app.teamchat.components.TeamChatProfileType
import manager.usecase.GetRolesByChannelIdSuspendUseCase
import app.teamchat.usecase.ObserveTeamChatSectionsUseCase
import sorting.NameComparator
import app.tag2.toLibraryTagColor
import app.team.GetZalsaNiaFlowUseCase
import usecase.team.GetTeamListUseCase
import app.workflow.WorkflowTriggersQuery

/**
 * All data comes from the injected use cases, and the selector state below is the only mutable
 * state shared between the public methods.
 */
class SearchCommandSelectorPresenter(
    private val getManagersByChannelIdFlowUseCase: GetManagersFlowUseCase,
    private val getZalsaNiaFlowUseCase: GetZalsaNiaFlowUseCase,
    private val getTeamChatSectionsFlowUseCase: ObserveTeamChatSectionsUseCase,
    private val getRolesByChannelIdUseCase2: GetRolesByChannelIdSuspendUseCase,
    private val getTeamsUseCase: GetTeamListUseCase,
    private val getChatTagsFlowUseCase: ChatTagsFlowUseCase,
    private val queryOneTimeMessagesForSearchingUseCase: OneTimeMessagesForSearchingUseCase,
    private val queryCampaignsForSearchingUseCase: CampaignsUseCase,
    private val queryWorkflowsForSearchingUseCase: WorkflowTriggersQuery,
    private val getChannelMediumUseCase: MediumIdentityCollector,
    private val getMyAccountIdUseCase: GetSavedPreferenceUseCase,
    private val hasFeatureFlagUseCase: FeatureFlagChecker,
) : ScopedDisposablePresenter(), SearchCommandSelectorViewModel {

    // region State flows
    private val selectorItemState = MutableStateFlow<SearchCommandSelectorItem>(
        SearchCommandSelectorItem.Common(
            key = SearchCommandKey.Message.Chat,
            selectedItems = emptyList(),
            items = emptyList(),
        ),
    )

    private val errorSink = MutableSharedFlow<ChannelError>(extraBufferCapacity = 1)
    // endregion

    // region Public properties
    override val channelMediums: List<MediumIdentity>
        get() = getChannelMediumUseCase.getMediums()

    /**
     * Read-only view of the state, so callers can change it only through the methods of this
     * class.
     */
    override val selectorItems: StateFlow<SearchCommandSelectorItem> = selectorItemState.asStateFlow()

    /**
     * A failed fetch of the offered values, for the dialog to show; the offered list stays as it was.
     */
    override val errors: SharedFlow<ChannelError> = errorSink.asSharedFlow()

    /**
     * Read from the flag checker on every access and never cached here.
     */
    override val isCallAnalyticsRenewalEnabled: Boolean
        get() = hasFeatureFlagUseCase.isEnabled(FeatureFlagKey.CallAnalyticsRenewal)
    // endregion

    // region Non-state fields
    private var searchJob: Job? = null
    // endregion

    // region Public methods
    override fun setSelectorItem(selectorItem: SearchCommandSelectorItem) {
        // Replaces the whole state, so the offered list is replaced too; a query still running
        // will later update it on top of this value.
        selectorItemState.value = selectorItem
    }

    override fun querySearchCommandItems(
        channelId: String,
        managerId: String,
        searchCommandKey: SearchCommandKey,
        query: String?,
        page: Int?,
    ) {
        // Only the latest request should reach the state; without this cancel, a slower earlier
        // request that finished last would overwrite newer results.
        searchJob?.cancel()
        searchJob = presenterScope.launch(CoroutineExceptionHandler { _, error -> errorSink.tryEmit(ChannelError.newInstance(error)) }) {
            val selectableItems = when (searchCommandKey) {
                SearchCommandKey.Message.Chat -> {
                    // first() takes the current snapshot and stops collecting, so the list does
                    // not refresh if chats change later.
                    val zalsaNia = getZalsaNiaFlowUseCase(channelId, managerId).first()
                    val teamChatSections = getTeamChatSectionsFlowUseCase(channelId, managerId).first()
                    // Chats whose section id matches no listed section are dropped, because the
                    // flatMap below only looks up the ids of known sections.
                    val teamChatMap = zalsaNia.groupBy { it.teamChatSectionId }

                    // Sections are sorted by rank, and chats keep their original order inside each
                    // section. The query filter runs after mapping, as a case-insensitive prefix
                    // match on the chat name; a null query becomes "" and matches everything. The
                    // value joins the chat type's serial name and the chat id, such as serial name
                    // S and id 42 giving "S-42", or "_Unknown-42" when the type has no serial
                    // name.
                    teamChatSections.sortedWith(TeamChatSectionRankComparator())
                        .flatMap { teamChatSection ->
                            teamChatMap[teamChatSection.id].orEmpty().map { teamChat ->
                                SearchCommandValue(
                                    displayValue = teamChat.chatName,
                                    value = "${teamChat.chatType.serialNameOrNull() ?: "_Unknown"}-${teamChat.chatId}",
                                    displayImage = teamChat.profileType.toDisplayValue(),
                                    stickyHeader = SearchCommandValue.StickyHeader(
                                        title = teamChatSection.title,
                                        icon = teamChatSection.teamChatSectionIconUrl,
                                    ),
                                )
                            }
                        }.filter { it.displayValue.startsWith(query.orEmpty(), true) }
                }
                SearchCommandKey.Manager.Role -> {
                    // A plain suspend call with no flow. Roles are filtered by a case-insensitive
                    // name prefix before being mapped.
                    val roles = getRolesByChannelIdUseCase2.getRoles(channelId)
                    roles.filter { it.name.startsWith(query.orEmpty(), true) }.map {
                        SearchCommandValue(
                            displayImage = null,
                            displayValue = it.name,
                            value = it.id,
                            description = it.description,
                        )
                    }
                }
                // Three keys share this branch, and the inner if separates tags from the two team
                // keys.
                SearchCommandKey.UserChat.Team, SearchCommandKey.Manager.Team, SearchCommandKey.UserChat.Tag ->
                    if (searchCommandKey == SearchCommandKey.UserChat.Tag) {
                        val tags = getChatTagsFlowUseCase.observeChatTags(channelId).first()
                        // The "$null" entry is placed first and is not filtered by the query, so
                        // it is offered even when no tag matches.
                        listOf(
                            SearchCommandValue(
                                displayValue = "null",
                                value = "\$null",
                                displayImage = SearchCommandValue.Display.Null(SearchCommandValue.Display.Null.Variant.Tag),
                            ),
                        ) + tags
                            .filter { it.name.startsWith(query.orEmpty(), true) }
                            .map {
                                SearchCommandValue(
                                    displayValue = it.name,
                                    value = it.key,
                                    displayImage = SearchCommandValue.Display.Tag(it.colorVariant.toLibraryTagColor().ordinal),
                                )
                            }
                    } else {
                        val teams = getTeamsUseCase(channelId)
                        val defaultData = ArrayList<SearchCommandValue>()
                        // Only UserChat.Team gets the "$null" entry; Manager.Team lists teams
                        // alone.
                        if (searchCommandKey == SearchCommandKey.UserChat.Team) {
                            defaultData.add(
                                SearchCommandValue(
                                    displayValue = "null",
                                    value = "\$null",
                                    displayImage = SearchCommandValue.Display.Null(SearchCommandValue.Display.Null.Variant.Team),
                                ),
                            )
                        }
                        // Team values carry a "team-" prefix, so team id 7 becomes "team-7".
                        defaultData.addAll(teams.filter { it.name.startsWith(query.orEmpty(), true) }.map {
                            SearchCommandValue(
                                displayValue = it.name,
                                value = "team-${it.id}",
                                displayImage = SearchCommandValue.Display.Emoji(it.icon),
                            )
                        })
                        // Returns a read-only copy of the list that was built.
                        defaultData.toList()
                    }
                SearchCommandKey.Message.From,
                SearchCommandKey.TeamChat.Member,
                SearchCommandKey.UserChat.Assignee,
                SearchCommandKey.UserChat.Follower,
                -> {
                    // The account id is used only for sorting, so the current user's manager
                    // appears at the top.
                    val accountId = getMyAccountIdUseCase.getPreferenceValue()
                    // Keeps every manager whose matchQuery result is anything other than
                    // NotMatched. Unlike the other branches, this does not use a plain name prefix
                    // test. Filtering happens before sorting, so only matches are sorted.
                    getManagersByChannelIdFlowUseCase.getManagersFlow(channelId)
                        .first()
                        .asSequence()
                        .filter { it.matchQuery(query.orEmpty()) != Manager.QueryResult.NotMatched }
                        .sortedWith(ManagerNameTieBreakComparator(AccountMatchComparator(accountId)))
                        .map {
                            // The value joins person type and id with "-", in the same form as the
                            // team chat values above.
                            SearchCommandValue(
                                displayValue = it.getName(),
                                value = "${it.personType}-${it.id}",
                                description = it.getDescription(),
                                displayImage = SearchCommandValue.Display.Avatar(it.avatarUrl, Avatar.AvatarSize.Size36.ordinal),
                            )
                        }
                        .toList().let { list ->
                            if (searchCommandKey == SearchCommandKey.UserChat.Assignee) {
                                // Only Assignee gets the leading "$null" entry; From, Member and
                                // Follower return the sorted list as is.
                                listOf(
                                    SearchCommandValue(
                                        displayValue = "null",
                                        value = "\$null",
                                        displayImage = SearchCommandValue.Display.Null(SearchCommandValue.Display.Null.Variant.Assignee),
                                    ),
                                ) + list
                            } else {
                                list
                            }
                        }
                }
                SearchCommandKey.UserChat.Workflow -> {
                    // The query is sent with the fetch and is also checked again locally as a
                    // case-insensitive name prefix. Each workflow's sticky header is the trigger
                    // type it was grouped under.
                    val triggers = queryWorkflowsForSearchingUseCase.fetchTriggersBy(channelId, query.orEmpty())
                    triggers.flatMap { triggerType ->
                        triggerType.workflows.filter {
                            it.name.startsWith(query.orEmpty(), true)
                        }.map {
                            SearchCommandValue(
                                displayImage = null,
                                displayValue = it.name,
                                value = it.id,
                                stickyHeader = SearchCommandValue.StickyHeader(
                                    title = triggerType.triggerType,
                                ),
                            )
                        }
                    }
                }
                SearchCommandKey.UserChat.OneTimeMsg -> {
                    // page is passed through unchanged. Messages with a null name are left out,
                    // because the comparison with true fails for null.
                    val oneTimeMessages = queryOneTimeMessagesForSearchingUseCase.fetchOneTimeMessages(channelId, query.orEmpty(), page).oneTimeMsgs
                    oneTimeMessages.filter { it.name?.startsWith(query.orEmpty(), true) == true }.map {
                        SearchCommandValue(
                            displayImage = null,
                            displayValue = it.name.orEmpty(),
                            value = it.id,
                        )
                    }
                }
                SearchCommandKey.UserChat.Campaign -> {
                    // Follows the same rules as one-time messages: the query and page go to the
                    // fetch, and null names are left out.
                    val campaigns = queryCampaignsForSearchingUseCase(channelId, query.orEmpty(), page).campaigns
                    campaigns.filter { it.name?.startsWith(query.orEmpty(), true) == true }.map {
                        SearchCommandValue(
                            displayImage = null,
                            displayValue = it.name.orEmpty(),
                            value = it.id,
                        )
                    }
                }

                // These keys offer no list; the empty result still replaces whatever items were
                // offered before.
                SearchCommandKey.ChannelUser.Segment,
                SearchCommandKey.UserChat.Goal,
                SearchCommandKey.UserChat.State,
                SearchCommandKey.UserChat.Service,
                SearchCommandKey.UserChat.Integration,
                SearchCommandKey.UserChat.MissedReason,
                SearchCommandKey.TeamChat.Before,
                SearchCommandKey.TeamChat.After,
                SearchCommandKey.UserChat.Before,
                SearchCommandKey.UserChat.After,
                SearchCommandKey.Message.ParticipatedChatOnly,
                SearchCommandKey.Message.TeamChatPersonType,
                SearchCommandKey.Message.UserChatPersonType,
                SearchCommandKey.Message.After,
                SearchCommandKey.Message.Before,
                SearchCommandKey.Document.Author,
                SearchCommandKey.Document.Topic,
                SearchCommandKey.Document.PublishState,
                -> emptyList()
            }
            // update applies the change to the state value as it is at this moment. A
            // setSelectorItem or toggle made while the query ran therefore becomes the base for
            // this change instead of being lost.
            selectorItemState.update { it.setSelectableItems(selectableItems) }
        }
    }

    override fun toggleSelectedItem(searchCommandValue: SearchCommandValue) {
        // update retries on concurrent change, so two quick toggles cannot lose each other.
        // Membership uses ==, so it depends on SearchCommandValue equality. Removing drops the
        // first equal value, and adding appends the value at the end.
        selectorItemState.update { item ->
            if (item.selectedItems.any { it == searchCommandValue }) {
                item.setSelectedItems(item.selectedItems - searchCommandValue)
            } else {
                item.setSelectedItems(item.selectedItems + searchCommandValue)
            }
        }
    }
    // endregion

    // region Private methods
    private fun TeamChatProfileType.toDisplayValue(): SearchCommandValue.Display {
        // The when covers each profile variant so every team chat gets a display form.
        return when (this) {
            is TeamChatProfileType.AvatarProfile -> {
                SearchCommandValue.Display.Avatar(avatarUrl = avatarUrl)
            }

            is TeamChatProfileType.ManagerCountProfile -> {
                SearchCommandValue.Display.Count(managerCount = managerCount)
            }

            is TeamChatProfileType.GroupIconProfile -> {
                SearchCommandValue.Display.Chat(
                    icon = icon,
                    scope = scope,
                )
            }
        }
    }
    // endregion

    // region inner classes (sorting)
    private class TeamChatSectionRankComparator : Comparator<TeamChatSection> {
        override fun compare(o1: TeamChatSection, o2: TeamChatSection): Int {
            // Ascending order, so the section with the lower rank is listed first.
            return compareValues(o1.rank, o2.rank)
        }
    }

    // Puts the manager with the current account first
    private class AccountMatchComparator(private val accountId: String?) : Comparator<Manager> {
        /**
         * compareValues on Booleans puts false before true, and false here means the manager
         * belongs to the current account. For example, with accountId "a", a manager with account
         * "a" sorts before one with "b". Two managers are equal here when both or neither match.
         */
        override fun compare(o1: Manager, o2: Manager): Int {
            return compareValues(
                o1.accountId != accountId,
                o2.accountId != accountId,
            )
        }
    }

    /**
     * Applies the wrapped comparator first and uses names only to break ties.
     */
    private class ManagerNameTieBreakComparator(
        private val comparator: Comparator<Manager>,
    ) : Comparator<Manager> {
        override fun compare(o1: Manager, o2: Manager): Int {
            val result = comparator.compare(o1, o2)
            return if (result != 0) {
                result
            } else {
                // Reached only when the wrapped comparator returns 0, so names order the managers
                // within the current-account group and within the group of all others.
                return NameComparator.compareNames(
                    o1.getName(),
                    o2.getName(),
                )
            }
        }
    }
    // endregion
}
