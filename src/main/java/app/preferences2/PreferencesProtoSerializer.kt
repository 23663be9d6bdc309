/*
 * Reads the stored preferences proto from a stream. A parse failure is rethrown as
 * CorruptionException, which DataStore treats as corrupt data that a corruption handler can
 * replace; other IOExceptions pass through unchanged.
 */
package app.preferences2

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.IOException
import java.io.InputStream

class PreferencesProtoSerializer {

    companion object {
        @Throws(IOException::class)
        fun readFrom(input: InputStream): PreferencesMap {
            try {
                return PreferencesMap.parseFrom(input)
            } catch (exceptions: InvalidProtocolBufferException) {
                throw CorruptionException("Unable to parse preferences proto.", exceptions)
            }
        }
    }
}
