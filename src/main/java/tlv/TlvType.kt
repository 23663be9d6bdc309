/*
 * fromRawValue looks a raw value up in a map built once from all entries, so any value other than
 * 0 or 1 gives null.
 */
package tlv

/**
 * TlvType represents the binary Type in a Type-Length-Value (TLV) entry.
 *
 * This type is stored as a [Short] at the beginning of every [TlvEntry].
 */
internal enum class TlvType(val rawValue: UShort) {
    VERSION_CODE(0u),
    DATA(1u),
    ;

    companion object {
        private val typeMap = entries.associateBy(TlvType::rawValue)

        fun fromRawValue(value: UShort) = typeMap[value]
    }
}
