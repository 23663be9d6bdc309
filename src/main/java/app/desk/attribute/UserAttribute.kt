/*
 * Exposes a user's attributes for display, each pairing a schema's name, key, type, icon and
 * masking flag with a value built by TypedValue2.create. PrimitiveAttribute takes the value from
 * fixed User fields or from the user's web and mobile properties, while ProfileAttribute looks the
 * key up in a profile map. Both rebuild value on every access, and the shared isEmpty check caches
 * its first answer.
 */
package app.desk.attribute

import app.extensions.orDefault
import com.dordavel.channel.desk.android.enumerate.UserSchemaIcon
import com.dordavel.channel.desk.android.model.api.PrimitiveSchema
import com.dordavel.channel.desk.android.model.api.ProfileUserSchema
import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.User
import java.util.Locale

sealed class UserAttribute {

    abstract val name: String
    abstract val key: String
    abstract val value: TypedValue2<*>
    abstract val type: DataType
    abstract val icon: UserSchemaIcon
    abstract val isMasking: Boolean

    // Empty values and empty lists count as empty
    private val emptyLazy = lazy {
        when (val attributeValue = value) {
            is TypedValue2.EmptyValue -> true
            is TypedValue2.ListValue -> attributeValue.value.isEmpty()
            is TypedValue2.ListOfNumberValue -> attributeValue.value.isEmpty()
            else -> false
        }
    }

    val isEmpty: Boolean get() = emptyLazy.value

    class PrimitiveAttribute internal constructor(
        private val schema: PrimitiveSchema,
        private val user: User,
        private val watchId: String,
        private val masking: Boolean
    ) : UserAttribute() {

        override val name get() = schema.name
        override val key get() = schema.key
        override val type get() = schema.type
        override val icon get() = schema.icon
        override val isMasking get() = masking

        /**
         * Maps the schema key to a User field. Keys with a web. or mobile. prefix look up the rest
         * of the key as a property, and any other key gives null, which create turns into
         * EmptyValue.
         */
        override val value get() = TypedValue2.Factory.run {
            val value = with(user) {
                when (schema.key) {
                    "id" -> id
                    "name" -> name
                    "memberId" -> validMemberId
                    "country" -> country
                    "city" -> city
                    "province" -> province
                    "timeZone" -> timeZone
                    "language" -> language
                    "createdAt" -> createdAt
                    "updatedAt" -> updatedAt
                    "lastSeenAt" -> lastSeenAt
                    "sessionsCount" -> sessionsCount
                    "unsubscribeEmail" -> unsubscribeEmail
                    "unsubscribeTexting" -> unsubscribeTexting
                    "hasPushToken" -> hasPushToken
                    "hasChat" -> hasChat
                    "member" -> type == User.Type.Member
                    "tags" -> tags
                    else -> when {
                        // For example, the key web.browser looks up browser among the web
                        // properties.
                        schema.key.startsWith("web.") -> getWebProperty(schema.key.substringAfter("web."))
                        schema.key.startsWith("mobile.") -> getMobileProperty(schema.key.substringAfter("mobile."))
                        else -> null
                    }
                }
            }

            // The result depends on schema.type, so a field whose runtime type disagrees with the
            // declared type becomes InvalidValue.
            create(value, schema.type)
        }

        override fun toString() = "Primitive(userSchema=$schema, user=$user, watchId=$watchId, masking=$masking)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrimitiveAttribute) return false
            if (schema != other.schema) return false
            if (user != other.user) return false
            if (watchId != other.watchId) return false
            return masking == other.masking
        }

        /**
         * Hashes all four constructor fields, matching equals, so attributes that differ only in
         * watchId or masking are kept apart.
         */
        override fun hashCode(): Int =
            ((schema.hashCode() * 31 + user.hashCode()) * 31 + watchId.hashCode()) * 31 + masking.hashCode()
    }

    class ProfileAttribute internal constructor(
        private val schema: ProfileUserSchema,
        private val profiles: AnyMap,
        private val watchId: String,
        private val masking: Boolean
    ) : UserAttribute() {

        override val name: String
            get() {
                // The translated names are keyed by the default locale's country code, not its
                // language, and schema.name is passed to orDefault as the default.
                val country = Locale.getDefault().country
                return schema.nameI18nMap?.get(country).orDefault(schema.name)
            }
        override val key get() = schema.key
        override val type get() = schema.type
        override val icon get() = schema.icon
        override val isMasking get() = masking

        override val value
            get() = profiles[schema.key].let {
                TypedValue2.create(it, schema.type)
            }

        override fun toString() = "Profile(userSchema=$schema, profilesMap=$profiles, watchId=$watchId, masking=$masking)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfileAttribute) return false
            if (schema != other.schema) return false
            if (profiles != other.profiles) return false
            if (watchId != other.watchId) return false
            return masking == other.masking
        }

        /**
         * Mirrors equals over all four fields.
         */
        override fun hashCode(): Int =
            ((schema.hashCode() * 31 + profiles.hashCode()) * 31 + watchId.hashCode()) * 31 + masking.hashCode()
    }
}
