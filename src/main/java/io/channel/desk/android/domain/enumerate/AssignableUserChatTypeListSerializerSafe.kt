/*
 * Passes AssignableUserChatType's generated serializer to SafeEnumListSerializer as its element
 * serializer, for use on lists of that type.
 */
package io.channel.desk.android.domain.enumerate

import io.channel.desk.android.domain.serialization.serializer.SafeEnumListSerializer

object AssignableUserChatTypeListSerializerSafe : SafeEnumListSerializer<AssignableUserChatType>(
    enumSerializer = AssignableUserChatType.serializer(),
)
