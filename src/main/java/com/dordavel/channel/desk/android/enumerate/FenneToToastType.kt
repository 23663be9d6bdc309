/*
 * Marketing consent toast variants, each naming the translation key of its message.
 */
package com.dordavel.channel.desk.android.enumerate

enum class FenneToToastType(
  val stringKey: String
) {
  Allow("toast.allow_marketing"),
  Disallow("toast.disallow_marketing")
}
