/*
 * The extension of a file name, in lower case, as FileOpener reads it: null when the name has
 * none.
 */
package fileutil

import org.apache.commons.io.FilenameUtils

fun String.fileExtension(): String? =
    FilenameUtils.getExtension(this).lowercase().ifEmpty { null }
