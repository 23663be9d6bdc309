/*
 * Sealed marker interface, so a when over its implementers can be exhaustive.
 */
package com.dordavel.channel.desk.android.model.event

sealed interface SocketData
