/*
 * Exposes which User.Type a record belongs to.
 */
package io.channel.desk.android.domain.entity

import io.channel.desk.android.domain.model.User

interface UserTypeEntity {
  val userType: User.Type?
}
