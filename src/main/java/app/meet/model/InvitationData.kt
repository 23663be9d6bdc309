/*
 * Holds a meet invitation decoded with kotlinx.serialization and presents it through the person,
 * profile and name-description entity interfaces. Every field has a default, so absent keys decode
 * to empty strings, zero or null.
 */
package app.meet.model

import io.channel.desk.android.domain.entity.NameDescI18nEntity
import io.channel.desk.android.domain.entity.PersonEntity
import io.channel.desk.android.domain.entity.ProfileEntity
import io.channel.desk.android.domain.model.NameDesc
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordavel.channel.desk.android.feature.meet_service.model.InvitationData")
data class InvitationData(
  val meetId: String = "",
  val duration: Long = 0,
  val expiresAt: Long = 0,
  override val avatarUrl: String = "",
  override val personType: String = "",
  override val personId: String = "",
  @SerialName("name") override val defaultName: String = "",
  override val nameDescI18nMap: Map<String, NameDesc>? = null,
) : PersonEntity, ProfileEntity, NameDescI18nEntity {
  /**
   * Copied once from meetId when the object is constructed.
   */
  val id = meetId

  /**
   * Declared outside the constructor, so data-class equals, hashCode and copy ignore it.
   */
  override var defaultDescription: String? = null
}
