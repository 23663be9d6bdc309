/*
 * Feature flag keys, each bound by @SerialName to the string that kotlinx.serialization reads and
 * writes in place of the Kotlin constant name.
 */
package com.dordavel.channel.desk.android.model.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FeatureFlagKey {
  @SerialName("meet")
  Meet,

  /**
   * The constant Input is stored as androidInput, so matching raw server data must use the serial
   * string, not the Kotlin name.
   */
  @SerialName("androidInput")
  Input,

  /**
   * With default Json settings, a key string not listed in this enum makes decoding throw.
   */
  @SerialName("androidDatadogSampling10")
  AndroidDatadogSampling10,

  @SerialName("androidDatadogSampling20")
  AndroidDatadogSampling20,

  @SerialName("androidDatadogSampling100")
  AndroidDatadogSampling100,

  @SerialName("disableVelviFen")
  DisableVelviFen,

  @SerialName("passiveTranslation")
  PassiveTranslation,

  @SerialName("callAnalyticsRenewal")
  CallAnalyticsRenewal,

  @SerialName("managerAvatarMediaPlatform")
  ManagerAvatarMediaPlatform,

  @SerialName("dalriRoMacroSent")
  DalriRoMacroSent,

  @SerialName("dalriRoPositiveReaction")
  DalriRoPositiveReaction,

  @SerialName("androidMeetPublishMicBeforeReady")
  MeetPublishMicBeforeReady,
}
