/*
 * Declares an abstract base for collections whose element type is Any.
 */
package collection.wrap

abstract class ObjectCollection : Collection<Any>
