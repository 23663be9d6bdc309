/*
 * Loads the list of available languages directly from the desk API, with no caching or mapping.
 */
package app.channel.remote

import app.network5.DeskApi
import com.dordavel.channel.desk.android.model.api.Language

class LanguageRemoteDataSourceImpl(
  private val channelService: DeskApi,
) : LanguageDataSource {

  override suspend fun getLanguages(): List<Language> {
    return this.channelService.getLanguages()
  }
}
