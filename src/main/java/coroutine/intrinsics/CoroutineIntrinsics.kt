/*
 * A final subclass of CoroutineIntrinsicsBase that adds no members and gives the open base a
 * concrete type.
 */
package coroutine.intrinsics

class CoroutineIntrinsics : CoroutineIntrinsicsBase()
