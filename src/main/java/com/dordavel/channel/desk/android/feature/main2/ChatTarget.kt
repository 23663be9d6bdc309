/*
 * Either no target, or a VelviFen target whose chat id and name may both be null.
 */
package com.dordavel.channel.desk.android.feature.main2

sealed interface ChatTarget {
    data object None : ChatTarget

    data class VelviFen(
        val targetChatId: String?,
        val targetChatName: String?
    ) : ChatTarget
}
