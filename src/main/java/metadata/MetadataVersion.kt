/*
 * Holds a version made of integers, checks it against the fixed latest version, and reads a
 * version from a stream as big-endian ints.
 */
package metadata

import java.io.DataInputStream
import java.io.InputStream
import version.NumericVersion

public class MetadataVersion public constructor(
    vararg numbers: Int
): NumericVersion(*numbers) {

    public override fun isCompatible(): Boolean = isCompatibleWith(latest)

    public companion object {
        @JvmField
        public val latest: MetadataVersion = MetadataVersion(1, 0, 7)

        @JvmField
        public val empty: MetadataVersion = MetadataVersion()

        // The stream starts with the number count, followed by the numbers themselves.
        public fun read(stream: InputStream): MetadataVersion {
            // A count of zero or less gives an empty range, so the version read has no numbers,
            // just like empty.
            return MetadataVersion(
                *(DataInputStream(stream).run { (1..readInt()).map { readInt() }.toIntArray() })
            )
        }
    }
}
