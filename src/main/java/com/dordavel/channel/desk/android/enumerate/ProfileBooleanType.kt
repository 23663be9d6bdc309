/*
 * Tri-state profile boolean that can be built from an index or from text.
 */
package com.dordavel.channel.desk.android.enumerate

enum class ProfileBooleanType(
  val index: Int,
  val value: Boolean?
) {
  True(index = 0, value = true),
  False(index = 1, value = false),
  None(index = 2, value = null);

  companion object {
    /**
     * Any index other than 0 or 1, negative ones included, gives None.
     */
    fun fromIndex(index: Int) = when(index) {
      True.index -> True
      False.index -> False
      else -> None
    }

    /**
     * Matching ignores case; null gives None, and any text other than "true", such as "yes" or "",
     * gives False.
     */
    fun fromString(value: String?) = when(value?.lowercase()) {
      null -> None
      "true" -> True
      else -> False
    }
  }
}
