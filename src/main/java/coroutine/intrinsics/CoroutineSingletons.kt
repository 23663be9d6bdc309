/*
 * Three enum marker values, with COROUTINE_SUSPENDED returned by the intrinsics accessor.
 */
package coroutine.intrinsics

enum class CoroutineSingletons {
  COROUTINE_SUSPENDED,
  UNDECIDED,
  RESUMED;
}
