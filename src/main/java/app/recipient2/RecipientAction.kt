/*
 * Actions the recipient editor sends to its handler. Each carries the RecipientType of the field
 * it targets, so one handler serves every recipient field with the same action set.
 */
package app.recipient2

import app.recipient.settings.EmailSearchResultItem

/**
 * Because it is sealed, an exhaustive when over RecipientAction needs no else branch, and adding a
 * case breaks such whens until it is handled.
 */
sealed interface RecipientAction {
    // 文本输入变化
    data class InputTextChanged(val type: RecipientType, val text: String) : RecipientAction

    // 添加收件人
    data class AddRecipient(val type: RecipientType, val address: String) : RecipientAction

    // 删除收件人
    data class RemoveRecipient(val type: RecipientType, val index: Int) : RecipientAction

    // 输入为空时按下 Backspace
    data class BackspaceOnEmpty(val type: RecipientType) : RecipientAction

    // 焦点丢失
    data class FocusLost(val type: RecipientType) : RecipientAction

    // 搜索结果选择
    data class SelectSearchResult(
        val type: RecipientType,
        val item: EmailSearchResultItem
    ) : RecipientAction

    // 直接添加邮箱地址
    data class AddEmailDirectly(val type: RecipientType, val email: String) : RecipientAction

    // 展开/收起切换
    data class ToggleExpanded(val type: RecipientType) : RecipientAction

    // 粘贴操作
    data class PasteRecipients(
        val type: RecipientType,
        val tokens: List<String>
    ) : RecipientAction
}
