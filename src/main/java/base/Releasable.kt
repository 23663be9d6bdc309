/*
 * Marks objects that can free resources; release does nothing unless overridden.
 */
package base

interface Releasable {
  fun release() {}
}
