/*
 * Identifies something by a key plus an optional uuid, where a blank or missing uuid on either
 * side leaves only the key to compare.
 */
package identity2

class IdentityKey(
    private val key: String,
    private val uuid: String?,
) {
    // When both sides carry a non-blank uuid, it must match as well as the key.
    override fun equals(other: Any?): Boolean {
        return if (other is IdentityKey) {
            val thatUuid = other.uuid
            if (!uuid.isNullOrBlank() && !thatUuid.isNullOrBlank()) {
                uuid == other.uuid && key == other.key
            } else {
                key == other.key
            }
        } else {
            false
        }
    }

    /**
     * Hashes the key alone, since every equal pair shares a key whatever their uuids.
     */
    override fun hashCode(): Int {
        return key.hashCode()
    }
}
