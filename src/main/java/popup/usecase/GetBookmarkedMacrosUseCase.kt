/*
 * Fetches a channel's bookmarked macros.
 */
package popup.usecase

import com.dordavel.channel.desk.android.model.api.Macro
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.MacroRepository

class GetBookmarkedMacrosUseCase(
    private val macroRepository: MacroRepository
) {

    /**
     * withContext runs the repository call on the IO dispatcher, whatever dispatcher the caller
     * uses, and returns its list unchanged.
     */
    suspend fun fetchBookmarkedMacros(channelId: String): List<Macro> = withContext(Dispatchers.IO) {
        macroRepository.getMacros3(channelId)
    }
}
