/*
 * Describes one parameter as decoded from serialized data: its default name and description,
 * whether it is required, optional choices, and a declared value type. It carries localized names
 * through NameDescI18nEntity. TypedValue.create uses the declared type to turn raw text into a
 * typed holder, which callers can match on by its sealed subtype.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.NameDescI18nEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParamDefinition(
    @SerialName("name") override val defaultName: String,
    @SerialName("description") override val defaultDescription: String?,
    val type: Type = Type.Unknown,
    val required: Boolean,
    val choices: List<Choice>?,
    val autoComplete: Boolean?,
    val alfDescription: String?,
    override val nameDescI18nMap: Map<String, NameDesc>? = null
) : NameDescI18nEntity {
    @Serializable
    enum class Type {
        @SerialName("string") String,
        @SerialName("int") Int,
        @SerialName("bool") Bool,
        @SerialName("float") Float,
        Unknown;
    }

    sealed interface TypedValue<T> {
        val value: T

        data class String(override val value: kotlin.String?) : TypedValue<kotlin.String?>

        data class Int(override val value: kotlin.Int?) : TypedValue<kotlin.Int?>

        data class Bool(override val value: Boolean?) : TypedValue<Boolean?>

        data class Float(override val value: kotlin.Float?) : TypedValue<kotlin.Float?>

        companion object {
            // Parses the raw text for the given type; text that does not parse yields a null value.
            fun create(type: Type, value: kotlin.String): TypedValue<*> = when (type) {
                Type.String -> TypedValue.String(value)
                Type.Int -> TypedValue.Int(value.toIntOrNull())
                // Lowercasing first means "TRUE" and "True" parse as true, while strict parsing
                // turns "yes" or "1" into null.
                Type.Bool -> TypedValue.Bool(value.lowercase().toBooleanStrictOrNull())
                Type.Float -> TypedValue.Float(value.toFloatOrNull())
                // The input text is ignored here, so the holder always has a null value.
                Type.Unknown -> TypedValue.String(null)
            }
        }
    }

    /**
     * Name and description are joined with a dash. For example, "limit" with a null description
     * gives "limit-null".
     */
    val id: kotlin.String
        get() = "$defaultName-$defaultDescription"
}
