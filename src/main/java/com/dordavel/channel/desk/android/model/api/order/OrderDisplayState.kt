/*
 * Order states without @Serializable or wire names, unlike the payment and fulfillment enums.
 */
package com.dordavel.channel.desk.android.model.api.order

internal enum class OrderDisplayState { Pending, Paid, Refunded, Canceled, Returned, }
