/*
 * Plain holder that pairs a section id with its title and has no serialization.
 */
package com.dordavel.channel.desk.android.model.api

data class TempChatSection(val id: Long, val title: String)
