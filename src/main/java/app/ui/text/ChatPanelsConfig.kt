/*
 * Groups the chat history, info and list holders, each default-constructed on its own.
 */
package app.ui.text

class ChatPanelsConfig(
    val chatHistory: ChatStateHolder = ChatStateHolder(),
    val chatInfo: ChatActionsModel = ChatActionsModel(),
    val chatList: SectionPair = SectionPair(),
)
