/*
 * The extension of a file name: what follows its last dot, in lower case, or null when the name
 * has no dot or ends with one.
 */
package fileutil

fun String.fileExtension(): String? =
    substringAfterLast('.', "").lowercase().ifEmpty { null }
