/*
 * Wraps a no-argument action as a task that runs it once per execute and always returns -1.
 */
package app.taskqueue

import kotlin.jvm.functions.Function0 as ZeroArgFunction

internal class ActionTask(name: String, cancelable: Boolean, val action: ZeroArgFunction<Unit?>) :
    QueuedTask(name, cancelable) {
    override fun execute(): Long {
        action.invoke()
        return -1
    }
}
