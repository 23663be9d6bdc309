/*
 * File helpers of the upload data sources: the name of a file, taken from its path.
 */
package app.file

import java.io.File

object FileUtil {
    fun getFileName(path: String): String = File(path).name
}
