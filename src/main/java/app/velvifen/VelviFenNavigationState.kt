/*
 * Holds a launch hook that its creator assigns later, plus the chat name as Compose state, so
 * readers recompose when it changes.
 */
package app.velvifen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class VelviFenNavigationState internal constructor() {
    internal lateinit var launchAction: () -> Unit
    var chatName: String? by mutableStateOf(null)

    fun launch() {
        launchAction()
    }
}
