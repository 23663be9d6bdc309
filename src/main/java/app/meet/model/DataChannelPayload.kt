/*
 * Sealed marker type, so its implementers must share this module and package.
 */
package app.meet.model

sealed interface DataChannelPayload
