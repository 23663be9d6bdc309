/*
 * Holds the upload frequency and a batch cap, deriving intervals as 1×, 10× and 5× frequency.b().
 */
package app.upload

import zb.g_2

data class DataUploadConfiguration(
    val frequency: g_2,
    val maxBatchesPerUploadJob: Int
    ) {
    val minInterval = frequency.b()
    val maxInterval = 10 * frequency.b()
    val halfMaxInterval = 5 * frequency.b()

    companion object
}
