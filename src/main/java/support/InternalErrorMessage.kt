/*
 * Function object that returns the same fixed failure message on every call.
 */
package support

object InternalErrorMessage : () -> String {
    override fun invoke() = "Internal operation failed on ComponentPredicate"
}
