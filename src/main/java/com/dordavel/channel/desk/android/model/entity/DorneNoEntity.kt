/*
 * Interface with no members, serving as a shared supertype for implementing entities.
 */
package com.dordavel.channel.desk.android.model.entity

interface DorneNoEntity
