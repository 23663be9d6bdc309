/*
 * Wraps a map of writing-type entries keyed "standard", "custom" and "email" and derives, once at
 * construction, which composer input types are enabled and their unavailable-reason messages. The
 * companion turns a nullable WritingTypeState2 into an instance: Writing passes its map through,
 * NotFound gives an empty map that sets isError, and null falls back to a standard-only default.
 */
package app.composer

import app.chat.state4.WritingTypeState2
import com.dordavel.channel.desk.android.enumerate.WritingTypeState
import com.dordavel.channel.desk.android.model.response.WritingTypeInfo
import kotlinx.serialization.Serializable

@Serializable
data class MobiusWritingType(
  private val writingTypeMap: Map<String, WritingTypeInfo>,
) {

  private val standardInfo = writingTypeMap["standard"]
  private val customInfo = writingTypeMap["custom"]
  private val emailInfo = writingTypeMap["email"]

  /**
   * A missing "standard" key yields a null state, so the flag is false.
   */
  val isStandardTypeEnable: Boolean = standardInfo?.state == WritingTypeState.Available
  /**
   * Custom counts as enabled whether its state is Available or Unavailable; any other state or a
   * missing key gives false.
   */
  val isCustomTypeEnable: Boolean = customInfo?.state == WritingTypeState.Available ||
    customInfo?.state == WritingTypeState.Unavailable
  val isEmailTypeEnable: Boolean = emailInfo?.state == WritingTypeState.Available
  /**
   * A missing standard entry also counts as not Available, so a map holding only an Available
   * custom entry gives true.
   */
  val isCustomInputBlockClickable: Boolean = standardInfo?.state != WritingTypeState.Available &&
    customInfo?.state == WritingTypeState.Available
  /**
   * True only for an empty map, as from NotFound; both defaults hold one entry.
   */
  val isError: Boolean = writingTypeMap.isEmpty()

  /**
   * A missing entry or null reason list gives an empty list.
   */
  val standardErrorMessages: List<String> = standardInfo?.unavailableReasons?.map { it.msg } ?: emptyList()
  val customErrorMessages: List<String> = customInfo?.unavailableReasons?.map { it.msg } ?: emptyList()

  companion object {
    fun fromInboxMessagingInfo(inboxMessagingInfo: WritingTypeState2?): MobiusWritingType {
      return when (inboxMessagingInfo) {
        is WritingTypeState2.Writing -> MobiusWritingType(inboxMessagingInfo.writingTypeMap)
        WritingTypeState2.NotFound -> MobiusWritingType(emptyMap())
        null -> standardDefault
      }
    }

    // Used for null input: standard is enabled, custom and email are not, and the custom block is
    // not clickable.
    val standardDefault = MobiusWritingType(
      mapOf(
        "standard" to WritingTypeInfo(
          state = WritingTypeState.Available,
          unavailableReasons = listOf()
        )
      )
    )

    val emailDefault = MobiusWritingType(
      mapOf(
        "email" to WritingTypeInfo(
          state = WritingTypeState.Available,
          unavailableReasons = listOf()
        )
      )
    )
  }
}
