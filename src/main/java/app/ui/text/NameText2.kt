/*
 * Exposes the name text resource, which defaults to nameText2Name.
 */
package app.ui.text

import app.res.ResourceIds

class NameText2(val name: TextRes = TextRes(ResourceIds.nameText2Name))
