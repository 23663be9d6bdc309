/*
 * Classifies field values into a small set of kinds, either from a DataType or from a stored
 * string, with Unknown when nothing matches.
 */
package com.dordavel.channel.desk.android.enumerate

import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.DataType

/**
 * Declared as kotlin.String because the String constant below shadows the plain name inside this
 * enum.
 */
enum class ValueType(val value: kotlin.String) {
    String("string"),
    Number("number"),
    MobileNumber("mobileNumber"),
    Boolean("boolean"),
    Date("date"),
    Datetime("datetime"),
    List("list"),
    Unknown("unknown"),
    ;

    companion object {
        fun fromDataType(dataType: DataType): ValueType {
            // Lists of numbers are treated as numbers
            if (dataType == DataType.ListOfNumber) return Number

            // A null or unlisted serial name matches no entry and yields Unknown.
            return entries.find { it.value == dataType.serialNameOrNull() } ?: Unknown
        }

        fun fromString(value: kotlin.String?): ValueType {
            return entries.find { it.value == value } ?: Unknown
        }
    }
}
