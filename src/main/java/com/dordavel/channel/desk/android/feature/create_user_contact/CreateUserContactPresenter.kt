/*
 * Actions the create-contact screen asks for: start watching bill status, check the usage limit
 * first, or create directly.
 */
package com.dordavel.channel.desk.android.feature.create_user_contact

import base.Releasable

interface CreateUserContactPresenter: Releasable {
    fun init(channelId: String)
    fun tryUserContactCreating(channelId: String, name: String?, mobileNumber: String?, email: String?)
    fun createUserContact(channelId: String, name: String?, mobileNumber: String?, email: String?)
}
