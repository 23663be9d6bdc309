/*
 * Three-state importance flag mapped one-to-one onto a nullable Boolean API value.
 */
package com.dordavel.channel.desk.android.enumerate

enum class ImportanceLevel(val apiValue: Boolean?) {
  Important(true),
  NotImportant(false),
  None(null);

  companion object {
    /**
     * True, false and null each match exactly one entry, so the else branch is never taken.
     */
    fun fromApiValue(value: Boolean?): ImportanceLevel {
      return when(value) {
        Important.apiValue -> Important
        NotImportant.apiValue -> NotImportant
        None.apiValue -> None
        else -> error("this cannot be and should not be reached")
      }
    }

  }
}
