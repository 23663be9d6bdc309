/*
 * Holds an upload's id and its integer progress.
 */
package draritia

data class UploadingItem(val id: String, val progress: Int)
