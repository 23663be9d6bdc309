/*
 * Contact kinds for post logs, keyed by their API type string.
 */
package com.dordavel.channel.desk.android.enumerate

enum class PostLogContactType(val type: String) {
  MobileNumber("mobile-numbers");

  companion object {
    /**
     * Returns null for unknown or null type strings.
     */
    fun fromType(type: String?) = entries.firstOrNull { it.type == type }
  }
}
