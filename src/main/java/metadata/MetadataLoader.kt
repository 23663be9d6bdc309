/*
 * Reads a version header first, then parses the protobuf message that follows only when that
 * version is compatible. The stream is closed in either case.
 */
package metadata

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import proto.MetadataProto

// The message is only parsed when the version read first is compatible.
public fun InputStream.readMetadata(): Pair<MetadataProto?, MetadataVersion> =
    use {
        val version = MetadataVersion.read(it)
        val proto = if (version.isCompatible()) {
            val registry = ExtensionRegistryLite.newInstance().also(ProtoExtensions::registerAll)
            MetadataProto.parseFrom(it, registry)
        } else {
            null
        }
        proto to version
    }
