/*
 * Gives each shipment state its own resource-backed label, one TextRes per state, with every entry
 * defaulting to a distinct fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every argument has a default, so ShipmentStatusLabels() yields the standard set, and passing one
 * argument replaces only that label.
 */
class ShipmentStatusLabels(
    val booked: TextRes = TextRes(id = ResourceIds.shipment_status_booked),
    val canceledV1: TextRes = TextRes(id = ResourceIds.shipment_status_canceled_v1),
    val canceledV2: TextRes = TextRes(id = ResourceIds.shipment_status_canceled_v2),
    val canceling: TextRes = TextRes(id = ResourceIds.shipment_status_canceling),
    val deliveredV1: TextRes = TextRes(id = ResourceIds.shipment_status_delivered_v1),
    val deliveredV2: TextRes = TextRes(id = ResourceIds.shipment_status_delivered_v2),
    val exchanged: TextRes = TextRes(id = ResourceIds.shipment_status_exchanged),
    val exchanging: TextRes = TextRes(id = ResourceIds.shipment_status_exchanging),
    val failure: TextRes = TextRes(id = ResourceIds.shipment_status_failure),
    val inTransit: TextRes = TextRes(id = ResourceIds.shipment_status_in_transit),
    val paid: TextRes = TextRes(id = ResourceIds.shipment_status_paid),
    val pending: TextRes = TextRes(id = ResourceIds.shipment_status_pending),
    val readyForTransit: TextRes = TextRes(id = ResourceIds.shipment_status_ready_for_transit),
    val refunded: TextRes = TextRes(id = ResourceIds.shipment_status_refunded),
    val returned: TextRes = TextRes(id = ResourceIds.shipment_status_returned),
    val returning: TextRes = TextRes(id = ResourceIds.shipment_status_returning),
    val shipping: TextRes = TextRes(id = ResourceIds.shipment_status_shipping),
    val standby: TextRes = TextRes(id = ResourceIds.shipment_status_standby),
)
