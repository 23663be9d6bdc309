/*
 * Marker event with no fields, so its type alone carries the signal.
 */
package com.dordavel.channel.desk.android.model.event

class PluginOpenBus
