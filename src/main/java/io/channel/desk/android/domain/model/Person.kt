/*
 * Groups the entity, person and profile contracts under one sealed type, so its implementations
 * are limited to this module.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.Entity
import io.channel.desk.android.domain.entity.PersonEntity
import io.channel.desk.android.domain.entity.ProfileEntity

sealed interface Person : Entity, PersonEntity, ProfileEntity
