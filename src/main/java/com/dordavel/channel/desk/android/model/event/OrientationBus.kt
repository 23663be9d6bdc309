/*
 * Event constructed from an optional previous orientation and a required new orientation.
 */
package com.dordavel.channel.desk.android.model.event

class OrientationBus(prevOrientation: Int?, newOrientation: Int)
