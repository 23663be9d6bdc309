/*
 * Pairs message log contents keyed by id with their triggering event and both neighbor cursors.
 */
package app.keys

import log.content.MessageLogContent

data class MessageItemsBundle(
  val items: Map<String, MessageLogContent<*>>,
  val event: MessageEvent,
  val prev: String?,
  val next: String?,
)
