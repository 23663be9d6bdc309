/*
 * Manager profile fields, each tied to the string key used to look it up.
 */
package com.dordavel.channel.desk.android.enumerate

enum class ManagerProfileType(val key: String) {
  Email("email"),
  MobileNumber("mobileNumber");

  companion object {
    fun fromKey(key: String?): ManagerProfileType {
      // Unknown or null keys throw instead of falling back to a default.
      return entries.firstOrNull { it.key == key } ?: throw Exception("Invalid Manager Profile Key")
    }
  }
}
