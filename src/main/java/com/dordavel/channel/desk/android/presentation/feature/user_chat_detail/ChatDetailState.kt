/*
 * Models the chat detail screen as either Loading or Loaded, where Loaded holds the header fields,
 * an ordered list of side panels and the one bottom sheet currently shown. Every update method
 * builds a new state with data-class copy and never changes anything in place, so callers must
 * keep the returned value. Each panel update finds the first panel of one type, checks that its
 * inner state is loaded, and swaps just that entry in a fresh immutable list. If any of these
 * lookups or casts fails, the same instance comes back unchanged.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.desk.attribute.UserAttribute
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.User
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.medium.MediumIdentity
import app.order.summary.OrderListItemsState
import ordersPanel.OrdersState
import app.chat.panel.NaverOrdersState
import app.userinfo.UserInfoState

sealed interface ChatDetailState {

    /**
     * Returns a state with the overlay flag set to nextState; only Loaded stores the flag.
     */
    fun withLoadingOverlay(nextState: Boolean): ChatDetailState

    data object Loading : ChatDetailState {
        override fun toString() = "Loading"

        /**
         * There is no overlay field before loading, so the request is dropped and the same object
         * is returned.
         */
        override fun withLoadingOverlay(nextState: Boolean): ChatDetailState {
            return this
        }
    }

    data class Loaded constructor(
        val isLoadingOverlay: Boolean = false,
        val chatHeaderTitle: String?,
        val channelMedium: MediumIdentity?,
        val isUserBlocked: Boolean?,
        val isUserOnline: Boolean?,
        val panelStates: ImmutableList<UserChatPanel>,
        val bottomSheetState: BottomSheetState,
    ) : ChatDetailState {
        /**
         * Recomputed on every read. It looks only at the first AppOrdersPanel and yields an
         * empty list when there is no such panel, its state is null, or the state is not
         * OrdersState.Loaded. The inner return exits the getter itself.
         */
        val messages: List<OrderListItemsState>
            get() {
                return panelStates.filterIsInstance<AppOrdersPanel>()
                    .firstOrNull()
                    ?.state?.run {
                        return if (this is OrdersState.Loaded) orders else listOf()
                    } ?: listOf()
            }

        /**
         * Sets showLoadMoreButton to false on the first orders panel only, leaving its orders and
         * every other panel as they are.
         */
        fun resetFirstMessagePanel(): ChatDetailState {
            val updatedOrdersPanelIndex = panelStates.indexOfFirst {
                it is AppOrdersPanel
            }

            // indexOfFirst gives -1 when no panel matches, and returning this keeps the state
            // identical, so nothing downstream sees a change.
            if (updatedOrdersPanelIndex == -1) return this

            val updatedOrdersPanel = panelStates[updatedOrdersPanelIndex] as?
                AppOrdersPanel ?: return this

            // The button flag exists only on OrdersState.Loaded, so a panel in any other state is
            // left alone.
            val updatedOrdersState = updatedOrdersPanel.state as? OrdersState.Loaded ?:
                                    return this

            // Set showLoadMoreButton to false
            return copy(
                panelStates = panelStates.toMutableList().also {
                    it[updatedOrdersPanelIndex] = updatedOrdersPanel.copy(
                        state = updatedOrdersState.copy(
                            showLoadMoreButton = false
                        )
                    )
                }.toImmutableList()
            )
        }

        /**
         * Flips isFolded on every order in the first orders panel whose id equals orderId. For
         * example, with a unfolded and b folded, toggling "b" leaves both unfolded. An id that
         * matches nothing still gives a new copy with equal contents.
         */
        fun toggleMessageForOrder(orderId: String): ChatDetailState {
            val updatedOrdersPanelIndex = panelStates.indexOfFirst {
                it is AppOrdersPanel
            }

            if (updatedOrdersPanelIndex == -1) return this

            val updatedOrdersPanel = panelStates[updatedOrdersPanelIndex] as?
                AppOrdersPanel ?: return this

            val updatedOrdersState = updatedOrdersPanel.state as? OrdersState.Loaded ?:
            return this

            // Set isFolded to !isFolded
            return copy(
                panelStates = panelStates.toMutableList().also {
                    it[updatedOrdersPanelIndex] = updatedOrdersPanel.copy(
                        state = updatedOrdersState.copy(
                            orders = updatedOrdersState.orders.map { orderListItemsState ->
                                if (orderListItemsState.id == orderId) {
                                    orderListItemsState.copy(
                                        isFolded = !orderListItemsState.isFolded
                                    )
                                } else {
                                    orderListItemsState
                                }
                            }.toImmutableList()
                        )
                    )
                }.toImmutableList()
            )
        }

        /**
         * Sets isUserChatProfileExpanded on the first UserChatProfileContentPanel, but only when that panel holds
         * NaverOrdersState.Loaded. Any other state returns this.
         */
        fun setMessagePanelExpanded(nextExpanded: Boolean): ChatDetailState {
            val updatedNaverOrdersPanelIndex = panelStates.indexOfFirst {
                it is UserChatProfileContentPanel
            }

            if (updatedNaverOrdersPanelIndex == -1) return this

            val updatedNaverOrdersPanel = panelStates[updatedNaverOrdersPanelIndex] as?
                    UserChatProfileContentPanel ?: return this

            val updatedNaverOrdersState = updatedNaverOrdersPanel.state
                    as? NaverOrdersState.Loaded ?: return this

            return copy(
                panelStates = panelStates.toMutableList().also {
                    it[updatedNaverOrdersPanelIndex] = updatedNaverOrdersPanel.copy(
                        state = updatedNaverOrdersState.copy(
                            isUserChatProfileExpanded = nextExpanded
                        )
                    )
                }.toImmutableList()
            )
        }

        /**
         * Sets isUserSchemaExpanded on the first UserSchemasPanel, but only when its state is
         * UserInfoState.Loaded. Loading or other states are left unchanged.
         */
        fun setSummaryPanelExpanded(nextExpanded: Boolean): ChatDetailState {
            val updatedSummaryPanelIndex = panelStates.indexOfFirst {
                it is UserSchemasPanel
            }

            if (updatedSummaryPanelIndex == -1) return this

            val updatedSummarPanel = panelStates[updatedSummaryPanelIndex] as?
                    UserSchemasPanel ?: return this

            val summaryPanelState = updatedSummarPanel.state
                    as? UserInfoState.Loaded ?: return this

            return copy(
                panelStates = panelStates.toMutableList().also {
                    it[updatedSummaryPanelIndex] = updatedSummarPanel.copy(
                        state = summaryPanelState.copy(
                            isUserSchemaExpanded = nextExpanded
                        )
                    )
                }.toImmutableList()
            )
        }

        /**
         * Copies every other field as is, so turning the overlay on or off never resets panels or
         * the sheet.
         */
        override fun withLoadingOverlay(nextState: Boolean): ChatDetailState = copy(
            isLoadingOverlay = nextState
        )

        /**
         * Only one sheet can be shown at a time; HideBottomSheet stands for no sheet.
         */
        sealed interface BottomSheetState {
            data object HideBottomSheet : BottomSheetState {
                override fun toString() = "Hide"
            }

            data object ViewMaskingSchemaBottomSheet : BottomSheetState {
                override fun toString() = "ViewMaskingSchemaBottomSheet"
            }

            // Carries the channel and user that the action sheet works on.
            data class UserChatUserAction constructor(
                val channel: Channel,
                val user: User,
            ) : BottomSheetState

            data class SelectingMeetWithSchemeNotPaidBottomSheet(
                val userSchema: UserAttribute,
            ) : BottomSheetState

            // hasMultipleCallNumbers is stored on its own rather than worked out from the two
            // numbers, and either number may be null.
            data class SelectingMeetWithSchemeBottomSheet(
                val hasMultipleCallNumbers: Boolean,
                val userSchema: UserAttribute,
                val mobileNumber: String?,
                val landlineNumber: String?
            ) : BottomSheetState

            // emailValue is non-null, so this sheet is built only once an email string is at hand.
            data class ShowEmailSchemaBottomSheet(
                val userSchema: UserAttribute,
                val emailValue: String
            ) : BottomSheetState
        }
    }
}
