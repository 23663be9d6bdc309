/*
 * Loads the requested bots and returns them keyed by id. If an id appears twice, associateBy keeps
 * the last bot.
 */
package app.bot

import io.channel.desk.android.domain.model.Bot
import repository.BotRepository

class BotsUseCase(
    private val botRepository: BotRepository,
) {
    suspend operator fun invoke(botIds: List<String>): Map<String, Bot> {
        return botRepository.getBotsByIds(botIds).associateBy { it.id }
    }
}
