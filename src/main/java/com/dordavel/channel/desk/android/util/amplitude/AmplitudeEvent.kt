/*
 * Marker interface that every loggable event type implements, including data objects.
 */
package com.dordavel.channel.desk.android.util.amplitude

interface AmplitudeEvent
