/*
 * Stores three private texts, first, second and third, each defaulting to its own resource entry.
 */
package app.ui.text

import app.res.ResourceIds

class TripleText2(private val first: TextRes = TextRes(ResourceIds.tripleFirst), private val second: TextRes = TextRes(ResourceIds.tripleSecond), private val third: TextRes = TextRes(ResourceIds.tripleThird))
