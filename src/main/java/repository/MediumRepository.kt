/*
 * Declares per-channel media lookups in two shapes, a String-keyed map and a list selected by
 * featureType, each with fetch and refresh forms, plus synchronous reads of cached media.
 */
package repository

import com.dordavel.channel.desk.android.model.api.Medium

interface MediumRepository {

  suspend fun fetchMediaMap(channelId: String): Map<String, Medium>

  suspend fun refreshMediaMap(channelId: String): Map<String, Medium>

  suspend fun fetchMediaList(
    channelId: String,
    featureType: String
  ): List<Medium>

  suspend fun refreshMediaList(channelId: String, featureType: String): List<Medium>

  fun getCachedMediaPairs(): List<Pair<String, Medium>>

  fun getCachedMedia(): List<Medium>
}
