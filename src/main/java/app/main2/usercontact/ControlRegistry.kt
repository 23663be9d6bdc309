/*
 * Keyed source of SharingStarted strategies, restartable singly or all together.
 */
package app.main2.usercontact

import kotlinx.coroutines.flow.SharingStarted

interface ControlRegistry {
    fun restart(key: Any)

    fun restartAll()

    operator fun get(key: Any): SharingStarted
}
