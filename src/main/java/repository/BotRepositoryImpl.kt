/*
 * Reads bots from the local bot store only. getBot's result is nullable, as fetchBot returns it.
 */
package repository

import app.teamchat.repository.BotRepository as LocalBotRepository
import io.channel.desk.android.domain.model.Bot

class BotRepositoryImpl(
    private val localBotDataSource: LocalBotRepository,
) : BotRepository {
    override suspend fun getBotsByIds(ids: List<String>): List<Bot> {
        return localBotDataSource.fetchBots(ids = ids)
    }

    override suspend fun getBot(id: String): Bot? {
        return localBotDataSource.fetchBot(id = id)
    }
}
