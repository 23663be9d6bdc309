/*
 * Serves online-presence records for channel persons from a local DAO, implementing
 * OnlineRepository by converting stored entities to Online models on read and Online models back
 * to entities on write. Records are keyed by channel id, person type and person id. Observe
 * methods map every emission of the DAO's flows, while fetch, save and delete methods are one-shot
 * suspend calls.
 */
package app.datasource.local

import app.data.dao.ChannelPersonDao
import app.entity.toOnline
import app.entity.toOnlineEntity
import app.teamchat.repository.OnlineRepository
import io.channel.desk.android.domain.model.Online
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds no state of its own beyond the DAO, so every call delegates to it and only adds model
 * conversion.
 */
class LocalOnlineDataSourceImpl(
  private val dao: ChannelPersonDao,
) : OnlineRepository {

  /**
   * A missing record reaches the collector as null instead of raising an error.
   */
  override fun observeOnline(channelId: String, personType: String, personId: String): Flow<Online?> {
    return dao.observeChannelPerson(channelId = channelId, personType = personType, personId = personId)
      .map { entity -> entity?.toOnline() }
  }

  /**
   * Each list the DAO emits is converted in full, so collectors get a fresh list of Online models
   * per emission.
   */
  override fun observeOnlines(channelId: String, personType: String): Flow<List<Online>> {
    return dao.observeChannelPersons(channelId = channelId, personType = personType)
      .map { list -> list.map { it.toOnline() } }
  }

  override suspend fun fetchOnlines(channelId: String, personType: String): List<Online> {
    return dao.getChannelPersons(channelId = channelId, personType = personType).map { it.toOnline() }
  }

  override suspend fun fetchOnline(channelId: String, personType: String, personId: String): Online? {
    return dao.getChannelPerson(channelId = channelId, personType = personType, personId = personId)?.toOnline()
  }

  override suspend fun saveOnline(online: Online) {
    dao.saveChannelPerson(online.toOnlineEntity())
  }

  /**
   * A null onlines argument stays null instead of becoming an empty list, so the DAO still
   * receives that distinction.
   */
  override suspend fun saveOnlinesByManagers(
    channelId: String,
    managerIds: List<String>,
    onlines: List<Online>?
  ) {
    dao.replaceManagers(
      channelId = channelId,
      managerIds = managerIds,
      onlines = onlines?.map { it.toOnlineEntity() },
    )
  }

  /**
   * Mirrors saveOnlinesByManagers for users, keeping null onlines as null in the same way.
   */
  override suspend fun saveOnlinesByUsers(channelId: String, userIds: List<String>, onlines: List<Online>?) {
    dao.replaceUsers(
      channelId = channelId,
      userIds = userIds,
      userOnlines = onlines?.map { it.toOnlineEntity() },
    )
  }

  override fun observeOnlinesByIds(
    channelId: String,
    personType: String,
    personIds: List<String>
  ): Flow<List<Online>> {
    return dao.observeChannelPersonsByIds(channelId = channelId, personType = personType, personIds = personIds)
      .map { online -> online.map { it.toOnline() } }
  }

  override suspend fun fetchOnlinesByIds(
    channelId: String,
    personType: String,
    personIds: List<String>
  ): List<Online> {
    return dao.getChannelPersonsByIds(channelId = channelId, personType = personType, personIds = personIds).map { it.toOnline() }
  }

  /**
   * Removes one record matched by the full three-part key.
   */
  override suspend fun deleteOnline(channelId: String, personType: String, personId: String) {
    dao.deleteChannelPerson(channelId = channelId, personType = personType, personId = personId)
  }

  /**
   * Matches only on channel and person type, so every person of that type in the channel is
   * removed.
   */
  override suspend fun deleteOnlines(channelId: String, personType: String) {
    dao.deleteChannelPersons(channelId = channelId, personType = personType)
  }

}
