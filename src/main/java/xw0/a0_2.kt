/*
 * Declares an empty open class extending CollectionsKt__IteratorsJVMKt, adding no members.
 */
package xw0

internal open class a0_2 : kotlin.collections.CollectionsKt__IteratorsJVMKt() {
}
