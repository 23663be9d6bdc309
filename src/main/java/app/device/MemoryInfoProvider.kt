/*
 * Reports memory figures in megabytes through an ActivityManager. It gives this app process's own
 * usage from Debug.MemoryInfo, and device-wide available and total memory from
 * ActivityManager.MemoryInfo. Every call queries the system again, and nothing is cached between
 * calls.
 */
package app.device

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import androidx.core.content.ContextCompat

class MemoryInfoProvider(
    private val activityManager: ActivityManager
) {
    /**
     * Looks up the system ActivityManager; the non-null cast makes a null service throw here
     * instead of in a later call.
     */
    constructor(context: Context) : this(
        ContextCompat.getSystemService(context, ActivityManager::class.java) as ActivityManager
    )

    private fun getOwnProcessMemoryInfo(): Debug.MemoryInfo {
        // Only this process's pid is passed, so the returned array has one entry and first() picks
        // it.
        val memoryInfoList = activityManager.getProcessMemoryInfo(intArrayOf(android.os.Process.myPid()))
        return memoryInfoList.first()
    }

    fun getTotalPssMb(): Double {
        val memoryInfo = getOwnProcessMemoryInfo()
        // Adds the PSS kilobyte counts of the other, Dalvik and native categories, then divides
        // by 1024; for example, a sum of 51200 KB gives 50.0 MB.
        return (memoryInfo.otherPss
            + memoryInfo.dalvikPss
            + memoryInfo.nativePss).toDouble() / KILOBYTES_PER_MEGABYTE
    }

    fun getAvailableMemoryMb(): Double {
        val systemMemoryInfo = ActivityManager.MemoryInfo()
        // getMemoryInfo fills the passed object in place, which is why a fresh instance is created
        // just before it.
        activityManager.getMemoryInfo(systemMemoryInfo)

        // availMem is in bytes, for example 2147483648 / 1048576 = 2048.0 MB.
        return systemMemoryInfo.availMem.toDouble() / BYTES_PER_MEGABYTE
    }

    fun getTotalMemoryMb(): Double {
        val systemMemoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(systemMemoryInfo)

        return systemMemoryInfo.totalMem.toDouble() / BYTES_PER_MEGABYTE
    }

    companion object {
        // Debug.MemoryInfo values are in kilobytes
        private const val KILOBYTES_PER_MEGABYTE = 1024L
        // ActivityManager.MemoryInfo values are in bytes
        private const val BYTES_PER_MEGABYTE = 1048576L
    }
}
