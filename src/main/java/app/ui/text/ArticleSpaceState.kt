/*
 * Groups article, language-selection and space-selection text holders, each defaulting to a new
 * instance.
 */
package app.ui.text

public class ArticleSpaceState(
    public val article: LinkCopyRoute = LinkCopyRoute(),
    private val languageSelection: TitleText6 = TitleText6(),
    public val spaceSelection: DescriptionTitleState = DescriptionTitleState(),
)
