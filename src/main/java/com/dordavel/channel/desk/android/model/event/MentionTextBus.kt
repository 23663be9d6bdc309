/*
 * Event carrying the id of a mentioned manager, which may be null.
 */
package com.dordavel.channel.desk.android.model.event

class MentionTextBus(val managerId: String?)
