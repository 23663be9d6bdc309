/*
 * A type holder that also exposes a non-null receiver type.
 */
package iz0

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface ReceiverTypeHolder: TypeHolder {
    val receiverType:KotlinType
}
