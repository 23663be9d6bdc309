/*
 * A subclass of MathFunctions whose private constructor prevents creating instances.
 */
package math

class MathKt private constructor() : MathFunctions()
