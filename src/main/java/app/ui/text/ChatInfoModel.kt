/*
 * Groups the chatHistory, chatInfo and userInfo texts, each defaulting to its own ResourceIds
 * entry. Only userInfo is visible to callers.
 */
package app.ui.text

import app.res.ResourceIds

class ChatInfoModel(private val chatHistory: TextRes = TextRes(ResourceIds.chatInfoChatHistory), private val chatInfo: TextRes = TextRes(ResourceIds.chatInfoChatInfo), val userInfo: TextRes = TextRes(ResourceIds.chatInfoUserInfo))
