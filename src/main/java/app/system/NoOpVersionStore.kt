/*
 * Version store that discards writes and always reads back an empty string.
 */
package app.system

class NoOpVersionStore : VersionStore {
  override fun setVersion(value: String) { }
  override fun getVersion(): String = ""
}
