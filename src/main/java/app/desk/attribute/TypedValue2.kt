/*
 * Wraps a raw attribute value in a typed holder that carries both the value and its display text.
 * The Factory's create picks a subclass from the declared DataType. It returns EmptyValue for null
 * and InvalidValue when the value does not fit the type or has no formatted text. Each subclass
 * builds formatted through the text and time helpers, most of them once at construction, and
 * defines equality by its fields.
 */
package app.desk.attribute

import app.util2.DateFormatType
import app.util2.TextFormatter2
import app.util2.TextOption
import app.util2.TimeUtils2
import io.channel.desk.android.domain.enumerate.DataType

sealed class TypedValue2<T> {

    abstract val value: T
    abstract val formatted: String?

    companion object Factory {

        // Values that do not match the type or cannot be formatted become InvalidValue
        fun create(value: Any?, type: DataType): TypedValue2<*> {
            // Null is checked before the type, so a null value is empty under every DataType.
            if (value == null) return EmptyValue

            val typedValue: TypedValue2<*>? = when (type) {
                // Each branch uses a safe cast and returns InvalidValue straight from create on a
                // mismatch; for example, the Number 3 under DataType.String becomes Invalid.
                DataType.String -> StringValue(value as? String ?: return InvalidValue(value, type))
                DataType.Number -> NumberValue(value as? Number ?: return InvalidValue(value, type))
                DataType.Boolean -> BooleanValue(value as? Boolean ?: return InvalidValue(value, type))
                // Date keeps the raw string and leaves all parsing to DateValue's formatted.
                DataType.Date -> DateValue(value as? String ?: return InvalidValue(value, type))
                // Datetime accepts either a Long as it is or a String that TimeUtils2.parseIsoDate
                // turns into a Long; a failed parse gives null and so InvalidValue.
                DataType.Datetime -> {
                    val datetime = when (value) {
                        is Long -> value
                        is String -> TimeUtils2.parseIsoDate(value.toString())
                        else -> null
                    }
                    DatetimeValue(datetime ?: return InvalidValue(value, type))
                }
                DataType.List -> ListValue(value as? List<*> ?: return InvalidValue(value, type))
                DataType.ListOfNumber -> ListOfNumberValue(value as? List<NumberValue> ?: return InvalidValue(value, type))
                else -> return InvalidValue(value, type)
            }

            // Any holder whose formatted text is null is downgraded to InvalidValue, so a returned
            // holder other than EmptyValue always has displayable text.
            return if (typedValue == null || typedValue.formatted == null) InvalidValue(value, type)
            else typedValue
        }

    }

    /**
     * Singleton for absent values, with both value and formatted null; create returns it only for
     * null input.
     */
    object EmptyValue : TypedValue2<StringValue?>() {
        override val value: StringValue? = null
        override val formatted: String? = null
        override fun toString() = "Empty"
        override fun equals(other: Any?): Boolean = this === other || other is EmptyValue
        override fun hashCode(): Int = -523076617
    }

    class StringValue internal constructor(override val value: String) : TypedValue2<String>() {
        override val formatted get() = value
        override fun toString() = "String(value=$value)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StringValue) return false
            return value == other.value
        }

        override fun hashCode(): Int = value.hashCode()
    }

    class NumberValue internal constructor(override val value: Number) : TypedValue2<Number>() {
        /**
         * Computed once at construction by passing the toString text, such as "3.0" for a Double,
         * to TextFormatter2 to drop a trailing zero suffix.
         */
        override val formatted = TextFormatter2.stripTrailingZeroSuffix(value.toString())
        override fun toString() = "Number(value=$value)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NumberValue) return false
            return value == other.value
        }

        override fun hashCode(): Int = value.hashCode()
    }

    class ListValue internal constructor(override val value: List<*>) : TypedValue2<List<*>>() {
        /**
         * Joins the elements' toString with a comma and a space, so a list of 1 and "a" formats as
         * "1, a"; an empty list gives an empty string, which create still accepts.
         */
        override val formatted: String = value.joinToString(", ")
        override fun toString() = "List(value=$value)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ListValue) return false
            return value == other.value
        }

        override fun hashCode(): Int = value.hashCode()
    }

    class ListOfNumberValue internal constructor(override val value: List<NumberValue>) : TypedValue2<List<*>>() {
        /**
         * Formatted once at construction from the elements' toString, separated by a comma and a
         * space.
         */
        override val formatted: String = value.joinToString(", ")
        override fun toString() = "ListOfNumber(value=$value)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ListOfNumberValue) return false
            return value == other.value
        }

        override fun hashCode(): Int = value.hashCode()
    }

    class BooleanValue internal constructor(
        override val value: Boolean,
        private val booleanFormat: TextOption = TextOption.Capitalize
    ) : TypedValue2<Boolean>() {
        /**
         * Formatted once from the value and booleanFormat; create always relies on the Capitalize
         * default.
         */
        override val formatted = TextFormatter2.formatBoolean(value, booleanFormat)
        override fun toString() = "Boolean(value=$value, booleanFormatStrategy=$booleanFormat)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BooleanValue) return false
            if (value != other.value) return false
            return booleanFormat == other.booleanFormat
        }

        override fun hashCode(): Int = value.hashCode() * 31 + booleanFormat.hashCode()
    }

    class DatetimeValue internal constructor(
        override val value: Long,
        private val dateFormat: DateFormatType = DateFormatType.Iso
    ) : TypedValue2<Long>() {
        /**
         * create always uses the default Iso format, so the text is fixed at construction from the
         * Long value.
         */
        override val formatted = TimeUtils2.formatDateAndTimeInApp(value, dateFormat)
        override fun toString() = "Datetime(value=$value, dateFormatStrategy=$dateFormat)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DatetimeValue) return false
            if (value != other.value) return false
            return dateFormat == other.dateFormat
        }

        override fun hashCode(): Int = value.hashCode() * 31 + dateFormat.hashCode()
    }

    class DateValue internal constructor(
        override val value: String,
        private val datetimeFormat: DateFormatType = DateFormatType.Iso
    ) : TypedValue2<String>() {
        /**
         * Formats the stored string once; create treats a null result as invalid.
         */
        override val formatted = TimeUtils2.formatDateString(value, dateFormatStrategy = datetimeFormat)
        override fun toString() = "Date(value=$value, datetimeFormatStrategy=$datetimeFormat)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DateValue) return false
            if (value != other.value) return false
            return datetimeFormat == other.datetimeFormat
        }

        override fun hashCode(): Int = value.hashCode() * 31 + datetimeFormat.hashCode()
    }

    class InvalidValue internal constructor(private val rawValue: Any, private val dataType: DataType) : TypedValue2<Any>() {
        override val value get() = rawValue
        /**
         * Falls back to the raw value's toString, so even data that does not match its type stays
         * displayable.
         */
        override val formatted: String = rawValue.toString()
        private val datetime = dataType == DataType.Datetime
        /**
         * Lets callers tell a Datetime mismatch apart from other invalid values, since dataType
         * itself is private.
         */
        fun isDatetime() = datetime

        override fun toString() = "Invalid(value=$value, dataType=$dataType)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InvalidValue) return false
            if (rawValue != other.rawValue) return false
            return dataType == other.dataType
        }

        /**
         * Matches equals, which compares both rawValue and dataType.
         */
        override fun hashCode(): Int = rawValue.hashCode() * 31 + dataType.hashCode()
    }
}
