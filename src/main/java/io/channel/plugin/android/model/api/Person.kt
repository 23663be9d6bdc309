/*
 * Someone the plug-in shows in a chat (the booted user, a manager, a bot): id, name, avatar, and
 * the person type and id that messages name them by.
 */
package io.channel.plugin.android.model.api

interface Person {
    val id: String?
    val name: String?
    val avatarUrl: String?
    val personType: String?
    val personId: String?
}
