/*
 * Describes which neighbor message cursors a load returned: both, previous only, or next only.
 */
package app.keys

sealed interface MessageNeighbor {
  data class Both(val prev: String?, val next: String?) : MessageNeighbor
  data class Previous(val prev: String?) : MessageNeighbor
  data class Next(val next: String?) : MessageNeighbor
}
