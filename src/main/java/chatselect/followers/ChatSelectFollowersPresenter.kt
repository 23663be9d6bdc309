/*
 * Drives a screen for adding followers to a chat. It loads the chat's team and current managers
 * and every manager's online item, then combines them with the search query and selection from the
 * base presenter to render a sectioned candidate list beside a list of chosen managers. init must
 * run first, and only with a channelId, to set up that pipeline and its subscription. submit later
 * sends the chosen manager ids to the update use case and closes the view on success. Both
 * repositories are resolved lazily on first use.
 */
package chatselect.followers

import chatstream.ChatFilter
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.response.StreamChatEntityResponse
import app.di3.AppComponent
import app.extensions.addToWithAction
import app.extensions.toSingletonList
import app.extensions.translate
import app.followers.FollowerItem
import app.followers.SectionItem
import app.followers.ListItem
import followercontract.FollowerListView
import chatfollowers.ChatFollowersPresenter
import chatfollowers.ChatFollowersView
import quasario.BaseQuasaRioPresenter
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Team
import io.channel.desk.android.domain.model.UserChat
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.manager.list.ManagerOnlineItem
import app.manager2.matchQuery
import app.entrypoint.EntryPoints
import app.valratra.onCompleteFlowable
import app.valratra.subscribeFlowable

class ChatSelectFollowersPresenter(
    private val view: ChatFollowersView,
    private val adapterModel: FollowerListView,
    private val channelId: String?,
    private val chatType: ChatType,
    private val chatId: String?
) : BaseQuasaRioPresenter(), ChatFollowersPresenter {

    /**
     * Resolved on first access, so no component lookup happens until init or submit needs it.
     */
    private val appRepository by lazy { createAppRepository() }
    private val chatUseCase by lazy { appRepository.networkModule() }
    private val repository by lazy { createRepository() }
    private val userService by lazy { repository.retryPolicy() }

    private data class Bundle(
        val team: Team?,
        val items: List<ManagerOnlineItem>,
        val query: String,
        val selectedIds: List<String>
    )

    private fun createRepository() = EntryPoints.fromContext(
        ChannelDeskApplication.application,
        AppComponent::class.java
    )

    private fun createAppRepository() = EntryPoints.fromContext(
        ChannelDeskApplication.application,
        AppComponent::class.java
    )

    /**
     * For a UserChat the team is fetched by blocking the calling thread until getTeam returns; a
     * missing teamId gives a null team. Other chat types never yield a team. Null managerIds
     * become an empty list.
     */
    private fun chatToTeamAndManagers(response: StreamChatEntityResponse): Pair<Team?, List<String>> {
        return when (val chat = response.chat) {
            is UserChat -> Pair(
                chat.teamId?.let {
                    runBlocking { repository.getTeamUseCase.getTeam(it) }
                },
                chat.managerIds?.toList() ?: emptyList()
            )
            else -> Pair(null, chat?.managerIds ?: emptyList())
        }
    }

    // Managers already on the chat are left out of the candidates
    private fun combineBundle(
        teamAndManagers: Pair<Team?, List<String>>,
        items: List<ManagerOnlineItem>,
        query: String,
        selection: List<String>
    ) = Bundle(
        teamAndManagers.first,
        items.filter { !teamAndManagers.second.contains(it.manager.id) },
        query,
        selection
    )

    /**
     * Keeps items whose query result is not NotMatched, marks those whose id is selected, and
     * orders them by operatorScore, highest first. For example, a team with managerIds [a] and
     * matches a and b gives [team header, a, no-team header, b].
     */
    private fun buildFollowerItems(bundle: Bundle) : Pair<List<ListItem>, List<FollowerItem>> {
        val team = bundle.team

        val matchedItems = bundle.items
            .filter { it.manager.matchQuery(bundle.query) != Manager.QueryResult.NotMatched }
            .map { FollowerItem.of(it, bundle.selectedIds.contains(it.manager.id)) }
            .sortedByDescending { it.manager.operatorScore }

        // With a team, its members come first under the team's header and the rest under a no-team header
        val items = if (team == null) matchedItems
        else matchedItems.groupBy { it.manager.id in (team.managerIds?.toSet() ?: emptySet()) }.let {
            // groupBy has no key for an empty group, so orEmpty supplies empty lists and an empty
            // side gets no header.
            val (teamItems, otherItems) = it[true].orEmpty() to it[false].orEmpty()
            val teamList =
                if (teamItems.isEmpty()) listOf() else SectionItem(team.name).toSingletonList() + teamItems
            val otherList =
                if (otherItems.isEmpty()) listOf() else SectionItem("assignee_select.header.no_team".translate(view.getBaseContext())).toSingletonList() + otherItems
            teamList + otherList
        }

        // Follows the order of selectedIds and ignores the query, so a chosen manager hidden by
        // the search still appears. Ids missing from the candidates, including managers already on
        // the chat, are dropped.
        val selectedItems =
            bundle.selectedIds.mapNotNull { m ->
                bundle.items.firstOrNull { it.manager.id == m }
                    ?.let { FollowerItem.of(it, true) }
            }
        return Pair(items, selectedItems)
    }

    private fun hideLoading() {
        view.hideProgress()
    }

    private fun showFollowers(pair: Pair<List<ListItem>, List<FollowerItem>>) {
        // Read before the update, so the list jumps back to the top only if the user was already
        // there.
        val fit = view.isScrollOnTop()
        adapterModel.setItems(pair.first, pair.second) {
            if (fit) view.scrollToTop()
        }
    }

    fun init() {
        // Without a channel nothing loads, and the progress indicator is never shown.
        if (channelId == null) return
        view.showProgress()
        val teamAndManagers = ChatFilter.fetchChat(channelId, chatType, chatId)
            .map { chatToTeamAndManagers(it) }
            .toFlowable()
        val managerList = rxSingle { userService(channelId) }.toFlowable()
        // Each combined bundle is rebuilt into both lists and shown. Progress hides when the
        // stream completes, and the subscription is registered on this presenter under
        // BindManagers.
        Flowable.combineLatest(
            teamAndManagers,
            managerList,
            getFilterSubject(),
            getSelectedSubject(),
            ::combineBundle
        )
            .map { buildFollowerItems(it) }
            .onCompleteFlowable { hideLoading() }
            .subscribeFlowable(::showFollowers)
            .addToWithAction(this, Action.BindManagers)
    }

    override fun submit() {
        if (channelId == null || chatId == null) return
        view.showProgress()
        presenterScope.launch {
            val result = try {
                // A null selection is sent as an empty list.
                getSelectedSubject().value?.toList().orEmpty().let {
                    chatUseCase(channelId, chatType, chatId, it)
                }
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result
                .onSuccess { view.finish(8) }
                .onFailure { e ->
                    if (e is CancellationException) throw e
                    view.showError(ChannelError.newInstance(e))
                }
            // Runs after both success and failure, so the progress started at the top of submit is
            // cleared.
            view.hideProgress()
        }
    }

}
