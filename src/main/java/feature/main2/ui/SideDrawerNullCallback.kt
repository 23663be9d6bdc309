/*
 * A single shared function object that ignores its argument and always returns null.
 */
package feature.main2.ui

object SideDrawerNullCallback : Function1<Any?, Nothing?> {
	override fun invoke(p1: Any?): Nothing? = null
}
