/*
 * Renders a documents lounge screen from a view model's state: a loading box, a no-space screen,
 * or the lounge content. When the content state carries a sheet, a language or space picker is
 * drawn first, and its choices go back to the view model. The content holds a header, three
 * counted menu rows and a tree of categories and articles flattened into lazy list items. Row and
 * header taps travel up through callbacks to the top composable. There they either call the view
 * model (sheets, selection, expand/collapse) or launch another screen with channelId, managerId
 * and the current space id.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.lounge

import androidx.compose.foundation.clickable
import app.icons.getChatQuestionIcon
import app.icons.getDotIcon
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import article.launcher.ArticleLauncher
import articles.launch.ArticlesNavigator
import background.hoverBackground
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import categories.launch.CategoriesIntentFactory
import app.topics.TopicsNavigator
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleRevision
import app.component.HorizontalSpacer
import app.component.DefaultProgressContent
import app.component.ProgressDialog
import app.component.VerticalSpacer
import dortemex.DorteMexFactory
import header.LoungeTitle
import app.icons.Bullet
import app.icons.createChevronSmallDownIcon
import app.icons.ChevronSmallRight
import app.icons.Globe
import app.icons.Page
import app.icons.Tag
import app.extensions.noRippleClickable
import kotlinx.collections.immutable.ImmutableList
import app.ui.text.Strings
import app.ui.text.localizedString
import app.button.GlobalNavigation
import app.document.spaceselection.LanguageSelectionBottomSheet
import app.document.spaceselection.SpaceSelectionBottomSheet
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.ListItemSize
import app.bezier.component.SectionLabel
import app.bezier.component.addListItemPadding as listItemLayout

@Composable
fun DocumentLoungeScreen(
    channelId: String,
    managerId: String,
    onBackPressed: () -> Unit,
    viewModel: DocumentLoungeViewModel = viewModel(),
) {
    val context = LocalContext.current
    // Collection follows the lifecycle, so every new state emitted while the screen is started
    // recomposes both the sheet block and the body below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Only the Loaded state can carry a sheet. Loading and NoSpace turn the safe cast into null,
    // which the last branch treats like Hide, so no picker shows over those screens.
    when (val sheet = (uiState as? DocumentLoungeState.Loaded)?.bottomSheetState) {
        is DocumentLoungeState.BottomSheetState.LanguageSelection -> {
            // Arguments are positional. Picking a language first asks the view model to switch to
            // that language's code and then dismisses the sheet, so one tap both applies the
            // choice and closes the picker.
            LanguageSelectionBottomSheet(
                sheet.defaultLanguage,
                sheet.selectedLanguage,
                sheet.supportedLanguages,
                emptyList(),
                { documentLanguage ->
                    viewModel.selectLanguage(documentLanguage.code)
                    // Dismissal comes after the selection call, so the language change is
                    // requested before the sheet state is cleared.
                    viewModel.hideBottomSheet()
                },
                {},
                { viewModel.hideBottomSheet() },
            )
        }

        is DocumentLoungeState.BottomSheetState.SpaceSelection -> {
            // Same pattern as the language sheet: a space tap selects that space's id and then
            // dismisses, and the last callback only dismisses.
            SpaceSelectionBottomSheet(
                sheet.selectedSpaceId,
                sheet.spaces,
                sheet.languageCode,
                sheet.spaceArticleCounts,
                { space ->
                    viewModel.changeSpace(space.id)
                    viewModel.hideBottomSheet()
                },
                { viewModel.hideBottomSheet() },
            )
        }

        DocumentLoungeState.BottomSheetState.Hide, null -> Unit
    }

    when (val state = uiState) {
        DocumentLoungeState.Loading -> {
            DefaultProgressContent(Modifier.fillMaxSize())
        }

        is DocumentLoungeState.Loaded -> {
            // Counts are converted with toInt() for display. Each navigation lambda captures this
            // composition's state, so it opens the space id that was current when the content was
            // composed.
            DocumentLoungeScreenContent(
                groupName = state.spaceName.orEmpty(),
                languageName = state.languageName,
                articleCount = state.articlesCount.toInt(),
                draftCount = state.faqsCount.toInt(),
                collectionCount = state.topicsCount.toInt(),
                categories = state.categoriesContents,
                isLoading = state.isReloading,
                onBackPressed = onBackPressed,
                onGroupClick = { viewModel.showChangeSpaceBottomSheet() },
                onLanguageClick = { viewModel.showLanguageSelectionBottomSheet() },
                onNavigateArticles = {
                    ArticlesNavigator.launcher(context, channelId, managerId)
                        .start(state.space.id)
                },
                onNavigateDrafts = {
                    DorteMexFactory.createLauncher(context, channelId, managerId)
                        .start(state.space.id)
                },
                onNavigateCollections = {
                    TopicsNavigator.newLauncher(context, channelId, managerId)
                        .launch(state.space.id)
                },
                onCategoryClick = { categoryContent ->
                    when (categoryContent) {
                        is DocumentNavItem.CategoryNavItem -> {
                            // A category row opens the category screen scoped to the current space
                            // and that category's id.
                            CategoriesIntentFactory
                                .createLauncher(context, channelId, managerId)
                                .launch(state.space.id, categoryContent.entityId)
                        }

                        is DocumentNavItem.ArticleNavItem -> {
                            // An article row opens the article launcher with Revision arguments
                            // built from the space id and the article id.
                            ArticleLauncher
                                .createLaunchBuilder(context, channelId, managerId)
                                .start(ArticleRevision.Revisions(state.space.id, categoryContent.entityId))
                        }
                    }
                },
                onCategoryToggle = {
                    viewModel.selectCategory(it)
                },
            )
        }

        DocumentLoungeState.NoSpace -> {
            // The back callback is passed straight through, so leaving works even when there is no
            // space to show.
            NoSpaceScreen(onBackPressed = onBackPressed)
        }
    }
}

@Composable
private fun DocumentLoungeScreenContent(
    groupName: String,
    languageName: String,
    articleCount: Int,
    draftCount: Int,
    collectionCount: Int,
    categories: ImmutableList<DocumentNavItem>,
    isLoading: Boolean,
    onBackPressed: () -> Unit,
    onGroupClick: () -> Unit,
    onLanguageClick: () -> Unit,
    onNavigateArticles: () -> Unit,
    onNavigateDrafts: () -> Unit,
    onNavigateCollections: () -> Unit,
    onCategoryClick: (DocumentNavItem) -> Unit,
    onCategoryToggle: (DocumentNavItem.CategoryNavItem) -> Unit,
) {
    // The dialog is drawn in addition to, not instead of, the column below, so the lounge stays
    // composed while isLoading is true.
    if (isLoading) {
        ProgressDialog()
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // The title carries a ripple-free click that opens the space sheet, and the globe action
        // opens the language sheet.
        GlobalNavigation(
            onBackClick = onBackPressed,
            title = {
                LoungeTitle(
                    languageName,
                    groupName,
                    Modifier.noRippleClickable { onGroupClick() },
                )
            },
            actions = {
                button(
                    icon = BezierIcons.Globe.imageVector,
                    onClick = onLanguageClick,
                )
            },
        )

        // The header, title, menus and section label form one unkeyed lazy item. Each category or
        // article after it becomes its own keyed item.
        LazyColumn {
            item {
                VerticalSpacer(12.dp)
                Text(
                    text = localizedString(Strings.document.lounge.title),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = BezierTheme.colors.textNeutral,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                VerticalSpacer(8.dp)
                // Each menu row shows its count on the right and calls its navigation callback
                // when tapped.
                DocumentMenu(
                    text = localizedString(Strings.document.lounge.menu.articles),
                    count = articleCount,
                    icon = BezierIcons.Bullet.imageVector,
                    modifier = Modifier.clickable { onNavigateArticles() },
                )
                DocumentMenu(
                    text = localizedString(Strings.document.lounge.menu.drafts),
                    count = draftCount,
                    icon = BezierIcons.getChatQuestionIcon().imageVector,
                    modifier = Modifier.clickable { onNavigateDrafts() },
                )
                DocumentMenu(
                    text = localizedString(Strings.document.lounge.menu.collections),
                    count = collectionCount,
                    icon = BezierIcons.Tag.imageVector,
                    modifier = Modifier.clickable { onNavigateCollections() },
                )
                VerticalSpacer(8.dp)
                SectionLabel(
                    text = localizedString(Strings.document.lounge.section.categories),
                    modifier = Modifier.padding(horizontal = 10.dp),
                )
            }

            categoriesItem(categories, onCategoryClick, onCategoryToggle)
        }
    }
}

@Composable
private fun DocumentMenu(
    text: String,
    count: Int,
    icon: ImageVector,
    modifier: Modifier = Modifier,
) {
    // Icon on the left, label in the middle and count in lighter text on the right. Label and
    // count are each cut to one line with an ellipsis.
    ListItemContainer(
        modifier = modifier.listItemLayout(),
        buttonStyle = ButtonStyle.S,
        leading = {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = BezierTheme.colors.iconNeutral,
            )
        },
        center = {
            Text(
                text = text,
                color = BezierTheme.colors.textNeutral,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        trailing = {
            Text(
                text = count.toString(),
                color = BezierTheme.colors.textNeutralLighter,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
    )
}

/**
 * Walks the tree depth-first and emits one item per visible node. For example, an expanded
 * category A holding article B and a collapsed category C gives A at depth 0, then B and C at
 * depth 1. C's children are skipped until it is expanded. Every id must be unique across the whole
 * visible tree, because the lazy list rejects duplicate keys.
 */
private fun LazyListScope.categoriesItem(
    categoriesContents: ImmutableList<DocumentNavItem>,
    onCategoryClick: (DocumentNavItem) -> Unit,
    onCategoryToggle: (DocumentNavItem.CategoryNavItem) -> Unit,
    depth: Int = 0,
) {
    for (categoryContent in categoriesContents) {
        // A stable key per node lets animateItem move rows, rather than recreate them, when a
        // category above is toggled.
        item(key = categoryContent.id) {
            CategoryItem(
                title = categoryContent.displayedName,
                type = when (categoryContent) {
                    is DocumentNavItem.ArticleNavItem -> DocumentNavItemType.Article
                    is DocumentNavItem.CategoryNavItem -> when (categoryContent.isExpanded) {
                        // The expanded flag picks the chevron shape drawn in CategoryItem.
                        true -> DocumentNavItemType.CategoryExpanded
                        false -> DocumentNavItemType.CategoryCollapsed
                    }
                },
                publishedState = categoryContent.publishedState,
                depth = depth,
                onClick = { onCategoryClick(categoryContent) },
                onToggle = {
                    if (categoryContent is DocumentNavItem.CategoryNavItem) {
                        // Articles have no expand state, so their toggle does nothing, and
                        // CategoryItem also gives their icon no click.
                        onCategoryToggle(categoryContent)
                    }
                },
                modifier = Modifier.animateItem(),
            )
        }

        // Children of an expanded category are listed right below it, one level deeper.
        if (categoryContent is DocumentNavItem.CategoryNavItem) {
            if (categoryContent.isExpanded) {
                categoriesItem(categoryContent.childCategoriesContent, onCategoryClick, onCategoryToggle, depth + 1)
            }
        }
    }
}

@Composable
private fun CategoryItem(
    title: String?,
    type: DocumentNavItemType,
    publishedState: PublishedState,
    depth: Int,
    onClick: () -> Unit,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tapping the row opens the item. The chevron has its own inner clickable, so a tap on the
    // chevron toggles instead of opening.
    Row(
        modifier = modifier.clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Indent by nesting depth.
        for (index in 0 until depth) {
            // One 16dp spacer per level: depth 2 indents the row by 32dp.
            HorizontalSpacer(16.dp)
        }

        ListItemContainer(
            modifier = Modifier.listItemLayout(),
            buttonStyle = ButtonStyle.S,
            leading = {
                var iconModifier: Modifier = Modifier
                if (type != DocumentNavItemType.Article) {
                    // Only category icons get a hover background and the toggle click. The Page
                    // icon of an article stays passive.
                    iconModifier = iconModifier.then(
                        Modifier
                            .hoverBackground(BezierTheme.colors.bgHover)
                            .clickable { onToggle() }
                    )
                }
                val icon = when (type) {
                    DocumentNavItemType.Article -> BezierIcons.Page.imageVector
                    DocumentNavItemType.CategoryCollapsed -> BezierIcons.ChevronSmallRight.imageVector
                    DocumentNavItemType.CategoryExpanded -> BezierIcons.createChevronSmallDownIcon().imageVector
                }
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = iconModifier,
                    tint = BezierTheme.colors.iconNeutral,
                )
            },
            center = {
                Text(
                    text = title ?: localizedString(Strings.document.untitled),
                    color = if (title != null) {
                        BezierTheme.colors.textNeutral
                    } else {
                        BezierTheme.colors.textNeutralLighter
                    },
                    fontSize = 16.sp,
                )
            },
            trailing = {
                PublishedDot(publishedState)
            },
        )
    }
}

@Composable
private fun PublishedDot(state: PublishedState) {
    // Only Published gets the success tint. UnPublished, Draft and _Unknown all share the disabled
    // tint, so the dot tells only whether an item is live.
    val color = when (state) {
        PublishedState.Published -> BezierTheme.colors.iconSuccess
        PublishedState.UnPublished,
        PublishedState.Draft,
        PublishedState._Unknown -> BezierTheme.colors.iconDisabled
    }
    Icon(
        imageVector = BezierIcons.getDotIcon().imageVector,
        contentDescription = null,
        tint = color,
    )
}
