/*
 * Holds one public title, which defaults to a TextRes for titleModel3Title.
 */
package app.ui.text

import app.res.ResourceIds

class TitleModel3(val title: TextRes = TextRes(ResourceIds.titleModel3Title))
