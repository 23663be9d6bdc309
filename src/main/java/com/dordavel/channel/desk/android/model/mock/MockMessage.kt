/*
 * Builds a placeholder group Message with id "1", every other field empty, null or false.
 */
package com.dordavel.channel.desk.android.model.mock

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Message

class MockMessage {
    companion object {
        fun createMockMessage() : Message {
            // Arguments are positional, so any change to Message's constructor order or arity
            // breaks this call.
            return Message(
                "1", "", ChatType.Group, "", "", "", "", null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, emptyList(), emptyList(), emptyList(), null, null, emptyList(), null, null, null,
                emptyList(), null, null, null, false, null, null, false
            )
        }
    }


}
