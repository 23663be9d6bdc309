/*
 * Lists why a batch file was removed, as a sealed hierarchy so that when-expressions over it must
 * cover every case. Each case's toString gives a short label for that reason.
 */
package batch

sealed class BatchRemovalReason {

    /** Whether this removal counts as a successful one. */
    val isSuccess: Boolean
        get() = this is IntakeCode && responseCode in 200..299

    /** The batch was removed after the intake returned [responseCode]. */
    data class IntakeCode(val responseCode: Int) : BatchRemovalReason() {
        /**
         * The label embeds the intake's code, so for example responseCode 500 yields
         * intake-code-500.
         */
        override fun toString(): String = "intake-code-$responseCode"
    }

    /** The batch was removed as invalid. */
    object InvalidReason : BatchRemovalReason() {
        override fun toString(): String = "invalid"
    }

    /** The batch was removed as obsolete. */
    object ObsoleteReason : BatchRemovalReason() {
        override fun toString(): String = "obsolete"
    }

    /** The batch was purged. */
    object PurgedReason : BatchRemovalReason() {
        override fun toString(): String = "purged"
    }
}
