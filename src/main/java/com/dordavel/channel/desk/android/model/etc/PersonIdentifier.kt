/*
 * PersonEntity implementation whose person type and person id are both non-null strings.
 */
package com.dordavel.channel.desk.android.model.etc

import io.channel.desk.android.domain.entity.PersonEntity

data class PersonIdentifier(
    override val personType: String,
    override val personId: String,
) : PersonEntity
