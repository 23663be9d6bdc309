/*
 * Keeps a live profile (avatar, title, status emoji, medium and blocked flag) for a set of chats
 * by folding actions into a ChatMetaState through a reducer. Chats come from addChats or from the
 * initial list. They are enriched by fetching the managers, users and online presence that are
 * still missing, then merged by reduce as AddChats actions. Socket events for presence, users,
 * managers, groups and user chats become update actions only when a tracked chat depends on them.
 * Every reduced state is rebuilt into per-chat ChatProfileItem values and handed to onEmit, so
 * collectChatState must be running for any addChats deferred to complete.
 */
package app.chat.state3

import app.chat4.ChatMetaItemsBundle
import app.chat4.ChatProfileItem
import app.extensions.ProducerScopeWrapper
import app.extensions.nullIfEmpty
import app.extensions.syncFlow
import app.manager5.ManagerNameFormatter
import app.manager6.GetManagersUseCase
import app.medium.MediumIdentity
import app.medium.MediumIdentityCollector
import app.socket3.SocketProvider
import app.teamchat.components.TeamChatProfileType
import app.usecase3.GetUsersUseCase
import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.event.GroupSocketData
import com.dordavel.channel.desk.android.model.event.ManagerBus
import com.dordavel.channel.desk.android.model.event.OnlineBus
import com.dordavel.channel.desk.android.model.event.UserChatSocketData
import com.dordavel.channel.desk.android.model.event.UserSocketData
import domain.online.GetOnlinesUseCase
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import util.graph.DependencyGraph
import util.graph.createUpdateExpression

/**
 * Medium key used as the fallback in buildChatMetaMap when a chat is not a UserChat or its
 * mediumKey matches no known medium.
 */
const val NativeMediumKey = "native"

/**
 * Implements ChatRepository on top of syncFlow. Shared state lives only inside the running
 * syncFlow, plus chatsFlow, which buffers added chats between callers and the sync loop, and
 * mutableMetaState, which mirrors one profile item.
 */
internal class ChatMetaViewModelDelegateImpl(
    private val getManagersUseCase: GetManagersUseCase,
    private val getUsersUseCase: GetUsersUseCase,
    private val getOnlinesUseCase: GetOnlinesUseCase,
    private val handleSocketDataFlowUseCase: SocketProvider,
    private val getChannelMediumUseCase: MediumIdentityCollector
): ChatRepository{


    /**
     * The very large extra buffer lets emit in addChats and in the resubscription coroutine return
     * without suspending while processAddChats is busy. A shared flow with no replay drops values
     * emitted while no collector is subscribed, so chats added before launchSync starts collecting
     * are lost.
     */
    private val chatsFlow: MutableSharedFlow<AddChatBundle> = MutableSharedFlow<AddChatBundle>(
        extraBufferCapacity = Int.MAX_VALUE / 2
    )

    private val mutableMetaState = MutableStateFlow<ChatProfileItem?>(null)
    /**
     * Holds the first entry of the latest built map, in map iteration order, and is updated after
     * onEmit for every reduced state.
     */
    override fun observeState2(): StateFlow<ChatProfileItem?> = mutableMetaState.asStateFlow()

    /**
     * Returns a deferred that completes only after the AddChats state carrying it has been
     * collected, so awaiting it means the new chats' profile items were already passed to onEmit.
     */
    override suspend fun addChats(newChats: List<Chat>): Deferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        chatsFlow.emit(AddChatBundle(newChats,deferred))
        return deferred
    }

    /**
     * Suspends for as long as the sync flow runs. Each state is emitted as a full rebuild of every
     * tracked chat's profile, not as a diff.
     */
    override suspend fun collectChatState(
        chats: List<Chat>,
        channelId:String,
        myManagerId: String,
        onEmit: suspend (ChatMetaItemsBundle) -> Unit
    ) {

        syncFlow<ChatAction2,ChatMetaViewModelStatePrototype>(
            initializeBlock = {
                initialChatState(chats)
            },
            registerBlock = {
                launchSync(
                    producer = this,
                    chats=chats,
                    channelId=channelId,
                    myManagerId=myManagerId,
                )
            },
            consumerBlock = { event, state ->
                reduce(event, state, myManagerId)
            }
        ).collect{ state ->
            val chatMetaItemBundle = ChatMetaItemsBundle(
                items = buildChatMetaMap(
                    chats = state.chats.values,
                    managers = state.managers,
                    users = state.users,
                    onlines = state.onlines,
                    channelMediums = state.channelMediums,
                    myManagerId = myManagerId
                )
            )

            onEmit(chatMetaItemBundle)
            // Set after onEmit, so observers of metaState2 see a value the onEmit callback has
            // already received.
            mutableMetaState.value = chatMetaItemBundle.items.values.firstOrNull()

            // The deferred stays in state after AddChats, because the other reducer branches copy
            // it along. Later states call complete again, which is a no-op on an already completed
            // CompletableDeferred.
            state.deferred?.complete(Unit)
        }



    }

    private fun initialChatState(chats: List<Chat>):ChatMetaViewModelStatePrototype{
        // Chats are keyed by (chatType, chatId), so two chats with the same key in the list leave
        // only the last one.
        val initialChats = chats.associateBy { Pair(it.chatType,it.chatId) }

        // The initial state knows the chats but no managers, users or presence, and its reference
        // graphs are empty. Socket events are therefore ignored for these chats until an AddChats
        // action registers them in the graphs.
        return ChatMetaViewModelStatePrototype(
            chats=initialChats,
            managers = mapOf(),
            users = mapOf(),
            onlines = setOf(),
            channelMediums = getChannelMediumUseCase.getMediums(),
            managerReferenceMap = DependencyGraph(),
            userReferenceMap = DependencyGraph(),
            onlineReferenceMap = DependencyGraph(),
            deferred = null
        )
    }

    /**
     * Starts three coroutines in the producer scope: one that enriches and applies added chats,
     * one that re-adds the initial chats when the chatsFlow subscriber count changes, and one that
     * turns socket events into actions.
     */
    private fun launchSync(
        producer: ProducerScopeWrapper<ChatAction2,ChatMetaViewModelStatePrototype>,
        chats:List<Chat>,
        channelId:String,
        myManagerId:String
    ){

        // chats flow
        producer.launch {
            // Bundles are processed one at a time by this single collector, so each
            // processAddChats sees the state produced by the bundles before it.
            chatsFlow.collect{ bundle ->
                processAddChats(bundle,producer,channelId=channelId,myManagerId=myManagerId)
            }
        }

        // chats subscription sent
        producer.launch {
            // subscriptionCount is a StateFlow, so only changed values arrive. For a count
            // sequence 0, 1, 0, 1, the filter passes 1 and 1: the initial chats, with no deferred,
            // are sent once the chats collector above is subscribed, and again on each
            // resubscription.
            chatsFlow.subscriptionCount
                .filter { it>0 }
                .collect{
                    chatsFlow.emit(
                        AddChatBundle(chats,null)
                    )
                }
        }


        // socketFlow
        producer.launch {
            // Socket payloads arrive untyped and are dispatched by runtime type in
            // processSocketEvent.
            handleSocketDataFlowUseCase.observeSocket()
                .collect{ socketBundle ->
                    processSocketEvent(socketBundle,producer)
                }
        }


    }


    /**
     * Fetches only what the current state lacks: manager and user ids already present in state are
     * filtered out before the use cases are called. Presence is fetched for every person key of
     * the new chats, grouped by person type.
     */
    private suspend fun processAddChats(
        addBundle: AddChatBundle,
        producer: ProducerScopeWrapper<ChatAction2, ChatMetaViewModelStatePrototype>,
        channelId: String,
        myManagerId: String
    ) {
        // Snapshot of the current reduced state, used only to skip already loaded managers and
        // users.
        val state = producer.produceResult()
        val chats = addBundle.chats
        val managers = chats.flatMap { chat -> chat.getOtherManagerIds(myManagerId)}.filter { !state.managers.containsKey(it) }.let { getManagersUseCase.getManagerMap(it) }
        val users = chats.flatMap { chat -> chat.getUserIds()}.filter { !state.users.containsKey(it) }.let { getUsersUseCase.invoke(it) }
        val personsMap = chats.flatMap { chat -> chat.getPersonKeys(myManagerId)}
        val onlines = mutableSetOf<Pair<PersonType,String>>()
        // One getOnlines call per PersonType value, including types with no keys, in which case an
        // empty id list is passed.
        PersonType.entries.forEach { type ->
            getOnlinesUseCase(channelId, type,personsMap.filter { it.first == type }.map { it.second }).let{ onlines.addAll(it) }
        }

        // Sends the fetched data and the caller's deferred together, so the state that completes
        // the deferred already contains the enrichment.
        producer.send(
            ChatAction2.AddChats(
                chats=chats,
                newManagers=managers,
                newUsers=users,
                newOnlines=onlines.toSet(),
                deferred=addBundle.deferred,
            )
        )

    }


    /**
     * Drops any event that does not affect a tracked chat, so reduce and the rebuild in
     * collectChatState run only for relevant changes. Payload types not listed in the when are
     * ignored.
     */
    private suspend fun processSocketEvent(
        socketData: Any,
        producer: ProducerScopeWrapper<ChatAction2, ChatMetaViewModelStatePrototype>,
    ){

        when(socketData){
            is OnlineBus -> {
                // A missing personType string is turned into an empty string before
                // PersonType.fromString, and an event without a personId is ignored.
                val type = PersonType.fromString(socketData.online.personType.orEmpty())
                val id = socketData.online.personId?:return
                val state = producer.produceResult()
                // The reference graph maps a person key to the chats that include it. An action is
                // sent only when nullIfEmpty yields a non-null dependents value.
                state.onlineReferenceMap.getDependents(Pair(type, id)).nullIfEmpty()?.let {
                    // Delete removes the person from the online set. Every other MessageAction
                    // marks the person as online.
                    if(socketData.messageAction == MessageAction.Delete){
                        producer.send(
                            ChatAction2.DeleteOnline(
                                personType = type,
                                personId = id
                            )
                        )
                    }else{
                        producer.send(
                            ChatAction2.AddOnline(
                                personType = type,
                                personId = id
                            )
                        )
                    }
                }
            }
            is UserSocketData -> {
                val state = producer.produceResult()
                // User updates matter only if some chat registered that user id in
                // userReferenceMap during AddChats.
                state.userReferenceMap.getDependents(socketData.user.id).nullIfEmpty()?.let{
                    producer.send(
                        ChatAction2.UpdateUser(
                            user=socketData.user
                        )
                    )
                }
            }
            is ManagerBus -> {
                val state = producer.produceResult()
                state.managerReferenceMap.getDependents(socketData.manager.id).nullIfEmpty()?.let{
                    producer.send(
                        ChatAction2.UpdateManager(
                            manager = socketData.manager
                        )
                    )
                }
            }
            is GroupSocketData -> {
                val state = producer.produceResult()
                // Group and user chat updates are matched by chat key rather than through a graph,
                // so chats from the initial list qualify even before their AddChats is reduced.
                if(state.chats.containsKey(Pair(socketData.group.chatType,socketData.group.chatId)) ){
                    producer.send(
                        ChatAction2.UpdateGroup(
                            group=socketData.group
                        )
                    )
                }
            }
            is UserChatSocketData -> {
                val state = producer.produceResult()
                if(state.chats.containsKey(Pair(socketData.userChat.chatType,socketData.userChat.chatId)) ){
                    producer.send(
                        ChatAction2.UpdateUserChat(
                            userChat=socketData.userChat
                        )
                    )
                }
            }

        }


    }

    /**
     * Pure map and set updates use copy. The reference graphs, however, are updated in place, and
     * because copy is shallow the same graph objects are shared by the old and new state.
     */
    private fun reduce(
        action: ChatAction2,
        state: ChatMetaViewModelStatePrototype,
        myManagerId: String
    ): ChatMetaViewModelStatePrototype{
        return when(action){
            is ChatAction2.AddChats -> {
                // Map plus favors the right-hand side, so re-added chats, managers and users
                // replace existing entries with the same key, and onlines is a set union.
                val newChats = action.chats.associateBy { Pair(it.chatType,it.chatId) }
                val mergeState = state.copy(
                    chats=state.chats+newChats,
                    managers=state.managers+action.newManagers,
                    users=state.users+action.newUsers,
                    onlines=state.onlines+action.newOnlines,
                    deferred=action.deferred
                )

                // Only AddChats registers dependencies. The Update branches below replace chats,
                // managers or users without touching the graphs, so dependencies reflect each chat
                // as it was last added.
                action.chats.forEach{ chat ->
                    val pChat = Pair(chat.chatType,chat.chatId)
                    mergeState.managerReferenceMap.update(
                        createUpdateExpression(pChat, chat.getOtherManagerIds(myManagerId))
                    )
                    mergeState.userReferenceMap.update(
                        createUpdateExpression(pChat, chat.getUserIds())
                    )
                    mergeState.onlineReferenceMap.update(
                        createUpdateExpression(pChat, chat.getPersonKeys(myManagerId))
                    )
                }

                mergeState
            }
            is ChatAction2.AddOnline -> {
                val newState = state.copy(
                    onlines=state.onlines+Pair(action.personType,action.personId)
                )
                newState
            }
            is ChatAction2.DeleteOnline -> {
                val newState = state.copy(
                    onlines=state.onlines-Pair(action.personType,action.personId)
                )
                newState
            }
            is ChatAction2.UpdateGroup -> {
                val newState = state.copy(
                    chats=state.chats+Pair(Pair(action.group.chatType,action.group.chatId),action.group)
                )
                newState
            }

            is ChatAction2.UpdateUserChat -> {
                val newState = state.copy(
                    chats=state.chats+Pair(Pair(action.userChat.chatType,action.userChat.chatId),action.userChat)
                )
                newState
            }

            is ChatAction2.UpdateManager -> {
                val newState = state.copy(
                    managers=state.managers+Pair(action.manager.id,action.manager)
                )
                newState
            }

            is ChatAction2.UpdateUser -> {
                val newState = state.copy(
                    users=state.users+Pair(action.user.id,action.user)
                )
                newState
            }
        }
    }


    /**
     * Builds each part of a profile in its own map keyed by (chatType, chatId), then assembles one
     * ChatProfileItem per chat.
     */
    private fun buildChatMetaMap(
        chats: Collection<Chat>,
        myManagerId: String,
        onlines: Set<Pair<PersonType, String>>,
        channelMediums: List<MediumIdentity>,
        managers: Map<String, Manager>,
        users: Map<String, User>
    ) : Map<Pair<ChatType,String>,ChatProfileItem> {

        val chatAvatarMap = chats.associate { chat ->
            Pair(chat.chatType,chat.chatId) to getChatAvatar(chat,managers,users,onlines,myManagerId)
        }

        val chatTitleMap = chats.associate { chat ->
            Pair(chat.chatType,chat.chatId) to getChatTitle(chat,managers,users,myManagerId)
        }

        val chatStatusEmojiMap = chats.associate { chat ->
            Pair(chat.chatType,chat.chatId) to getChatStatusEmoji(chat,managers,myManagerId)
        }

        val chatBlockedMap = chats.associate { chat ->
            Pair(chat.chatType,chat.chatId) to getChatBlocked(chat,users)
        }

        // If several mediums share a key, the last one in channelMediums wins.
        val mediums = channelMediums.associateBy{ it.mediumKey }

        return chats.associate{ chat ->
            val chatKey = Pair(chat.chatType,chat.chatId)
            // A UserChat's own non-empty title overrides the title derived from its user's name.
            // For example, a title of "" falls back to the user's name.
            val chatTitle = if(chat is UserChat && !chat.title.isNullOrEmpty()) chat.title else chatTitleMap[chatKey]
            // For non-UserChat chats the lookup key is null, so they normally fall through to the
            // native medium, which can itself be absent and give null.
            val medium = mediums[(chat as? UserChat)?.mediumKey] ?: mediums[NativeMediumKey]

            chatKey to ChatProfileItem(
                profile = chatAvatarMap[chatKey],
                name = chatTitle,
                statusEmoji = chatStatusEmojiMap[chatKey],
                channelMedium = medium,
                description = chat.description,
                blocked = chatBlockedMap[chatKey]
            )

        }

    }

    private fun getChatTitle(
        chat: Chat,
        managers: Map<String, Manager>,
        users: Map<String, User>,
        myManagerId:String
    ): String?{
        // Groups use their own title. Direct chats use manager names. User chats use the user's
        // name, which is null until that user has been fetched.
        if(chat is Group){
            return chat.title
        }
        if(chat is DirectChat){
            return if(chat.isMine()){
                // A chat of your own is titled with the name of its first manager id.
                managers[chat.managerIds.first()]?.getName()
            }else{
                // Managers not yet loaded are skipped, so with ids [me, a, b] and only a loaded,
                // the title is formed from a alone.
                val others = chat.managerIds
                    .filter { it != myManagerId }
                    .mapNotNull { managers[it] }
                ManagerNameFormatter.joinManagerNames(others)
            }
        }
        if(chat is UserChat){
            return users[chat.userId]?.name
        }
        return null
    }

    private fun getChatAvatar(
        chat: Chat,
        managers: Map<String,Manager>,
        users: Map<String, User>,
        onlines: Set<Pair<PersonType, String>>,
        myManagerId: String
    ): TeamChatProfileType? {
        // isOneByOneChat is checked before isMine, so a chat that satisfies both gets the
        // other-manager avatar.
        if(chat is DirectChat){
            if(chat.isOneByOneChat()){
                // With no id different from myManagerId, other is null, the manager lookup gives
                // null and the presence check cannot match.
                val other = chat.managerIds.firstOrNull{ it != myManagerId }
                val otherManager = managers[other]
                val isOnline = onlines.contains(Pair(PersonType.Manager,other))
                return TeamChatProfileType.AvatarProfile(
                    avatarUrl = otherManager?.avatarUrl,
                    isOnline = isOnline,
                    isDoNotDisturb = false
                )
            }else if(chat.isMine()){
                val manager = managers[chat.managerIds[0]]
                return TeamChatProfileType.AvatarProfile(
                    avatarUrl = manager?.avatarUrl,
                    isOnline = true,
                    isDoNotDisturb = manager?.doNotDisturb == true,
                )
            }else{
                // Group direct chats show only a head count, which includes myManagerId when it is
                // in managerIds.
                return TeamChatProfileType.ManagerCountProfile(
                    managerCount = chat.managerIds.size
                )
            }
        }

        if(chat is Group){
            return TeamChatProfileType.GroupIconProfile(
                icon = chat.icon,
                scope = chat.scope
            )
        }

        if(chat is UserChat){
            // User presence is looked up with PersonType.User and the chat's userId, the same form
            // of key kept in the onlines set.
            val isOnline = onlines.contains(Pair(PersonType.User,chat.userId))
            val user = users[chat.userId]
            return TeamChatProfileType.AvatarProfile(
                avatarUrl = user?.avatarUrl,
                isOnline = isOnline,
                isDoNotDisturb = false
            )
        }
        return null
    }



    /**
     * Only direct chats have a status emoji: your own chat shows its first manager's emoji, and
     * other chats show one only when exactly one other manager is present.
     */
    private fun getChatStatusEmoji(
        chat: Chat,
        managers: Map<String, Manager>,
        myManagerId:String
    ): String?{
        if(chat is DirectChat){
            if(chat.isMine()){
                return managers[chat.managerIds.first()]?.statusEmoji
            }else{
                val nonMeManagers = chat.managerIds.filter { it != myManagerId }
                // For example, ids [me, a] give a's emoji, while [me, a, b] give null.
                if(nonMeManagers.size == 1){
                    // 1:1 manager chat
                    return managers[nonMeManagers.first()]?.statusEmoji
                }
            }
        }
        return null
    }


    /**
     * Returns null both for chats that are not user chats and for user chats whose user is not
     * loaded yet, so null means unknown rather than not blocked.
     */
    private fun getChatBlocked(
        chat: Chat,
        users: Map<String, User>
    ): Boolean?{
        if(chat is UserChat){
            return users[chat.userId]?.blocked
        }else{
            return null
        }
    }

}
