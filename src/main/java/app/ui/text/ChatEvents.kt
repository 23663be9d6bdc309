/*
 * Groups the text resources that label each kind of chat event into one object. Most entries are
 * TextRes values wrapping a ResourceIds constant. A handful are nested holders such as
 * TimeoutOption, PriorityLabel or MessengerStatusTexts, which build their own defaults. Because
 * every constructor parameter has a default, ChatEvents() alone yields a complete set, and a
 * caller can replace any single entry by passing a named argument. All entries are read-only vals,
 * so the set is fixed once the object is built. The class body adds no behavior, so callers get
 * text by plain property reads.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Default expressions run each time the constructor is called without that argument, so every
 * instance gets its own freshly built TextRes and holder objects rather than shared ones. This is
 * a plain class rather than a data class, so two instances compare equal only when they are the
 * same object, even if their entries match. queuedChat and remove are private constructor
 * properties, so nothing outside this class can read them. calback and callback are separate
 * entries of different types: the first is a TextRes and the second a UserChatText, so a caller
 * must pick the one whose type it expects.
 */
class ChatEvents(
	val abandonedInQueue: TextRes = TextRes(ResourceIds.chatEventAbandonedInQueue),
	val addTags: TextRes = TextRes(ResourceIds.chatEventAddTags),
	val addUserTags: TextRes = TextRes(ResourceIds.chatEventAddUserTags),
	val applyFrontAlfRule: TextRes = TextRes(ResourceIds.chatEventApplyFrontAlfRule),
	val assignChat: TextRes = TextRes(ResourceIds.chatEventAssignChat),
	val autoAssign: TextRes = TextRes(ResourceIds.chatEventAutoAssign),
	val autoClose: TimeoutOption = TimeoutOption(),
	val autoOpen: TextRes = TextRes(ResourceIds.chatEventAutoOpen),
	val calback: TextRes = TextRes(ResourceIds.chatEventCalback),
	val callback: UserChatText = UserChatText(),
	val cancelFrontAlfByUser: TextRes = TextRes(ResourceIds.chatEventCancelFrontAlfByUser),
	val changeChatName: TextRes = TextRes(ResourceIds.chatEventChangeChatName),
	val changeScope: TextRes = TextRes(ResourceIds.chatEventChangeScope),
	val close: TextRes = TextRes(ResourceIds.chatEventClose),
	val createChat: TextRes = TextRes(ResourceIds.chatEventCreateChat),
	val endWorkflow: TextRes = TextRes(ResourceIds.chatEventEndWorkflow),
	val enqueue: TextRes = TextRes(ResourceIds.chatEventEnqueue),
	val exceededQueue: TextRes = TextRes(ResourceIds.chatEventExceededQueue),
	val fallbackCall: TextRes = TextRes(ResourceIds.chatEventFallbackCall),
	val inboundRatelimit: TextRes = TextRes(ResourceIds.chatEventInboundRatelimit),
	val interruptWorkflow: TextRes = TextRes(ResourceIds.chatEventInterruptWorkflow),
	val inviteChat: TextRes = TextRes(ResourceIds.chatEventInviteChat),
	val melriRia: TextRes = TextRes(ResourceIds.chatEventMelriRia),
	val joinChat: TextRes = TextRes(ResourceIds.chatEventJoinChat),
	val joinMeet: TextRes = TextRes(ResourceIds.chatEventJoinMeet),
	val leaveChat: TextRes = TextRes(ResourceIds.chatEventLeaveChat),
	val leaveMeet: TextRes = TextRes(ResourceIds.chatEventLeaveMeet),
	val miss: TextRes = TextRes(ResourceIds.chatEventMiss),
	val noAssignee: TextRes = TextRes(ResourceIds.chatEventNoAssignee),
	val noFallbackClient: TextRes = TextRes(ResourceIds.chatEventNoFallbackClient),
	val noOperator: TextRes = TextRes(ResourceIds.chatEventNoOperator),
	val notInPeration: TextRes = TextRes(ResourceIds.chatEventNotInPeration),
	val open: FrontAlfTaskOption = FrontAlfTaskOption(),
	val processBranch: ConditionalTextState = ConditionalTextState(),
	private val queuedChat: TextRes = TextRes(ResourceIds.chatEventQueuedChat),
	val rejectedByOperator: TextRes = TextRes(ResourceIds.chatEventRejectedByOperator),
	private val remove: TextRes = TextRes(ResourceIds.chatEventRemove),
	val removeFollower: TextRes = TextRes(ResourceIds.chatEventRemoveFollower),
	val removeTags: TextRes = TextRes(ResourceIds.chatEventRemoveTags),
	val removeUserTags: TextRes = TextRes(ResourceIds.chatEventRemoveUserTags),
	val removedFrontAlfRule: TextRes = TextRes(ResourceIds.chatEventRemovedFrontAlfRule),
	val removedFrontAlfTask: TextRes = TextRes(ResourceIds.chatEventRemovedFrontAlfTask),
	val removedWorkflow: TextRes = TextRes(ResourceIds.chatEventRemovedWorkflow),
	val ringTimeOver: TextRes = TextRes(ResourceIds.chatEventRingTimeOver),
	val sendXms: TextRes = TextRes(ResourceIds.chatEventSendXms),
	val snooze: InfiniteText = InfiniteText(),
	val startFrontAlfTask: TextRes = TextRes(ResourceIds.chatEventStartFrontAlfTask),
	val startWorkflow: TextRes = TextRes(ResourceIds.chatEventStartWorkflow),
	val taskApproval: FrontAlfTaskText = FrontAlfTaskText(),
	val trigger: MessengerStatusTexts = MessengerStatusTexts(),
	val tryOpenWithAlf: TextRes = TextRes(ResourceIds.chatEventTryOpenWithAlf),
	val unknown: TextRes = TextRes(ResourceIds.chatEventUnknown),
	val updatePriority: PriorityLabel = PriorityLabel(),
	val userLeft: TextRes = TextRes(ResourceIds.chatEventUserLeft),
	val userLeftInGreeting: TextRes = TextRes(ResourceIds.chatEventUserLeftInGreeting),
	val userLeftInIvr: TextRes = TextRes(ResourceIds.chatEventUserLeftInIvr),
	val userLeftInIvrWithoutInput: TextRes = TextRes(ResourceIds.chatEventUserLeftInIvrWithoutInput),
	val userLeftInQueued: TextRes = TextRes(ResourceIds.chatEventUserLeftInQueued),
	val userLeftInWaitingManager: TextRes = TextRes(ResourceIds.chatEventUserLeftInWaitingManager),
	val userchat: TeamAssignment = TeamAssignment(),
	val wfEndCall: TextRes = TextRes(ResourceIds.chatEventWfEndCall),
	val wfInputTimeout: TextRes = TextRes(ResourceIds.chatEventWfInputTimeout),
	val wfVoiceMail: TextRes = TextRes(ResourceIds.chatEventWfVoiceMail),
	val workflow: TextRes = TextRes(ResourceIds.chatEventWorkflow)
) {

}
