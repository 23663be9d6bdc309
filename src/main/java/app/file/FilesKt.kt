/*
 * File helpers that delete a tree by walking it bottom-up, read a name's extension, and join paths
 * by adding a separator only when needed.
 */
package app.file

import java.io.File

public fun File.deleteRecursively(): Boolean {
    var res = true
    for (file in walkBottomUp()) {
        // A file that is already gone counts as deleted; after one failure res stays false, but
        // every remaining file is still tried.
        if ((file.delete() || !file.exists()) && res) continue
        res = false
    }
    return res
}

public val File.extension: String
    get() = name.substringAfterLast('.', "")

public fun File.resolve(relative: File): File {
    // A rooted relative path replaces the base entirely.
    if (relative.isRooted) return relative
    val baseName = toString()
    if (baseName.isEmpty() || baseName.endsWith(File.separatorChar))
        return File(baseName + relative)
    else
        return File(baseName + File.separatorChar + relative)
}

public fun File.resolve(relative: String): File = resolve(File(relative))
