/*
 * Adds a JVM-static accessor that returns the COROUTINE_SUSPENDED enum marker, typed as Any.
 */
package coroutine.intrinsics

open class CoroutineIntrinsicsBase : CoroutineIntrinsicsCore() {
  companion object {
    @JvmStatic
    fun getCOROUTINE_SUSPENDED(): Any {
      return CoroutineSingletons.COROUTINE_SUSPENDED
    }
  }
}
