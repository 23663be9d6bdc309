/*
 * One media feed the lounge shows (an Instagram feed ...), told apart by its "type"; a type the
 * plug-in doesn't know becomes a DummyMedia that shows nothing.
 */
package com.dordavel.channel.plugin.android.model.entity

interface LoungeMedia {
    val type: String?
}
