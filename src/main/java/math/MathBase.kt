/*
 * Declares an empty open base class that MathFunctions extends.
 */
package math

open class MathBase
