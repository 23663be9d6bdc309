/*
 * Renders the orders section as a card whose content depends on the OrdersState it is given: a
 * progress indicator, one of several translated messages, or the order list. Only a non-empty
 * Loaded state reaches AppOrdersPanelContent, which lists each order through orderAndProductsItem
 * and can add a load-more button. The panel holds no order data of its own. Clicks are passed up
 * through the three callbacks, so the caller owns loading and every state change.
 */
package ordersPanel

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.Button2
import app.order.summary.FulfillmentsState
import app.order.summary.OrderListItemsState
import app.order.summary.OrderAndProductsItem as orderAndProductsItem
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import kotlinx.collections.immutable.ImmutableList

@Composable
fun AppOrdersPanel(
    state: OrdersState,
    onOrderClick: (OrderListItemsState) -> Unit,
    onTrackingInfoClick: (FulfillmentsState) -> Unit,
    onLoadMoreClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Every state, Error included, is wrapped in the same Card section group. The header lambda
    // from AppOrdersPanelSingletons is passed each time, so the same reference is handed over on
    // every recomposition.
    app.bezier.component.SectionGroup(
        modifier = modifier,
        type = app.bezier.component.SectionGroupType.Card,
        AppOrdersPanelSingletons.appOrdersPanelLambda,
    ) {
        when (state) {
            // Nothing is shown in the error state.
            OrdersState.Error -> {
            }

            OrdersState.Loading -> {
                app.component.DefaultProgressContent()
            }

            // Unsupported, SubscriptionRequired, PermissionRequired and the empty Loaded case
            // share the same padding, secondary color and 14 sp size, so keep them in line when
            // changing one.
            OrdersState.Unsupported -> {
                Text(
                    text = translate(
                        Defaults.instance.userChat.orders.unsupported.message
                    ),
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 8.dp),
                    color = BezierTheme.colors.textSecondary,
                    fontSize = 14.sp
                )
            }

            OrdersState.SubscriptionRequired -> {
                Text(
                    text = translate(
                        Defaults.instance.userChat.orders.app.subscriptionRequired
                    ),
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 8.dp),
                    color = BezierTheme.colors.textSecondary,
                    fontSize = 14.sp
                )
            }

            OrdersState.PermissionRequired -> {
                Text(
                    text = translate(
                        Defaults.instance.userChat.orders.app.permissionRequired
                    ),
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 8.dp),
                    color = BezierTheme.colors.textSecondary,
                    fontSize = 14.sp
                )
            }

            is OrdersState.Loaded -> {
                // A Loaded state with zero orders shows the empty message and ignores
                // showLoadMoreButton, so Loaded(emptyList, true) shows no button at all.
                if (state.orders.isNotEmpty()) {
                    AppOrdersPanelContent(
                        state.orders,
                        state.showLoadMoreButton,
                        onOrderClick,
                        onTrackingInfoClick,
                        onLoadMoreClick,
                    )
                } else {
                    Text(
                        text = translate(
                            Defaults.instance.userChat.orders.app.empty
                        ),
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 8.dp),
                        color = BezierTheme.colors.textSecondary,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}

/**
 * Lists the orders and the optional load-more button inside a scroll area; it is only reached with
 * a non-empty list.
 */
@Composable
private fun AppOrdersPanelContent(
    orders: ImmutableList<OrderListItemsState>,
    showLoadMoreButton: Boolean,
    onOrderClick: (OrderListItemsState) -> Unit,
    onTrackingInfoClick: (FulfillmentsState) -> Unit,
    onLoadMoreClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The scroll offset starts at 0 and is kept through rememberSaveable, so the position survives
    // recreation, such as a configuration change, instead of jumping back to the top.
    val state = rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }
    // Height is capped at 600 dp. When the orders and button are taller than that, the column
    // scrolls instead of growing, and every item is still composed at once because Column is not
    // lazy.
    Column(
        modifier = modifier
            .heightIn(max = 600.dp)
            .verticalScroll(state = state),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        orders.forEach { item: OrderListItemsState ->
            orderAndProductsItem(
                orderListItemsState = item,
                onOrderClick = onOrderClick,
                onTrackingInfoClick = onTrackingInfoClick
            )
        }

        // The button is placed after the last order inside the scrolling column, so with a long
        // list the user must scroll past every order to reach it. Pressing it only calls
        // onLoadMoreClick.
        if (showLoadMoreButton) {
            Button2(
                size = ButtonSize.S,
                type = ButtonType2.Secondary,
                color = ButtonColor2.MonochromeLight,
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(horizontal = 0.dp, vertical = 4.dp),
                text = translate(
                    Defaults.instance.userChat.orders.app.loadMore
                ),
                onClick = onLoadMoreClick)
        }

    }
}
