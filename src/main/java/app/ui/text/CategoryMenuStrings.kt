/*
 * Combines nested holders for categories, menu and noSpace with a title TextRes built from
 * ResourceIds.categoryMenuTitle.
 */
package app.ui.text

import app.res.ResourceIds

class CategoryMenuStrings(
	val categories: TitleLabel10 = TitleLabel10(),
	val menu: HelpCenterLinks = HelpCenterLinks(),
	val noSpace: DescriptionLabel6 = DescriptionLabel6(),
	val title: TextRes = TextRes(ResourceIds.categoryMenuTitle)
)
