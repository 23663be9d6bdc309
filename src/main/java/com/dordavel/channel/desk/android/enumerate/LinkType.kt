/*
 * Kinds of link target: URL, email, phone, Manager and Team.
 */
package com.dordavel.channel.desk.android.enumerate

enum class LinkType {
  Url, Email, Phone, Manager, Team
}
