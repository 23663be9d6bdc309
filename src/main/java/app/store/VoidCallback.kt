/*
 * Reports whether an operation with no result value succeeded or failed.
 */
package app.store

interface VoidCallback {
    fun onSuccess()
    fun onFailure()
}
