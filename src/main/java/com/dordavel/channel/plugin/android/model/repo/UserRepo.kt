/*
 * The response of the calls that change the booted user (touch, update, tags): the user as the
 * server has it now.
 */
package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.User

class UserRepo(
    val user: User? = null,
)
