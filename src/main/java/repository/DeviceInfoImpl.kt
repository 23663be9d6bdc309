/*
 * Reports device metrics. The key is the build manufacturer and model, and each value is read from
 * the memory provider when its getter is called.
 */
package repository

import android.os.Build
import app.device.MemoryInfoProvider

/**
 * MemoryInfoProvider를 사용하여 기기 이름과 메모리 사용량을 제공하는
 * MetricsProvider 구현체입니다.
 */
class DeviceInfoImpl(
    memoryUsageCaptor: MemoryInfoProvider
) : MetricsProvider {

    private val memoryUsageCaptor = memoryUsageCaptor

    override fun getKey(): String {
        // Manufacturer and model joined by a single space.
        return "${Build.MANUFACTURER} ${Build.MODEL}"
    }

    override fun getX(): Double {
        return memoryUsageCaptor.getTotalPssMb()
    }

    override fun getY(): Double {
        return memoryUsageCaptor.getTotalMemoryMb()
    }

    // 전체 메모리에서 사용 가능한 메모리를 뺀 값
    override fun getScale(): Double {
        return memoryUsageCaptor.getTotalMemoryMb() - memoryUsageCaptor.getAvailableMemoryMb()
    }

}
