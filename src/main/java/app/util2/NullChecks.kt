package app.util2

object NullChecks {
    /**
     * Invokes the success function if both inputs are not null.
     * If one or more inputs are null, the failure function is invoked.
     *
     * @param a1 First input argument of type A1 (nullable).
     * @param a2 Second input argument of type A2 (nullable).
     * @param success Function to invoke if both arguments are not null, processing the non-null values.
     * @param failed Function to invoke if one or both arguments are null (default does nothing).
     */
    inline fun <A1, A2> invokeIfNonNull(
        a1: A1?,
        a2: A2?,
        success: (A1, A2) -> Unit,
        failed: () -> Unit = {}
    ) {
        if (a1 != null && a2 != null) {
            success(a1, a2)
        } else {
            failed()
        }
    }
}
