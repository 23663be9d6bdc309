/*
 * Wraps one user attribute with its user and a reveal flag, and derives the flags and display text
 * that a user-profile field needs. create picks the subtype from the value type and the schema
 * key. The base class's lazy flags read the key, the value type and the user's qualified and
 * location fields. getDisplayValue formats contact values and masks them when masking applies. The
 * two tag subtypes build their TagContainerElement lists once, when the object is constructed.
 */
package app.user.field

import android.content.Context
import app.desk.attribute.TypedValue2 as TypedValue
import app.desk.attribute.UserAttribute
import app.desk.attribute.UserAttribute.ProfileAttribute
import app.extensions.orDefault
import app.tag.TagContainerElement
import app.tag2.toLibraryTagColor
import app.util2.SensitiveDataMasker
import app.util2.TextFormatter
import io.channel.bezier.component.Tag
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserTag

sealed class UserFieldValue(
    open val userSchema: UserAttribute,
    open val user: User,
    open val revealMasking: Boolean,
) {
    val isContactInfo by lazy { userSchema.key in setOf("email", "mobileNumber", "landlineNumber") }
    /**
     * Only email and mobile number can be qualified, and the comparison with true makes a null
     * flag count as false.
     */
    val isQualifiedField by lazy {
        when (userSchema.key) {
            "email" -> user.emailQualified == true
            "mobileNumber" -> user.mobileNumberQualified == true
            else -> false
        }
    }
    /**
     * True only for an InvalidValue that reports isDatetime; every other value type gives false.
     */
    val isToggleEnabledField by lazy {
        val value = userSchema.value
        value is TypedValue.InvalidValue && value.isDatetime()
    }
    /**
     * The city field counts as complete only when both country and city on the user are non-null.
     */
    private val cityComplete by lazy { userSchema.key == "city" && user.country != null && user.city != null }
    val isTagsOrDescriptionField by lazy {
        cityComplete || userSchema.key == "tags" || userSchema is ProfileAttribute
    }
    val isListDisplayed by lazy {
        // Checks the runtime subtype, so Normal is never list-displayed, and an empty schema
        // overrides every subtype.
        !userSchema.isEmpty && (this is Description || this is TagList || this is UserTags)
    }
    /**
     * Passing revealMasking as true turns masking off for every field, and an empty schema is
     * never masked.
     */
    val isMaskedField by lazy { userSchema.isMasking && !userSchema.isEmpty && !revealMasking }

    // Masked fields that are neither contact fields nor shown as a list.
    val isNonContactMaskableField by lazy {
        isMaskedField && userSchema.key !in listOf("mobileNumber", "landlineNumber", "email") && !isListDisplayed
    }

    /**
     * Returns null for an empty schema. Phone values are formatted before they are masked, so the
     * masker receives the formatted text, and a null result from the formatter gives null. Keys
     * other than email and phone return the formatted text unchanged, even when isMaskedField is
     * true.
     */
    fun getDisplayValue(context: Context): String? {
        val formatted = userSchema.value.formatted

        return when {
            userSchema.isEmpty -> null
            userSchema.key == "email" -> formatted?.let {
                if (isMaskedField) SensitiveDataMasker.maskEmail(it)
                else it
            }

            userSchema.key in listOf("mobileNumber", "landlineNumber") -> {
                TextFormatter.formatPhoneNumber(context, formatted)?.let {
                    if (isMaskedField) SensitiveDataMasker.maskPhoneNumber(it)
                    else it
                }
            }

            else -> formatted
        }
    }

    data class Normal(
        override val userSchema: UserAttribute,
        override val user: User,
        override val revealMasking: Boolean,
    ) : UserFieldValue(userSchema, user, revealMasking)

    data class Description(
        override val userSchema: UserAttribute,
        override val user: User,
        override val revealMasking: Boolean,
    ) : UserFieldValue(userSchema, user, revealMasking)

    data class TagList(
        override val userSchema: UserAttribute,
        override val user: User,
        override val revealMasking: Boolean,
    ) : UserFieldValue(userSchema, user, revealMasking) {
        /**
         * Runs as a property initializer, so the list is built once at construction. Entries
         * become their toString text with one fixed color, and any other value type gives an empty
         * list.
         */
        private val tagItems = when (val value = userSchema.value) {
            is TypedValue.ListValue -> value.value
            is TypedValue.ListOfNumberValue -> value.value
            else -> emptyList()
        }.map {
            TagContainerElement(
                name = it.toString(),
                color = Tag.ChatTagColor.Normal
            )
        }

        val tags get() = tagItems
    }

    data class UserTags(
        override val userSchema: UserAttribute,
        override val user: User,
        override val revealMasking: Boolean,
        val userTags: List<UserTag>,
    ) : UserFieldValue(userSchema, user, revealMasking) {
        // Each tag takes the color of the user tag with the same name.
        private val tagItems = when (val tags = userSchema.value) {
            is TypedValue.ListValue -> tags.value
            else -> null
        }?.map {
            // Uses the first user tag whose name matches the entry. If no tag matches, or the
            // match has no color variant, the element falls back to Tag.ChatTagColor.Normal.
            TagContainerElement(
                name = it.toString(),
                color = userTags.find { userTag ->
                    userTag.name == it.toString()
                }?.colorVariant?.toLibraryTagColor().orDefault(Tag.ChatTagColor.Normal)
            )
        }.orDefault(emptyList())

        val tags get() = tagItems
    }

    companion object {
        fun create(
            userSchema: UserAttribute,
            user: User,
            userTags: List<UserTag>,
            revealMasking: Boolean,
        ): UserFieldValue {
            return when {
                // Order matters: the "tags" check must precede the general list check, or tag
                // values would become TagList and lose their user-tag colors. A ListOfNumberValue
                // keyed "tags" still becomes a TagList.
                userSchema.value is TypedValue.ListValue && userSchema.key == "tags" ->
                    UserTags(
                        userSchema = userSchema,
                        user = user,
                        revealMasking = revealMasking,
                        userTags = userTags,
                    )

                userSchema.value is TypedValue.ListValue || userSchema.value is TypedValue.ListOfNumberValue ->
                    TagList(
                        userSchema = userSchema,
                        user = user,
                        revealMasking = revealMasking
                    )

                // Reached only for non-list values, so a list keyed "description" becomes a
                // TagList and not a Description.
                userSchema.key == "description" ->
                    Description(
                        userSchema = userSchema,
                        user = user,
                        revealMasking = revealMasking
                    )

                else ->
                    Normal(
                        userSchema = userSchema,
                        user = user,
                        revealMasking = revealMasking
                    )
            }
        }
    }
}
