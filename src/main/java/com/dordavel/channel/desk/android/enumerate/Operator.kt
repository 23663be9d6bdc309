/*
 * Common type for the filter operator enums, exposing each one's query key string.
 */
package com.dordavel.channel.desk.android.enumerate

interface Operator {
  val operator: String
}
