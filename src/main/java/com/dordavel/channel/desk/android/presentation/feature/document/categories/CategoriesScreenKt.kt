/*
 * Renders one level of a document space: a top bar with the parent category's title, optional
 * description, published-state badge and a language button, then a list of child categories and
 * articles. CategoriesScreen reads uiState from the view model and turns it into plain arguments
 * for CategoriesScreenContent, which keeps no state and reports taps back through lambdas. The
 * language sheet is driven entirely by the view model. The globe button asks it to show the sheet,
 * and the sheet's callbacks update it, so the sheet appears only while uiState holds a
 * LanguageSelection state. Tapping a row launches another screen instead of changing this state.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.categories

import androidx.compose.foundation.clickable
import app.icons.Bullet
import app.icons.Globe
import app.icons.Folder
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import article.launcher.ArticleLauncher
import document.component.PublishedStateBadge
import categories.launch.CategoriesIntentFactory
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleRevision
import com.dordavel.channel.desk.android.presentation.feature.document.lounge.DocumentNavItem
import app.component.HorizontalSpacer
import app.component.VerticalSpacer
import app.component.DefaultProgressContent as defaultProgressContent
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.ui.text.translate
import io.channel.bezier.component.Badge
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.document.spaceselection.LanguageSelectionBottomSheet
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.button.GlobalNavigation
import app.ui.theme.BezierTheme
import app.ui.theme.IconSet

/**
 * Collects state and routes events. channelId, managerId and spaceId are not used for drawing and
 * are only passed on when a row launches another screen.
 */
@Composable
fun CategoriesScreen(
    channelId: String,
    managerId: String,
    spaceId: String,
    onBackPressed: () -> Unit,
    viewModel: CategoriesViewModel = viewModel()
) {
    // The context is read here, in composition, because the Toast and the launchers need it inside
    // plain callbacks, where LocalContext cannot be read.
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and each
    // new value it delivers recomposes this function.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Binding the state to a local lets the LanguageSelection branch read its fields through a
    // smart cast.
    when (val bottomSheetState = uiState.bottomSheetState) {
        is CategoriesUiState.BottomSheetState.LanguageSelection -> {
            // No language is disabled here. Picking a language forwards its code to the view
            // model, and picking another than the selected one reports the change in a toast.
            LanguageSelectionBottomSheet(
                selectedLanguage = bottomSheetState.selectedLanguage,
                defaultLanguage = bottomSheetState.defaultLanguage,
                languages = bottomSheetState.supportedLanguages,
                disabledLanguages = persistentListOf(),
                onLanguageClick = { language ->
                    viewModel.selectLanguage(language.code)
                    if (language != bottomSheetState.selectedLanguage) {
                        Toast.show(
                            context,
                            Defaults.document.languageSettings.messages.languageChanged.text.resolveString(context)
                        )
                    }
                },
                onDisabledLanguageClick = {},
                onDismissRequest = {
                    viewModel.dismissLanguageSheet()
                }
            )
        }

        // Hidden draws no sheet. The content below is rendered in every state.
        CategoriesUiState.BottomSheetState.Hide -> {}
    }

    // Null titles and descriptions are passed on unchanged. The placeholder title and the dropped
    // description line are handled inside CategoriesScreenContent.
    CategoriesScreenContent(
        isLoading = uiState.isLoading,

        parentContent = uiState.parentCategory.displayedName,

        parentDescription = uiState.parentCategory.description,
        parentCategoryPublishedState = uiState.parentCategory.publishedState,

        categories = uiState.categories,
        onBackPressed = onBackPressed,
        onLanguageButtonClick = { viewModel.showLanguageSelectionBottomSheet() },
        onCategoryClick = { categoryContent ->
            when (categoryContent) {
                is DocumentNavItem.CategoryNavItem -> {
                    // A category row launches with the same channel, manager and space plus the
                    // child's categoryId, so deeper levels open through a new launch rather than
                    // through state on this screen.
                    CategoriesIntentFactory.createLauncher(
                        context,
                        channelId,
                        managerId
                    ).launch(spaceId, categoryContent.entityId)
                }

                is DocumentNavItem.ArticleNavItem -> {
                    // An article row is opened by id through ArticleRevision.Revisions, scoped to the
                    // current spaceId.
                    ArticleLauncher.createLaunchBuilder(
                        context,
                        channelId,
                        managerId
                    ).start(ArticleRevision.Revisions(spaceId, categoryContent.entityId))
                }
            }
        }
    )
}

/**
 * Everything arrives as parameters and every tap leaves through the three callbacks, so this
 * composable holds no state of its own.
 */
@Composable
fun CategoriesScreenContent(
    isLoading: Boolean,
    parentContent: String?,
    parentDescription: String?,
    parentCategoryPublishedState: PublishedState,
    categories: ImmutableList<DocumentNavItem>,
    onBackPressed: () -> Unit,
    onLanguageButtonClick: () -> Unit,
    onCategoryClick: (DocumentNavItem) -> Unit,
) {

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        GlobalNavigation(
            onBackClick = onBackPressed,
            title = {
                Column {
                    // weight(1f, fill = false) lets the title shrink and ellipsize on one line so
                    // the badge after it stays visible. A short title keeps its own width rather
                    // than pushing the badge to the far edge.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = parentContent ?: Defaults.document.parentTitlePlaceholder.translate(),
                            modifier = Modifier.weight(1f, fill = false),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        HorizontalSpacer(4.dp)

                        PublishedStateBadge(parentCategoryPublishedState)
                    }

                    // The description line is drawn only when parentDescription is non-null. When
                    // it is absent, the title sits alone in the bar.
                    parentDescription?.let {
                        Text(
                            text = it,
                            modifier = Modifier.weight(1f, fill = false),
                            color = BezierTheme.colors.textSecondary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            },
            actions = {
                button(IconSet.Globe.imageVector, onClick = onLanguageButtonClick)
            }
        )

        // While loading, the progress content takes the place of the whole list, so categories is
        // not drawn even if it already holds items.
        if (isLoading) {
            defaultProgressContent(modifier = Modifier.fillMaxSize())
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                // One spacer before the first row and one after every row leave an equal 4.dp gap
                // around each item. With an empty list only the top spacer is drawn, and no
                // empty-state text appears.
                item { VerticalSpacer(4.dp) }
                // Rows are addressed by index with no keys, so list position serves as item
                // identity when the list changes.
                items(
                    count = categories.size
                ) { index ->
                    val categoryContent = categories[index]
                    // Anything that is not an ArticleNavItem gets the category icon. Title,
                    // description and publishedState are read from the shared DocumentNavItem
                    // type.
                    CategoriesListItem(
                        isArticle = categoryContent is DocumentNavItem.ArticleNavItem,
                        title = categoryContent.displayedName,
                        description = categoryContent.description,
                        publishedState = categoryContent.publishedState,
                        onClick = { onCategoryClick(categoryContent) }
                    )

                    VerticalSpacer(4.dp)
                }
            }
        }
    }
}

/**
 * Draws one clickable row. The leading icon is a bullet for articles and a folder otherwise, the
 * trailing badge shows publishedState, and the body holds a one-line title and an optional
 * one-line description.
 */
@Composable
fun CategoriesListItem(
    isArticle: Boolean,
    title: String?,
    description: String?,
    publishedState: PublishedState,
    onClick: () -> Unit
) {

    // clickable is applied before the padding modifier, so the touch area covers the padding as
    // well as the content.
    ListItemContainer(
        modifier = Modifier
            .clickable(
                onClick = onClick
            )
            .addListItemPadding(),
        buttonStyle = ButtonStyle.L,
        leading = {
            Icon(
                modifier = Modifier.size(20.dp),
                imageVector = if (isArticle) IconSet.Bullet.imageVector else IconSet.Folder.imageVector,
                contentDescription = null,
                tint = BezierTheme.colors.iconTint
            )
        },
        trailing = {
            PublishedStateBadge(publishedState = publishedState, badgeSize = Badge.Size.L)
        },
        content = {
            Column {
                // A null title falls back to a translated placeholder, so a row always has visible
                // text.
                Text(
                    text = title ?: Defaults.document.itemTitlePlaceholder.translate(),
                    color = BezierTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // Inside let, description is a parameter and is smart-cast to non-null, so it is
                // passed to Text directly.
                description?.let {
                    Text(
                        text = description,
                        color = BezierTheme.colors.textSecondary,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    )
}
