/*
 * A type holder that also exposes a non-null receiver type.
 */
package iz0

import oz0.t0_2

interface ReceiverTypeHolder: TypeHolder {
    val receiverType:t0_2
}
