/*
 * Exposes the section title TextRes, built from the sectionTitle resource entry by default.
 */
package app.ui.text

import app.res.ResourceIds

class SectionTitleStrings(val title: TextRes = TextRes(ResourceIds.sectionTitle))
