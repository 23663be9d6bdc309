/*
 * Serves Bot domain objects from local storage, converting to and from the stored entity form on
 * each call. Every method passes straight through to BotDao and keeps no state of its own.
 */
package app.datasource.local

import app.data.dao.BotDao
import app.entity.toBot
import app.entity.toBotEntity
import app.teamchat.repository.BotRepository
import io.channel.desk.android.domain.model.Bot

class LocalBotDataSourceImpl(
    private val dao: BotDao
) : BotRepository {

    override suspend fun fetchBots(ids: List<String>): List<Bot> {
        // The result holds one Bot per entity the DAO returns, in the order the DAO returns them.
        return dao.getByIds(ids).map { it.toBot() }
    }

    override suspend fun fetchBot(id: String): Bot? {
        // Returns null when the DAO finds no entity; conversion runs only on a found one.
        return dao.getById(id)?.toBot()
    }

    override suspend fun saveBot(bot: Bot) {
        dao.insert(bot.toBotEntity())
    }

    override suspend fun saveBots(bots: List<Bot>) {
        dao.insertAll(bots.map { it.toBotEntity() })
    }
}
