/*
 * Closed set of channel and account push events, so a when over PushBus needs no else branch.
 */
package com.dordavel.channel.desk.android.model.event

import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.Person

sealed interface PushBus {
    val message: Message
    /**
     * Nullable here, though both variants require a non-null person.
     */
    val person: Person?

    data class ChannelPushBus(override val message: Message, override val person: Person) : PushBus

    data class AccountPushBus(override val message: Message, override val person: Person) : PushBus
}
