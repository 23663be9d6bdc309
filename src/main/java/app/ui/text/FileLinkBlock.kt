/*
 * Holds the public file and link texts, each built from its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class FileLinkBlock(val file: TextRes = TextRes(ResourceIds.s5), val link: TextRes = TextRes(ResourceIds.t5))
