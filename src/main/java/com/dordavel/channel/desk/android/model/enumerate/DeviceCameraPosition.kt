/*
 * Front and back camera positions; fromName matches the exact, case-sensitive constant name and
 * returns null otherwise.
 */
package com.dordavel.channel.desk.android.model.enumerate

enum class DeviceCameraPosition {
  Front,
  Back,
  ;

  companion object {
    fun fromName(name: String) = entries.firstOrNull { it.name == name }
  }
}
