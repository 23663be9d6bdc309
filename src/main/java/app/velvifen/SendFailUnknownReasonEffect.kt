/*
 * Effect that makes the collector show the unknown-reason error toast.
 */
package app.velvifen

data object SendFailUnknownReasonEffect : VelviFenEffect {
    override fun toString() = "SendFailUnknownReason"
}
