/*
 * Searches a channel's macros by keywords on the IO dispatcher and returns them as templates.
 */
package popup.usecase

import com.dordavel.channel.desk.android.model.api.Macro
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.MacroRepository

/**
 * Upper bound on the results asked for in one search, passed to the repository as its size
 * argument.
 */
private const val MAX_SIZE = 500

class GetTemplatesUseCase(private val macroRepository: MacroRepository) {

    suspend fun fetchTemplates(
        channelId: String,
        keywords: List<String>,
    ): List<Macro> = withContext(Dispatchers.IO) {
        // All keywords go in one call with the fixed limit, and no paging is done here.
        macroRepository.searchMacros(channelId, keywords, MAX_SIZE)
    }
}
