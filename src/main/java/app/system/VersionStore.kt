/*
 * Contract for holding a version string that callers can overwrite and read back.
 */
package app.system

interface VersionStore {
  fun setVersion(value: String)
  fun getVersion(): String
}
