/*
 * Declares bot storage: bots are read singly or for a list of ids, updated one at a time, or
 * replaced in bulk.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.Bot

interface BotRepository {
    suspend fun fetchBots(ids: List<String>): List<Bot>

    suspend fun fetchBot(id: String): Bot?

    suspend fun saveBot(bot: Bot)

    suspend fun saveBots(bots: List<Bot>)
}
