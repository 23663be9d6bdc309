/*
 * Declares bot storage: bots are read singly or for a list of ids, updated one at a time, or
 * replaced in bulk.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.Bot

interface BotRepository {
    suspend fun getBots(ids: List<String>): List<Bot>

    suspend fun getBot(id: String): Bot?

    suspend fun updateBot(bot: Bot)

    suspend fun replaceBots(bots: List<Bot>)
}
