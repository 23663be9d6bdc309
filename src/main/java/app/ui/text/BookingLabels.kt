/*
 * Collects booking screen text: empty, no-permission, plan-upgrade and see-more messages, two
 * remaining-count labels, and nested groups for booking, payment, product, refund, section,
 * shipping, state and title items.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * All parameters have defaults, so overriding one label by name leaves every other label at its
 * resource-id value.
 */
class BookingLabels(
    val booking: BookingItems = BookingItems(),
    val empty: TextRes = TextRes(ResourceIds.bookingEmpty),
    val needPlanUpgrade: TextRes = TextRes(ResourceIds.bookingNeedPlanUpgrade),
    val noPermission: TextRes = TextRes(ResourceIds.bookingNoPermission),
    val payment: PaymentItems = PaymentItems(),
    val product: ProductItems = ProductItems(),
    val refund: RefundItems = RefundItems(),
    val remainCount: TextRes = TextRes(ResourceIds.bookingRemainCount),
    val remainCountItems: TextRes = TextRes(ResourceIds.bookingRemainCountItems),
    val section: SectionItems = SectionItems(),
    val seeMore: TextRes = TextRes(ResourceIds.bookingSeeMore),
    val shipping: ShippingItems = ShippingItems(),
    val state: StateItems = StateItems(),
    val title: TitleItems = TitleItems(),
)
