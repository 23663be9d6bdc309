/*
 * Used as the dropWhile predicate, so commands are skipped up to the first START and every command
 * after it passes.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.flow.SharingCommand

/**
 * True for every command except START.
 */
class CommandFilter {
    suspend operator fun invoke(value: SharingCommand): Boolean {
        return value != SharingCommand.START
    }
}
