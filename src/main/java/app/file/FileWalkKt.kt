/*
 * Adds File extensions that start a FileTreeWalk, with a bottom-up shortcut.
 */
package app.file

import java.io.File

public fun File.walk(direction: FileWalkDirection): FileTreeWalk =
    FileTreeWalk(this, direction)

public fun File.walkBottomUp(): FileTreeWalk = walk(FileWalkDirection.BOTTOM_UP)
