/*
 * Keeps a thread-safe usage counter that callers read through usageSize and that reset sets back
 * to zero while logging the reset.
 */
package app.video.usage

import logging.SendTrigger
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

class VideoUsageControl(private val executor: Executor) {

    private val usageCount = AtomicInteger(0)

    val usageSize: Int get() = usageCount.get()

    fun reset() {
        usageCount.set(0)
        SendTrigger.log("VideoUsageControl", "resetDirectly: mVideoUsage reset!")
    }
}
