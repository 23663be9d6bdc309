/*
 * Wraps a possibly null value in an object that is itself never null; value defaults to null.
 */
package com.dordavel.channel.desk.android.model.etc

class NonNullBundle<T>(val value: T? = null)
