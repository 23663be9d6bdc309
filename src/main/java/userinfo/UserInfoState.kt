/*
 * Models what a user-info screen shows: either an idle state or an Exists snapshot holding the
 * user, their attributes and tags, the billing setting and which bottom sheet is open. Exists
 * splits the attributes into a preview of the first six and the rest, converting each to a field
 * value once, when it is constructed. It also derives a debt status from the channel. Each
 * BottomSheetState variant carries the data that its sheet needs.
 */
package userinfo

import app.desk.attribute.UserAttribute
import app.billing.ChannelBillSetting
import io.channel.desk.android.domain.enumerate.ChannelState
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserTag
import kotlinx.collections.immutable.ImmutableList
import app.userinfo.MediumItem
import app.user.field.UserFieldValue

sealed interface UserInfoState {

  object IdleState2 : UserInfoState

  data class ExistsState(
    val channelBillSetting: ChannelBillSetting,
    val managerId: String,
    val user: User,
    val userSchemas: List<UserAttribute>,
    val userTags: List<UserTag>,
    val isUserOnline: Boolean,
    val isUserSchemaExpanded: Boolean,
    val revealMasking: Boolean,
    val bottomSheetState: BottomSheetState
  ) : UserInfoState {

    /**
     * Recomputed on every read. It yields PreIndebted carrying the channel's dayUntilIndebted only
     * while the channel state is PreIndebted. Every other state gives NotIndebted.
     */
    val indebtedState
      get()
      : IndebtedState = channelBillSetting.channel.let {
        it.dayUntilIndebted
          .takeIf { _ -> it.state == ChannelState.PreIndebted }
          ?.let { day -> IndebtedState.PreIndebted(day) }
          ?: IndebtedState.NotIndebted
      }

    val previewItems: List<UserFieldValue>
    val remainingItems: List<UserFieldValue>

    /**
     * Both lists are fixed at construction, so a change to revealMasking, user, tags or schemas
     * needs a new ExistsState (for example via copy) to refresh them. With 8 schemas, the preview holds
     * the first 6 and the remaining list holds the last 2. With 6 or fewer schemas, the remaining
     * list is empty.
     */
    init {
      previewItems =
        userSchemas
          .take(ITEM_SIZE)
          .map { UserFieldValue.create(it, user, userTags, revealMasking) }

      remainingItems =
        userSchemas
          .drop(ITEM_SIZE)
          .map { UserFieldValue.create(it, user, userTags, revealMasking) }
    }

    companion object {
      private const val ITEM_SIZE: Int = 6
    }
  }

  sealed interface IndebtedState {
    object NotIndebted : IndebtedState
    data class PreIndebted(val dayUntilIndebted: Int) : IndebtedState
  }

  sealed interface BottomSheetState {
    data object Hide : BottomSheetState
    data object ViewMaskingSchemaBottomSheet : BottomSheetState
    data class SelectingMeetNotPaidInUserInfoBottomSheet(val showSingleObroDexItem: Boolean) : BottomSheetState
    data class SelectingMeetInUserInfoBottomSheet(val hasMultipleCallNumbers: Boolean, val user: User) : BottomSheetState
    data class SelectingMeetWithSchemeInUserInfoBottomSheet(
      val hasMultipleCallNumbers: Boolean,
      val user: User,
      val userSchema: UserAttribute,
      val mobileNumber: String?,
      val landlineNumber: String?
    ) : BottomSheetState
    data class SelectingMeetWithSchemeNotPaidInUserInfoBottomSheet(
      val user: User,
      val userSchema: UserAttribute
    ) : BottomSheetState
    data class ShowEmailSchemaBottomSheet(
      val channelBillSetting: ChannelBillSetting,
      val user: User,
      val userSchema: UserAttribute,
      val emailValue: String
    ) : BottomSheetState
    data class ShowMediumSelector(
      val channelBillSetting: ChannelBillSetting,
      val managerId: String,
      val user: User,
      val mediumSelectorItems: ImmutableList<MediumItem>
    ) : BottomSheetState
  }
}
