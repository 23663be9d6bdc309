/*
 * Holds the upload frequency and a batch cap, deriving intervals as 1×, 10× and 5× frequency.baseStepMs.
 */
package app.upload

import com.datadog.android.core.configuration.UploadFrequency

data class DataUploadConfiguration(
    val frequency: UploadFrequency,
    val maxBatchesPerUploadJob: Int
    ) {
    val minInterval = frequency.baseStepMs
    val maxInterval = 10 * frequency.baseStepMs
    val halfMaxInterval = 5 * frequency.baseStepMs

    companion object
}
