/*
 * Holds one Account in an immutable data class that compares by value.
 */
package com.dordavel.channel.desk.android.model.event

import io.channel.desk.android.domain.model.Account

data class AccountBus (
    val account: Account
)
