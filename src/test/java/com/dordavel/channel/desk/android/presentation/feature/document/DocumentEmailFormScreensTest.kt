/*
 * Checks that each document screen, started through its launcher, opens and shows text loaded from
 * the fake desk server. Before each test, answerTheSpace registers one space together with its
 * languages, counts, navigation tree, topics, articles, authors, categories and FAQs. open()
 * starts a host activity, lets the launcher fire its intent, builds the activity that the intent
 * names, and waits for the expected text. Some tests then act on the Compose UI and check the
 * request sent or the sheet shown. closeTheArticles dismisses any dialogs and finishes whichever
 * screen a test stored in articles.
 */
package com.dordavel.channel.desk.android.presentation.feature.document

import android.app.Activity
import android.content.Intent
import app.faq.launch.FaqLauncherFactory
import app.lounge.launch.DocumentLoungeLauncher
import app.topic.nav.TopicIntentFactory
import app.topics.TopicsNavigator
import app.ui.text.TranslationKeys
import article.launcher.ArticleLauncher
import articles.launch.ArticlesNavigator
import categories.launch.CategoriesIntentFactory
import com.dordavel.channel.desk.android.model.api.document.Article
import com.dordavel.channel.desk.android.model.api.document.ArticleSnapshot
import com.dordavel.channel.desk.android.model.api.document.Author
import com.dordavel.channel.desk.android.model.api.document.Category
import com.dordavel.channel.desk.android.model.api.document.DocumentEntityType
import com.dordavel.channel.desk.android.model.api.document.DocumentLanguage
import com.dordavel.channel.desk.android.model.api.document.DocumentNavNode
import com.dordavel.channel.desk.android.model.api.document.DocumentNodeType
import com.dordavel.channel.desk.android.model.api.document.Faq
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import com.dordavel.channel.desk.android.model.api.document.Qna
import com.dordavel.channel.desk.android.model.api.document.Topic
import com.dordavel.channel.desk.android.model.api.document.TopicArticleCount
import com.dordavel.channel.desk.android.model.response.document.ArticleResponse
import com.dordavel.channel.desk.android.model.response.document.ArticlesResponse
import com.dordavel.channel.desk.android.model.response.document.AuthorsResponse
import com.dordavel.channel.desk.android.model.response.document.AvailableDocumentLanguagesResponse
import com.dordavel.channel.desk.android.model.response.document.CategoryResponse
import com.dordavel.channel.desk.android.model.response.document.DocumentNavNodesResponse
import com.dordavel.channel.desk.android.model.response.document.FaqResponse
import com.dordavel.channel.desk.android.model.response.document.FaqsResponse
import com.dordavel.channel.desk.android.model.response.document.NavLevelResponse
import com.dordavel.channel.desk.android.model.response.document.Space
import com.dordavel.channel.desk.android.model.response.document.SpaceResponse
import com.dordavel.channel.desk.android.model.response.document.SpacesResponse
import com.dordavel.channel.desk.android.model.response.document.TopicResponse
import com.dordavel.channel.desk.android.model.response.document.TopicsResponse
import com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleRevision
import com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleViewModel
import com.dordavel.channel.desk.android.presentation.feature.document.articles.ArticlesViewModel
import com.dordavel.channel.desk.android.presentation.feature.document.faq.FaqViewModel
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.act
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import dortemex.DorteMexFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The document screens open as their launchers start them and show what they load. */
@RunWith(RobolectricTestRunner::class)
class DocumentEmailFormScreensTest {
    /**
     * One server serves every test in the class. Answers that a test registers after
     * answerTheSpace replace the default answers for that test.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    /**
     * Base path of space s1; the answers below are registered under it.
     */
    private val space = "desk/v1/channels/c1/spaces/s1"
    /**
     * Topic t1's English name "Billing" and description "Paying for the plan" are the texts the
     * topic tests wait for.
     */
    private val topic = Topic("t1", "s1", mapOf("en" to "Billing"), mapOf("en" to "Paying for the plan"), 1, 1)
    /**
     * Article a1 has only an English snapshot, titled "How to pay" and in draft state, so the
     * English article screens show that title.
     */
    private val article = Article(
        "a1", "s1", 1, 1, "how-to-pay", listOf("t1"), emptyList(),
        mapOf("en" to ArticleSnapshot("r1", null, null, "How to pay", null, listOf(PublishedState.Draft))), emptyMap(),
    )
    /**
     * Category k1, named "Payments" and published in English, is what the category screen must
     * show.
     */
    private val category = Category("k1", "s1", mapOf("en" to "Payments"), emptyMap(), mapOf("en" to PublishedState.Published))

    @Before
    fun answerTheSpace() {
        DeskApp.signIn("a1")
        desk.channel("c1", "m1", "a1")
        // Space s1 is named "Help Center", has en as its default language and offers only en.
        val s1 = Space("s1", "c1", 1, 1, mapOf("en" to "Help Center"), "", "help", "en", listOf("en"),
            PublishedState.Published, null, emptyMap())
        desk.answer("desk/v1/channels/c1/spaces", SpacesResponse(listOf(s1), emptyList()))
        desk.answer(space, SpaceResponse(s1))
        desk.answer("general/v1/available/languages",
            AvailableDocumentLanguagesResponse(listOf(DocumentLanguage("en", "English", "English"))))
        // Each of the three counts is answered as 1.
        for (count in listOf("articles", "faqs", "topics")) desk.answer("$space/$count/count", """{"count":1}""")
        // A root node n0 and one child node n1 that points to category k1.
        desk.answer("$space/nav-nodes/\$all", DocumentNavNodesResponse(
            listOf(
                DocumentNavNode("n0", "s1", 1, 1, DocumentNodeType.Root, "n0", null, 0, null, null),
                DocumentNavNode("n1", "s1", 1, 1, DocumentNodeType.Category, "n0", "n0", 1, DocumentEntityType.Category, "k1"),
            ),
            categories = listOf(category),
        ))
        desk.answer("$space/topics", TopicsResponse(listOf(topic), listOf(TopicArticleCount("t1", 1))))
        desk.answer("$space/topics/t1", TopicResponse(topic, TopicArticleCount("t1", 1)))
        desk.answer("$space/articles", ArticlesResponse(listOf(article)))
        desk.answer("$space/articles/query", ArticlesResponse(listOf(article)))
        desk.answer("$space/articles/a1", ArticleResponse(article, emptyList(), emptyList(), listOf(topic), emptyList(), emptyList()))
        desk.answer("$space/authors", AuthorsResponse(emptyList()))
        desk.answer("$space/categories/k1", CategoryResponse(category))
        // Under category k1 sits a single article node n2, which points to article a1.
        desk.answer("$space/nav-nodes/\$categories/k1/\$children", NavLevelResponse(
            children = listOf(DocumentNavNode("n2", "s1", 1, 1, DocumentNodeType.Article, "n0", "n1", 1, DocumentEntityType.Article, "a1")),
            articles = listOf(article),
        ))
        val qna = Qna("q1", "s1", 1, 1, "f1", "en", listOf("Can I get a refund?"), "Within a week.", PublishedState.Published)
        desk.answer("$space/faqs/query", FaqsResponse(1, listOf(Faq("f1", "s1", 1, 1)), listOf(qna)))
        desk.answer("$space/faqs/f1", FaqResponse(Faq("f1", "s1", 1, 1), listOf(qna)))
    }

    /** Starts the screen as [start] does from another screen, and waits until it shows [text]. */
    private fun open(text: String, start: (ComponentActivity) -> Unit): Activity {
        // The launchers need an activity to start from, so a plain ComponentActivity is set up as
        // the host.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        start(host)
        // Robolectric records the started intent rather than launching it, so the screen's class
        // is loaded from the intent's component and built with that same intent.
        val intent: Intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // The screen is driven through to visible so that its content is drawn and its texts can
        // be read.
        val screen = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().visible().get()
        // Bounded: the loading indicators animate for as long as the screen waits.
        runCatching { awaitMain { shownTexts(screen.window.decorView).takeIf { shown -> shown.any { text in it } } } }
            .onFailure { assertEquals(text, shownTexts(screen.window.decorView).toString()) }
        // The screen is returned so that tests can act on it or keep it for closeTheArticles.
        return screen
    }

    @Test
    fun theDocumentLoungeShowsTheChannelsFirstSpace() {
        open("Help Center") { DocumentLoungeLauncher.prepareLaunch(it, "c1", "m1").start() }
    }

    @Test
    fun theTopicsScreenListsTheSpacesTopics() {
        open("Billing") { TopicsNavigator.newLauncher(it, "c1", "m1").launch("s1") }
    }

    @Test
    fun theTopicScreenShowsTheTopicsDescription() {
        open("Paying for the plan") { TopicIntentFactory.newLauncher(it, "c1", "m1").openTopic("s1", "t1") }
    }

    @Test
    fun theArticlesScreenListsTheSpacesArticles() {
        open("How to pay") { ArticlesNavigator.launcher(it, "c1", "m1").start("s1") }
    }

    /**
     * Holds a screen that a test keeps open for more steps, so closeTheArticles can finish it
     * afterwards.
     */
    private var articles: Activity? = null

    @After
    fun closeTheArticles() {
        // Sheets opened during a test would otherwise stay showing. Finishing the screen and
        // clearing its view model store also clears its view models.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        articles?.let { it.finish(); (it as ComponentActivity).viewModelStore.clear() }
    }

    @Test
    fun theAuthorChipOpensTheSheetOfTheSpacesAuthors() {
        // Replaces the empty authors answer with one author, linked to manager m1 and with the
        // English profile name "Dana Writer".
        desk.answer("$space/authors", AuthorsResponse(listOf(Author("au1", "s1", "manager", "m1", null, mapOf("en" to Author.Profile("Dana Writer", null))))))
        val screen = open("How to pay") { ArticlesNavigator.launcher(it, "c1", "m1").start("s1") }.also { articles = it }
        // Clicks the node shown with the author chip's text.
        act(screen, "articleFilter.manager.author", SemanticsActions.OnClick)
        // Passes once a dialog that is showing lists "Dana Writer".
        awaitMain { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { shownTexts(it.window!!.decorView) }.takeIf { "Dana Writer" in it } }
    }

    @Test
    fun aLanguagePickedOnTheArticlesScreenShowsTheArticlesInIt() {
        // The space now offers both en and ja.
        desk.answer(space, SpaceResponse(Space("s1", "c1", 1, 1, mapOf("en" to "Help Center"), "", "help", "en", listOf("en", "ja"),
            PublishedState.Published, null, emptyMap())))
        // The ja language's third field, "Nihongo", together with its code makes the "Nihongo
        // (ja)" row that is clicked below.
        desk.answer("general/v1/available/languages", AvailableDocumentLanguagesResponse(
            listOf(DocumentLanguage("en", "English", "English"), DocumentLanguage("ja", "Japanese", "Nihongo"))))
        val japanese = ArticleSnapshot("r2", null, null, "Harau houhou", null, listOf(PublishedState.Draft))
        // Article a1 now carries both its English and its Japanese snapshots.
        desk.answer("$space/articles", ArticlesResponse(listOf(article.copy(snapshots = article.snapshots + ("ja" to japanese)))))
        val screen = open("How to pay") { ArticlesNavigator.launcher(it, "c1", "m1").start("s1") }.also { articles = it }
        // The globe button of the bar opens the sheet; its icon has no text to find it by.
        ViewModelProvider(screen as ComponentActivity)[ArticlesViewModel::class.java].showLanguageSelectionBottomSheet()
        act(screen, "Nihongo (ja)", SemanticsActions.OnClick)
        // Passes once the Japanese title is shown in place of the English one.
        awaitMain { shownTexts(screen.window.decorView).takeIf { "Harau houhou" in it } }
    }

    @Test
    fun aTopicsArticlesOpenFilteredToTheTopic() {
        // The launcher's extras carry topic t1, so the articles query should be filtered to that
        // topic.
        open("How to pay") { ArticlesNavigator.launcher(it, "c1", "m1").startWith("s1") { extras -> extras.setTopicId("t1") } }
        // Waits for an articles query whose body mentions t1.
        desk.takeRequest("$space/articles/query") { "t1" in it.body.readUtf8() }
    }

    @Test
    fun theArticleScreenShowsTheArticlesTitle() {
        open("How to pay") {
            ArticleLauncher.createLaunchBuilder(it, "c1", "m1").start(ArticleRevision.Revisions("s1", "a1"))
        }
    }

    @Test
    fun aRemovedArticleIsNamedAsAnArticle() {
        // Article a9 is answered with a 422 notFoundError.
        desk.answer("$space/articles/a9", """{"type":"notFoundError","errors":[]}""", 422)
        // With no article loaded, the screen shows the text "strings.document.article.title" as
        // its title.
        open("strings.document.article.title") {
            ArticleLauncher.createLaunchBuilder(it, "c1", "m1").start(ArticleRevision.Revisions("s1", "a9"))
        }
    }

    @Test
    fun anArticleThatFailsToLoadIsShownAsAnError() {
        desk.answer("$space/articles/a8", "{}", 500)
        // The view model is built directly, without a screen, and reads its arguments from the
        // given pairs.
        val viewModel = DeskApp.viewModel<ArticleViewModel>("channelId" to "c1", "articleViewType" to ArticleRevision.Revisions("s1", "a8"))
        // The replay cache keeps the last error emitted, so the wait ends once the failed load has
        // reported one.
        awaitMain { viewModel.getErrorEvents().replayCache.lastOrNull() }
    }

    @Test
    fun theCategoryScreenShowsTheCategory() {
        open("Payments") { CategoriesIntentFactory.createLauncher(it, "c1", "m1").launch("s1", "k1") }
    }

    @Test
    fun theFaqsScreenListsTheQuestions() {
        // DorteMexFactory's launcher opens the FAQ list of space s1.
        open("Can I get a refund?") { DorteMexFactory.createLauncher(it, "c1", "m1").start("s1") }
    }

    @Test
    fun thePublishStateChipFiltersTheFaqsByThePickedState() {
        // Kept in articles so that closeTheArticles finishes it and dismisses its sheet.
        val screen = open("Can I get a refund?") { DorteMexFactory.createLauncher(it, "c1", "m1").start("s1") }.also { articles = it }
        // Opens the publish-state sheet by clicking the chip shown with that text.
        act(screen, "searchCommand.publishState.title", SemanticsActions.OnClick)
        // The row's badge shows the published label, so the sheet's unpublished row is picked.
        act(screen, TranslationKeys.searchTexts.publishState.labels.unpublished.resolveString(screen), SemanticsActions.OnClick)
        // Saving applies the picked state, which should trigger a new FAQ query.
        act(screen, TranslationKeys.actions.save.resolveString(screen), SemanticsActions.OnClick)
        // Passes once a FAQ query body carries the quoted "unpublished" value.
        desk.takeRequest("$space/faqs/query") { "\"unpublished\"" in it.body.readUtf8() }
    }

    @Test
    fun aFaqThatFailsToLoadIsShownAsAnError() {
        desk.answer("$space/faqs/f8", "{}", 500)
        // FAQ f8 is answered with a 500 error, and the view model is built without a screen.
        val viewModel = DeskApp.viewModel<FaqViewModel>("channelId" to "c1", "spaceId" to "s1", "faqId" to "f8")
        awaitMain { viewModel.getErrorEvents().replayCache.lastOrNull() }
    }

    @Test
    fun theFaqScreenShowsItsSpace() {
        // The FAQ screen for s1 and f1 should show the name of its space.
        open("Help Center") { FaqLauncherFactory.createLauncher(it, "c1", "m1").start("s1", "f1") }
    }
}
