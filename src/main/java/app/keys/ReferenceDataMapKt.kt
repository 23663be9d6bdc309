/*
 * Copies the objects carried by single-message and multi-message bundles into the reference maps,
 * replacing any null placeholder or earlier value stored under the same id.
 */
package app.keys

import app.message.MessageBundle
import app.message.MessagesBundle

fun MessageReferenceDataMap.putBundle(bundle: MessageBundle) {
  bundle.bot?.let { bots[it.id] = it }
  bundle.rootMessage?.let { rootMessages[it.id] = it }
}

fun MessageReferenceDataMap.putAllBundles(bundle: MessagesBundle) {
  bots.putAll(bundle.bots)
  users.putAll(bundle.users)
  rootMessages.putAll(bundle.rootMessages)
  savedMessageIds.addAll(bundle.savedMessageIds)
  workflows.putAll(bundle.workflows)
}
