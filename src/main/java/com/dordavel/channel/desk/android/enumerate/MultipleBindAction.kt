/*
 * Actions for a multiple bind; FetchChat is the only one defined.
 */
package com.dordavel.channel.desk.android.enumerate

enum class MultipleBindAction {
  FetchChat
}
