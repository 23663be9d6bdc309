/*
 * Shows one team's page. TeamScreen starts the view model with the three ids and collects its load
 * state. LoadingBox then shows loading, a retry that calls bindTeam, or the loaded Team.
 * TeamScreenContents draws a header with a back action, icon, name and manager count. Below the
 * header comes either a removed-team notice or a tab strip with a pager over TeamScreenTab
 * entries. Each page calls tabContent, which TeamScreen maps to the teammates or settings screen.
 */
package com.dordavel.channel.desk.android.feature.team

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import app.bezier.component.Tab
import app.extensions.findActivity
import io.channel.desk.android.domain.model.Team
import io.channel.desk.android.domain.model.alias.Emoji
import app.component.LoadingBox
import app.button.GlobalNavigation
import app.ui.text.TranslationKeys as K
import app.ui.text.rememberEmojiPainter
import app.ui.text.translate
import teamsettings.TeamSettingsScreen
import teammates.TeamRemovedContent
import teammates.TeammatesScreen
import app.ui.theme.BezierTheme as DeskTheme

@Composable
fun TeamScreen(
    channelId: String,
    managerId: String,
    teamId: String,
    viewModel: TeamViewModel = viewModel(),
) {
    // findActivity can give null, so the back action uses a safe call and then does nothing.
    val activity = LocalContext.current.findActivity()
    // The constant key runs initialize once each time TeamScreen enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        viewModel.initialize(channelId, managerId, teamId)
    }
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes
    // LoadingBox.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    LoadingBox(
        state = uiState,
        modifier = Modifier.fillMaxSize(),
        onRetry = { viewModel.bindTeam() },
    ) { team ->
        TeamScreenContents(
            team = team,
            onBackClick = { activity?.finish() },
            tabContent = { tab ->
                when (tab) {
                    // Both tab screens get the same three ids, not the loaded Team object.
                    TeamScreenTab.Teammates -> {
                        TeammatesScreen(
                            channelId = channelId,
                            managerId = managerId,
                            teamId = teamId,
                        )
                    }

                    TeamScreenTab.Settings -> {
                        TeamSettingsScreen(
                            channelId = channelId,
                            managerId = managerId,
                            teamId = teamId
                        )
                    }
                }
            },
        )
    }
}

@Composable
private fun TeamScreenContents(
    team: Team,
    onBackClick: () -> Unit,
    tabContent: @Composable (TeamScreenTab) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        GlobalNavigation(
            onBackClick = onBackClick,
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A removed team gets no emoji icon and no 14dp gap, so its title starts at
                    // the row's edge.
                    if (!team.removed) {
                        Image(
                            painter = rememberEmojiPainter(Emoji(team.icon)),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )

                        Spacer(Modifier.width(14.dp))
                    }
                    Column {
                        // A removed team shows a translated placeholder instead of its name.
                        val title = if (team.removed) {
                            translate(K.teams.team.deleted)
                        } else {
                            team.name
                        }
                        // Null and empty lists both count as no managers. The size check ignores
                        // removed, so a removed team with managers still gets the 15sp title
                        // without a count line.
                        val managerIds = team.managerIds
                        // The title shrinks when a manager count line is shown below it
                        Text(
                            text = title,
                            color = DeskTheme.colors.text40,
                            fontSize = if (!managerIds.isNullOrEmpty()) 15.sp else 18.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        if (!team.removed) {
                            if (!team.managerIds.isNullOrEmpty()) {
                                // The count string is formatted with the list size as text, e.g.
                                // three managers give "3". The guard above keeps the safe calls
                                // from yielding null here.
                                Text(
                                    text = translate(K.teamManagers.count)
                                        .format(team.managerIds?.size?.toString()),
                                    color = DeskTheme.colors.textSecondary,
                                    fontSize = 13.sp,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }
                    }
                }
            },
        )

        // A removed team shows only the notice, and no tabs or pager are built.
        if (team.removed) {
            TeamRemovedContent(Modifier.fillMaxSize())
        } else {
            // The page count follows TeamScreenTab.entries, so a new entry adds a page and a tab
            // label, and the when in TeamScreen needs a branch for it.
            val pagerState = rememberPagerState(initialPage = 0, pageCount = { TeamScreenTab.entries.size })
            // Labels come from each entry's titleKey in entries order, matching page indices. Tab
            // takes the same pagerState as the pager.
            Tab(TeamScreenTab.entries.map { translate(it.titleKey) }, pagerState)
            // Every tab page is kept composed
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                beyondViewportPageCount = pagerState.pageCount,
            ) { page ->
                tabContent(TeamScreenTab.entries[page])
            }
        }
    }
}
