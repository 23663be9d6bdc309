/*
 * Gathers the help center text groups, with article, articles, badge, bottom sheet, FAQ, lounge,
 * settings and topic models nested inside, plus plain no-content, no-name and no-title texts.
 * Every parameter has a default, so a no-argument call yields the whole tree; faqs and settings
 * stay private.
 */
package app.ui.text

import app.res.ResourceIds

class HelpCenterModel(
    val article: EmptyRemovedToastState = EmptyRemovedToastState(),
    val articles: TitleLabel11 = TitleLabel11(),
    val badge: LanguagePublishState = LanguagePublishState(),
    val bottomsheet: ArticleSpaceState = ArticleSpaceState(),
    val faq: QuestionPanel = QuestionPanel(),
    private val faqs: TitleHint2 = TitleHint2(),
    val lounge: CategoryMenuStrings = CategoryMenuStrings(),
    val noContent: TextRes = TextRes(ResourceIds.helpCenterNoContent),
    val noName: TextRes = TextRes(ResourceIds.helpCenterNoName),
    val noTitle: TextRes = TextRes(ResourceIds.helpCenterNoTitle),
    private val settings: AlfConfig2 = AlfConfig2(),
    val topic: DescriptionNameTitle = DescriptionNameTitle(),
    val topics: TitleHolder17 = TitleHolder17(),
)
