/*
 * Kind of change applied to a message: created, updated or deleted.
 */
package com.dordavel.channel.desk.android.enumerate

enum class MessageAction {
  Create,
  Update,
  Delete
}
