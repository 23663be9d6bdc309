/*
 * Renders one collapsible order card: a summary row and, when the card is unfolded, a detail panel
 * of sections for order state, payment, shipping, booking and refund. OrderAndProductsItem reads
 * the fold flag from OrderListItemsState and reports taps back through callbacks, so folding is
 * controlled by whoever owns that state. Each detail section builds a map of translated titles to
 * values and hands it to OrderInfoRowScaffold, which lays the entries side by side in equal
 * widths. Product thumbnails load through Coil and fall back to a fixed-size placeholder on error
 * or in previews. Enum-to-text and enum-to-color mapping is done by the extension functions at the
 * end.
 */
package app.order.summary

import android.icu.text.SimpleDateFormat
import app.icons.openInNew
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import app.component.HorizontalSpacer
import app.component.VerticalSpacer
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.text.translateFormatted
import app.icons.ChevronDown
import app.icons.ChevronRight
import app.icons.ImageFailed
import kotlinx.collections.immutable.ImmutableList
import app.ui.shape.roundedBackground
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import java.util.Date
import java.util.Locale

/**
 * Entry point for one order card. It never flips isFolded itself: a tap on the summary only calls
 * onOrderClick with the current state, so the caller must supply a new OrderListItemsState with
 * the opposite isFolded for the card to open or close.
 */
@Composable
fun OrderAndProductsItem(
    orderListItemsState: OrderListItemsState,
    onOrderClick: (OrderListItemsState) -> Unit,
    onTrackingInfoClick: (FulfillmentsState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the summary row gets this click handler. Taps inside the detail panel do not fold the
    // card; tracking rows inside it have their own handler.
    val onClickModifier = Modifier
        .clickable { onOrderClick(orderListItemsState) }

    Column(
        modifier = modifier,
    ) {
        OrderSummaryItem(
            info = orderListItemsState.orderSummaryInfo,
            isFolded = orderListItemsState.isFolded,
            modifier = onClickModifier,
        )

        // The whole detail panel is left out of composition while folded, not just hidden, so none
        // of its sections run until the card is opened.
        if (!orderListItemsState.isFolded) {
            VerticalSpacer(2.dp)

            OrderDetails(
                fulfillments = orderListItemsState.fulfillments,
                preparingItems = orderListItemsState.preparingItems,
                paymentInfoState = orderListItemsState.paymentInfoState,
                shippingInfoState = orderListItemsState.shippingInfoState,
                bookingInfoState = orderListItemsState.bookingInfoState,
                refundInfoState = orderListItemsState.refundInfoState,
                onTrackingInfoClick = onTrackingInfoClick,
            )
        }
    }
}

/**
 * Stacks the detail sections in a fixed order on one rounded neutral background. Payment and order
 * state are always drawn. Shipping, booking and refund appear only when their state is non-null.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
private fun OrderDetails(
    fulfillments: ImmutableList<FulfillmentsState>,
    preparingItems: ImmutableList<ProductListItemState>,
    paymentInfoState: PaymentInfoState,
    shippingInfoState: ShippingInfoState?,
    bookingInfoState: BookingInfoState?,
    refundInfoState: RefundInfoState?,
    onTrackingInfoClick: (FulfillmentsState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background is applied before the horizontal padding, so the rounded fill spans the full
    // width and the 6dp inset only moves the content.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .roundedBackground(
                    backgroundColor = BezierTheme.colors.backgroundNeutral,
                    borderRadius = 6.dp,
                ).padding(horizontal = 6.dp),
    ) {
        // Order state comes first, so any tracking links and product rows sit directly under the
        // summary.
        OrderStateSection(
            fulfillments = fulfillments,
            preparingItems = preparingItems,
            onTrackingInfoClick = onTrackingInfoClick,
        )
        PaymentInfoSection(state = paymentInfoState)
        // A null section state removes the whole section, title included, rather than drawing an
        // empty header.
        shippingInfoState?.let { ShippingInfoSection(state = it) }
        bookingInfoState?.let { BookingInfoSection(state = it) }
        refundInfoState?.let { RefundInfoSection(state = it) }
        VerticalSpacer(6.dp)
    }
}

/**
 * Lays out a map of title to value as equal-width cells in a FlowRow; an empty map draws nothing
 * at all. Keys are the translated titles, so if two titles translate to the same text the map
 * keeps only one entry, with the later value.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun OrderInfoRowScaffold(
    infos: Map<String, String?>,
    modifier: Modifier = Modifier,
) {
    when {
        // Returning early here skips the BoxWithConstraints and its 6dp padding, so an empty map
        // adds no vertical space.
        infos.isEmpty() -> return
        else -> {
            BoxWithConstraints(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .padding(6.dp),
            ) {
                // The gap grows with the entry count, and each cell gets an equal share of what is
                // left. With two entries the gap is 16dp and each cell is (maxWidth − 16dp) / 2,
                // so both cells plus one gap fill the row exactly. With one entry the cell is
                // maxWidth − 8dp.
                val gapWidth = 8.dp * infos.size
                // maxWidth is measured inside the 6dp padding of the BoxWithConstraints, so the
                // cells share the padded width, not the full row.
                val contentWidth = (maxWidth - gapWidth) / infos.size
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(gapWidth),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Entries are drawn in the map's iteration order. The mapOf and buildMap calls
                    // in this file keep insertion order, so cells appear in the order the callers
                    // list them.
                    infos.forEach { (title, content) ->
                        OrderInfoTextScaffold(
                            title = title,
                            content = content,
                            modifier = modifier.width(contentWidth),
                        )
                    }
                }
            }
        }
    }
}

/**
 * One title over value cell. The title is cut to one line and the value to two, both with an
 * ellipsis, so long addresses or notes cannot push the row taller than about three lines.
 */
@Composable
private fun OrderInfoTextScaffold(
    title: String,
    content: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = title,
            color = BezierTheme.colors.textNeutralLight,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        VerticalSpacer(2.dp)
        // A null value shows "-". An empty string is drawn as it is, so a cell given "" appears
        // blank rather than dashed.
        Text(
            text = content ?: "-",
            color = BezierTheme.colors.textNeutral,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/**
 * Draws the order-state header, then one block per fulfillment, then any items still being
 * prepared under their own small heading. When both lists are empty, only the section title
 * remains.
 */
@Composable
private fun OrderStateSection(
    fulfillments: ImmutableList<FulfillmentsState>,
    preparingItems: ImmutableList<ProductListItemState>,
    onTrackingInfoClick: (FulfillmentsState) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        SectionTitle(
            title =
                translate(
                    Defaults.userChat.panel.orders.sectionTitles
                        .orderState,
                ),
        )

        if (fulfillments.isNotEmpty()) {
            fulfillments.forEach {
                FulfillmentSection(fulfillment = it, onTrackingInfoClick = onTrackingInfoClick)
            }
        }

        // The preparing heading is shown only when there is at least one preparing item, so no
        // orphan heading appears.
        if (preparingItems.isNotEmpty()) {
            Text(
                text =
                    translate(
                        Defaults.userChat.panel
                            .orders.preparing.title,
                    ),
                color = BezierTheme.colors.textNeutralLight,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier =
                    Modifier
                        .padding(top = 6.dp, bottom = 4.dp)
                        .padding(horizontal = 6.dp),
            )
            preparingItems.forEach { ProductListItem(item = it) }
        }
    }
}

/**
 * Summary row: thumbnail, four lines of text and a chevron. When folded the row has no fill and
 * the chevron points right. When unfolded it gets the highlight background and a down chevron,
 * matching the detail panel shown below it.
 */
@Composable
private fun OrderSummaryItem(
    info: OrderSummaryInfo,
    isFolded: Boolean,
    modifier: Modifier = Modifier,
) {
    val isPreviewMode = LocalInspectionMode.current
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .then(
                    when {
                        // An empty Modifier here adds nothing to the chain, so the folded row
                        // keeps the caller's click handling and padding but has no background.
                        isFolded -> Modifier
                        else ->
                            Modifier
                                .roundedBackground(
                                    backgroundColor = BezierTheme.colors.backgroundHighlight,
                                    borderRadius = 4.dp,
                                )
                    },
                ).padding(6.dp),
    ) {
        // Image loading is skipped in previews
        when {
            // The placeholder has the same 48dp rounded size as the loaded image, so the text
            // column keeps its position in previews.
            isPreviewMode -> ImageLoadFailedPlaceholder()
            else -> {
                SubcomposeAsyncImage(
                    model = info.imageUrl,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(48.dp)
                            .clip(RoundedCornerShape(6.dp)),
                ) {
                    // Only the Error state swaps in the placeholder. Loading and Success both draw
                    // the painter content, so the slot keeps its size while the image is fetched.
                    when (painter.state) {
                        is AsyncImagePainter.State.Error -> ImageLoadFailedPlaceholder()
                        else -> SubcomposeAsyncImageContent()
                    }
                }
            }
        }
        HorizontalSpacer(10.dp)
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = info.state.translate(),
                color = info.stateColor.toBezierColor(),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text =
                    buildString {
                        // The first product's name is followed by a translated "more" suffix that
                        // counts the other products. For productCount 3 the format gets 2. For a
                        // count of 1 or less the name stands alone.
                        append(info.firstOrderItemName)
                        when {
                            info.orderItemsCount > 1 -> {
                                val moreText =
                                    Defaults.userChat.panel.orders.moreProductsFormat
                                        .translateFormatted(info.orderItemsCount - 1)
                                append(moreText)
                            }
                        }
                    },
                color = BezierTheme.colors.textNeutralLight,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = info.displayOrderId,
                color = BezierTheme.colors.textNeutralLighter,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            VerticalSpacer(2.dp)
            // Built as first option, then a translated count of the remaining options, then " ∙ "
            // and the total price, joined with no separator. With options [a, b, c] the format
            // gets 2. With no options the text is just " ∙ " and the price, leading space
            // included.
            val itemCombinationInfoText =
                buildList {
                    // firstOrNull keeps an empty options list from throwing. The list simply
                    // contributes nothing before the price.
                    info.paymentMethods.firstOrNull()?.let { it1 -> add(it1) }
                    when {
                        info.paymentMethods.size > 1 -> {
                            val moreText =
                                Defaults.userChat.panel.orders.moreOptionsFormat
                                    .translateFormatted(info.paymentMethods.size - 1)
                            add(moreText)
                        }
                    }
                    // The price always comes last and carries its own separator, because the join
                    // uses an empty string.
                    add(" ∙ ${info.formattedTotalAmount}")
                }.joinToString("")
            Text(
                text = itemCombinationInfoText,
                color = BezierTheme.colors.textNeutralLighter,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        HorizontalSpacer(6.dp)
        // The chevron is centered on the row's vertical axis, so it stays level with the middle of
        // the four text lines whatever the thumbnail's alignment.
        Icon(
            when {
                isFolded -> ThemeDefaults.ChevronRight.imageVector
                else -> ThemeDefaults.ChevronDown.imageVector
            },
            modifier = Modifier.size(20.dp).align(Alignment.CenterVertically),
            tint = BezierTheme.colors.iconNeutral,
            contentDescription = null,
        )
    }
}

/**
 * Payment section laid out as rows of up to two cells: product amount with shipping fee, discount
 * with used points, then paid amount. Where the payment method goes depends on paymentMethodCount.
 */
@Composable
private fun PaymentInfoSection(
    state: PaymentInfoState,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        SectionTitle(
            title =
                translate(
                    Defaults.userChat.panel.orders.sectionTitles
                        .payment,
                ),
        )
        OrderInfoRowScaffold(
            infos =
                mapOf(
                    translate(
                        Defaults.userChat.panel
                            .orders.payment.productAmount,
                    ) to
                        state.itemsAmount,
                    translate(
                        Defaults.userChat.panel
                            .orders.payment.shippingFee,
                    ) to
                        state.shippingAmount,
                ),
        )
        OrderInfoRowScaffold(
            infos =
                mapOf(
                    translate(
                        Defaults.userChat.panel
                            .orders.payment.discountAmount,
                    ) to
                        state.discountAmount,
                    translate(
                        Defaults.userChat.panel
                            .orders.payment.usedPoints,
                    ) to
                        state.usedPoints,
                ),
        )

        // buildMap lets this row hold one or two cells depending on the method count. The method
        // is put first so it sits to the left of the paid amount.
        OrderInfoRowScaffold(
            infos =
                buildMap {
                    when {
                        // With exactly one payment method it shares the paid-amount row. With zero
                        // it is not shown at all.
                        state.paymentMethodCount == 1 -> {
                            put(
                                translate(
                                    Defaults.userChat.panel
                                        .orders.payment.paymentMethod,
                                ),
                                state.paymentMethods,
                            )
                        }
                    }
                    put(
                        translate(
                            Defaults.userChat.panel
                                .orders.payment.paidAmount,
                        ),
                        state.totalAmount,
                    )
                },
        )

        when {
            // With more than one payment method, the method text gets its own full-width row below
            // the paid amount. A null value becomes "", so that cell shows blank instead of "-".
            state.paymentMethodCount > 1 -> {
                OrderInfoRowScaffold(
                    infos =
                        mapOf(
                            translate(
                                Defaults.userChat.panel
                                    .orders.payment.paymentMethod,
                            ) to
                                (state.paymentMethods ?: ""),
                        ),
                )
            }
        }
    }
}

/**
 * One product row: thumbnail, then status, name, a detail line of variant, quantity and options,
 * then the price. It is shared by fulfillment blocks and the preparing list.
 */
@Composable
private fun ProductListItem(
    item: ProductListItemState,
    modifier: Modifier = Modifier,
) {
    val isPreviewMode = LocalInspectionMode.current
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(6.dp),
    ) {
        // Image loading is skipped in previews
        when {
            // Same 48dp placeholder as the summary row, so product rows keep their layout in
            // previews.
            isPreviewMode -> ImageLoadFailedPlaceholder()
            else -> {
                SubcomposeAsyncImage(
                    model = item.imageUrl,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(48.dp)
                            .clip(RoundedCornerShape(6.dp)),
                    contentScale = ContentScale.Crop,
                ) {
                    when (painter.state) {
                        is AsyncImagePainter.State.Error -> ImageLoadFailedPlaceholder()
                        else -> SubcomposeAsyncImageContent()
                    }
                }
            }
        }

        HorizontalSpacer(10.dp)
        Column(
            modifier = modifier.weight(1f),
        ) {
            Text(
                text = item.state.translate(),
                color = item.stateColor.toBezierColor(),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = item.productName,
                color = BezierTheme.colors.textNeutralLight,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Parts are joined with " ∙ " in the order variant, count text, then every option. For
            // example variant "Red", quantity 2 and options ["Gift"] give "Red ∙ " followed by the
            // count text and " ∙ Gift".
            val itemCombinationInfoText =
                buildList {
                    item.variant?.let { add(it) }
                    val itemCountString =
                        Defaults.common.countFormat
                            .translateFormatted(item.quantity.toInt())
                    add(itemCountString)
                    addAll(item.productVariantOptions)
                }.joinToString(" ∙ ")
            Text(
                text = itemCombinationInfoText,
                color = BezierTheme.colors.textNeutralLighter,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            VerticalSpacer(2.dp)
            Text(
                text = item.formattedPrice,
                color = BezierTheme.colors.textNeutralLight,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Refund section with a single refunded-amount cell. It is shown only when the refund state is
 * non-null.
 */
@Composable
private fun RefundInfoSection(
    state: RefundInfoState,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        SectionTitle(
            title =
                translate(
                    Defaults.userChat.panel.orders.sectionTitles
                        .refund,
                ),
        )
        OrderInfoRowScaffold(
            infos =
                mapOf(
                    translate(
                        Defaults.userChat.panel
                            .orders.refund.refundedAmount,
                    ) to state.refundDate,
                ),
        )
    }
}

/**
 * Common header for every section. The 12dp top padding is what separates one section from the one
 * above it.
 */
@Composable
private fun SectionTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = title,
        color = BezierTheme.colors.textNeutral,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier =
            modifier
                .padding(
                    start = 6.dp,
                    top = 12.dp,
                    end = 6.dp,
                    bottom = 4.dp,
                ),
    )
}

/**
 * Shipping section. The receiver row appears only when there is something to show in it. Address,
 * zip code and request each get a full-width row, and courier and invoice number share the last
 * row; any null value shows as "-".
 */
@Composable
private fun ShippingInfoSection(
    state: ShippingInfoState,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        SectionTitle(
            title =
                translate(
                    Defaults.userChat.panel.orders.sectionTitles
                        .shipping,
                ),
        )
        when {
            // If either the name or the phone is present, both cells are drawn and the missing one
            // shows "-". If both are null, the row is dropped.
            state.name != null || state.phoneNumber != null -> {
                OrderInfoRowScaffold(
                    infos =
                        mapOf(
                            translate(
                                Defaults.userChat.panel
                                    .orders.shipping.receiverName,
                            ) to
                                state.name,
                            translate(
                                Defaults.userChat.panel
                                    .orders.shipping.receiverPhone,
                            ) to
                                state.phoneNumber,
                        ),
                )
            }
        }
        OrderInfoRowScaffold(
            infos =
                mapOf(
                    translate(
                        Defaults.userChat.panel
                            .orders.shipping.address,
                    ) to
                        state.address1,
                ),
        )
        OrderInfoRowScaffold(
            infos =
                mapOf(
                    translate(
                        Defaults.userChat.panel
                            .orders.shipping.zipCode,
                    ) to
                        state.zipCode,
                ),
        )
        OrderInfoRowScaffold(
            infos =
                mapOf(
                    translate(
                        Defaults.userChat.panel
                            .orders.shipping.request,
                    ) to
                        state.request,
                ),
        )
        OrderInfoRowScaffold(
            infos =
                mapOf(
                    translate(
                        Defaults.userChat.panel
                            .orders.shipping.courier,
                    ) to
                        state.courier,
                    translate(
                        Defaults.userChat.panel
                            .orders.shipping.invoiceNumber,
                    ) to
                        state.invoiceNumber,
                ),
        )
    }
}

/**
 * Booking section. The name and booked-at time share a row. The schedule, count and note rows
 * appear only when hasSchedule is true. Every entry of options follows, two cells per row.
 */
@Suppress("LongMethod")
@Composable
private fun BookingInfoSection(
    state: BookingInfoState,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        SectionTitle(
            title =
                translate(
                    Defaults.userChat.panel.orders.sectionTitles
                        .booking,
                ),
        )
        // bookedAt is turned into a Long and read by java.util.Date as milliseconds since the
        // epoch. It is formatted as yyyy-MM-dd HH:mm:ss in the default locale and time zone, and a
        // null timestamp shows the translated empty text instead of "-".
        OrderInfoRowScaffold(
            infos =
                mapOf(
                    translate(
                        Defaults.userChat.panel
                            .orders.booking.name,
                    ) to
                        state.name,
                    translate(
                        Defaults.userChat.panel
                            .orders.booking.bookedAt,
                    ) to
                        (
                            state.paidDate?.let { timestamp ->
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                                    Date(timestamp.toLong()),
                                )
                            }
                                ?: translate(
                                    Defaults.userChat.panel
                                        .orders.booking.bookedAtEmpty,
                                )
                        ),
                ),
        )
        // When hasSchedule is false, both the schedule row and the count and note row are skipped,
        // even if those fields hold values.
        when {
            state.shouldShowBookingInfo -> {
                OrderInfoRowScaffold(
                    infos =
                        mapOf(
                            translate(
                                Defaults.userChat.panel
                                    .orders.booking.schedule,
                            ) to
                                state.stayDuration?.let { timeSlot ->
                                    buildString {
                                        // The detail is appended in parentheses with no space,
                                        // giving the time slot followed by "(detail)". A null
                                        // schedule makes the whole cell null, so it shows "-" even
                                        // when a detail exists.
                                        append(timeSlot)
                                        state.night?.let { dateTime ->
                                            append("($dateTime)")
                                        }
                                    }
                                },
                        ),
                )
                // count is turned into text with toString. A null count stays null and is drawn as
                // "-".
                OrderInfoRowScaffold(
                    infos =
                        mapOf(
                            translate(
                                Defaults.userChat.panel
                                    .orders.booking.count,
                            ) to
                                state.excessPeopleCount?.toString(),
                            translate(
                                Defaults.userChat.panel
                                    .orders.booking.note,
                            ) to
                                state.excessPrice,
                        ),
                )
            }
        }
        // Each entry's key is used as the cell title and its value as the content, in the map's
        // iteration order.
        val opinions = state.options

        // Draw two info row per time
        opinions.entries.chunked(2).forEach { items ->
            when {
                // chunked(2) yields pairs and at most one trailing single. Five options give rows
                // of 2, 2 and 1 cells, and the last cell takes the full width.
                items.size == 2 -> {
                    OrderInfoRowScaffold(
                        infos =
                            mapOf(
                                items[0].key to items[0].value,
                                items[1].key to items[1].value,
                            ),
                    )
                }
                items.size == 1 -> {
                    OrderInfoRowScaffold(
                        infos = mapOf(items[0].key to items[0].value),
                    )
                }
            }
        }
    }
}

/**
 * One fulfillment block: an optional clickable tracking header, then that fulfillment's products.
 * The products are listed even when there is no tracking info.
 */
@Composable
private fun FulfillmentSection(
    fulfillment: FulfillmentsState,
    onTrackingInfoClick: (FulfillmentsState) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        when {
            // The tracking header appears only when trackingInfo is non-null. Without it the block
            // is just product rows.
            fulfillment.trackingInfo != null -> {
                // Padding comes before clickable, so the tap area is the text and icon row itself
                // and the 6dp margins around it do not respond. A tap passes the whole fulfillment
                // to the callback.
                val clickableModifier = Modifier
                    .padding(top = 6.dp, bottom = 4.dp)
                    .padding(horizontal = 6.dp)
                    .clickable { onTrackingInfoClick(fulfillment) }
                Row(
                    modifier = clickableModifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = fulfillment.trackingInfo,
                        color = BezierTheme.colors.textNeutralLight,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    HorizontalSpacer(4.dp)
                    Icon(
                        ThemeDefaults.openInNew.imageVector,
                        modifier = Modifier.size(12.dp),
                        tint = BezierTheme.colors.iconNeutral,
                        contentDescription = null,
                    )
                    // The weighted spacer takes the free width, pushing the status text to the
                    // right edge while the tracking text and icon stay left.
                    Spacer(Modifier.weight(1f))
                    when {
                        // The status is drawn only when both the status and its color are present,
                        // because toBezierColor needs a non-null color.
                        fulfillment.trackingState != null && fulfillment.trackingStateColor != null -> {
                            Text(
                                text = fulfillment.trackingState.translate(),
                                color = fulfillment.trackingStateColor.toBezierColor(),
                                fontSize = 12.sp,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }
        }
        fulfillment.productListItemState.forEach { ProductListItem(item = it) }
    }
}

/**
 * Fixed 48dp rounded tile with a bordered neutral fill and a centered 24dp icon, sized to match
 * the thumbnail it replaces.
 */
@Composable
private fun ImageLoadFailedPlaceholder(modifier: Modifier = Modifier) {
    Box(
        modifier =
            modifier
                .size(48.dp)
                .clip(RoundedCornerShape(6.dp))
                .roundedBackground(
                    backgroundColor = BezierTheme.colors.backgroundNeutral,
                    borderRadius = 6.dp,
                    borderWidth = 1.dp,
                    borderColor = BezierTheme.colors.borderNeutral,
                ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            ThemeDefaults.ImageFailed.imageVector,
            tint = BezierTheme.colors.iconNeutral,
            modifier = Modifier.size(24.dp),
            contentDescription = null,
        )
    }
}

/**
 * Maps each StatusColor to a theme text color. The when has no else branch, so any new StatusColor
 * constant must be mapped here before this compiles.
 */
@Composable
private fun StatusColor.toBezierColor(): Color {
    val status = this
    return when (status) {
        StatusColor.Red -> BezierTheme.colors.textRed
        StatusColor.Orange -> BezierTheme.colors.textOrange
        StatusColor.Cobalt -> BezierTheme.colors.textCobalt
        StatusColor.Green -> BezierTheme.colors.textGreen
        StatusColor.Neutral -> BezierTheme.colors.textNeutral
        StatusColor.NeutralLight -> BezierTheme.colors.textNeutralLight
        StatusColor.NeutralLighter -> BezierTheme.colors.textNeutralLighter
    }
}

/**
 * Maps an order status to its translated label, looked up under the orders statuses keys. The when
 * has no else branch, so a new OrderStatus fails to compile until it is mapped.
 */
@Composable
private fun OrderStatus.translate(): String {
    val status = this
    return translate(
        when (status) {
            // Unknown is the one status read from the top-level unknownStatus key rather than the
            // orders statuses group.
            OrderStatus.Unknown -> Defaults.unknownStatus
            OrderStatus.Pending ->
                Defaults.userChat
                    .panel
                    .orders
                    .statuses
                    .pending
            OrderStatus.Paid ->
                Defaults.userChat
                    .panel
                    .orders
                    .statuses
                    .paid
            OrderStatus.Canceling ->
                Defaults.userChat
                    .panel
                    .orders
                    .statuses
                    .canceling
            OrderStatus.CanceledV1 ->
                Defaults.userChat
                    .panel
                    .orders
                    .statuses
                    .canceledV1
            OrderStatus.CanceledV2 ->
                Defaults.userChat
                    .panel
                    .orders
                    .statuses
                    .canceledV2
            OrderStatus.Shipping ->
                Defaults.userChat
                    .panel
                    .orders
                    .statuses
                    .shipping
            OrderStatus.DeliveredV1 ->
                Defaults.userChat
                    .panel
                    .orders
                    .statuses
                    .deliveredV1
            OrderStatus.DeliveredV2 ->
                Defaults.userChat
                    .panel
                    .orders
                    .statuses
                    .deliveredV2
            OrderStatus.Returning ->
                Defaults.userChat
                    .panel
                    .orders
                    .statuses
                    .returning
            OrderStatus.Returned ->
                Defaults.userChat
                    .panel
                    .orders
                    .statuses
                    .returned
            OrderStatus.Booked ->
                Defaults.userChat
                    .panel
                    .orders
                    .statuses
                    .booked
            OrderStatus.Exchanging ->
                Defaults.userChat
                    .panel
                    .orders
                    .statuses
                    .exchanging
            OrderStatus.Exchanged ->
                Defaults.userChat
                    .panel
                    .orders
                    .statuses
                    .exchanged
            OrderStatus.Standby ->
                Defaults.userChat
                    .panel
                    .orders
                    .statuses
                    .standby
            OrderStatus.InTransit ->
                Defaults.userChat
                    .panel
                    .orders
                    .statuses
                    .inTransit
            OrderStatus.Failure ->
                Defaults.userChat
                    .panel
                    .orders
                    .statuses
                    .failure
            OrderStatus.ReadyForTransit ->
                Defaults.userChat
                    .panel
                    .orders
                    .statuses
                    .readyForTransit
            OrderStatus.Refunded ->
                Defaults.userChat
                    .panel
                    .orders
                    .statuses
                    .refunded
        },
    )
}
