/*
 * Plain class event with no properties, so every instance is distinct.
 */
package com.dordavel.channel.desk.android.util.amplitude

@AmplitudeEventName("CreateChannel")
class CreateChannel : AmplitudeEvent
