package telemetry.sampling

/**
 * Defines a callback interface for handling the result of an operation.
 */
interface ResultCallback {
    /**
     * Called when an operation completes.
     *
     * @param isSuccessful Indicates whether the operation was completed successfully.
     */
    fun onResult(isSuccessful: Boolean)
}
