/*
 * Declares suspending lookups of bots, either a batch by ids or a single one by id.
 */
package repository

import io.channel.desk.android.domain.model.Bot

interface BotRepository {
  suspend fun getBotsByIds(ids: List<String>): List<Bot>

  suspend fun getBot(id: String): Bot?
}
