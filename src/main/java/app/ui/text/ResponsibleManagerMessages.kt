/*
 * Groups four messages as nested default instances, and imports no ResourceIds because it holds no
 * TextRes of its own.
 */
package app.ui.text

data class ResponsibleManagerMessages(
    val emptyChatTag: TagDescription = TagDescription(),
    val noResponsibleChatAndMeetManager: OneToOneInvitation = OneToOneInvitation(),
    val noResponsibleChatManager: ResponsibleMeetManagerFailed = ResponsibleMeetManagerFailed(),
    val noResponsibleMeetManager: ResponsibleChatManagerFailed = ResponsibleChatManagerFailed(),
)
