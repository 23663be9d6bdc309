/*
 * Keeps one ControlledSharingStarted per key, created on first get, and forwards restart commands
 * to them. Every map access holds the map's lock.
 */
package app.main2.usercontact

import kotlinx.coroutines.flow.SharingStarted

class SharingControlRegistry : ControlRegistry {

    private val controls = mutableMapOf<Any, ControlledSharingStarted>()

    override fun restart(key: Any) {
        synchronized(controls) {
            // A key never passed to get has no entry, so restarting it does nothing.
            controls[key]?.commands?.tryEmit(ControlCommand.RESTART)
        }
    }

    override fun restartAll() {
        synchronized(controls) {
            controls.values.forEach {
                it.commands.tryEmit(ControlCommand.RESTART)
            }
        }
    }

    override fun get(key: Any): SharingStarted {
        return synchronized(controls) {
            controls.getOrPut(key) { ControlledSharingStarted() }
        }
    }
}
