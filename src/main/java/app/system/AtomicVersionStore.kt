/*
 * Version store that keeps its value in an atomic reference, so threads see each other's writes.
 */
package app.system

import java.util.concurrent.atomic.AtomicReference

class AtomicVersionStore(initialVersion: String) : VersionStore {
    /**
     * Starts with the constructor value until setVersion replaces it.
     */
    private val versionRef = AtomicReference(initialVersion)

    override fun setVersion(value: String) {
        versionRef.set(value)
    }

    override fun getVersion(): String {
        return versionRef.get()
    }
}
