/*
 * Holds the sort title plus latest-first and oldest-first order labels, each defaulting to its
 * ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

public class OrderSortState(
    private val latestOrder: TextRes = TextRes(ResourceIds.orderSortLatest),
    private val oldestOrder: TextRes = TextRes(ResourceIds.orderSortOldest),
    public val title: TextRes = TextRes(ResourceIds.orderSortTitle),
)
