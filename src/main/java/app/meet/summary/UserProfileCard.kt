/*
 * Renders a meeting participant's profile card and picks its layout from the space the container
 * gives. UserProfileCard builds the Coil painters once. It then compares the smaller of the max
 * width and height against fixed thresholds and hands off to one of four layouts: an avatar-only
 * tile, a name-plus-avatar tile, a side-by-side wide layout, or a stacked layout. The wide and
 * stacked layouts share UserProfileCardHeader for the avatar, badge and names, and
 * MeetUserSchemasList for the attribute list, which wires the retry and button callbacks. Every
 * layout except the smallest draws ConnectionQualityIndicator on top of its content. The stacked
 * layout keeps its own state that shrinks the header when the parent is too short for it.
 */
package app.meet.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.LoadingBox
import common.dpToPx
import app.icons.Lock
import app.icons.GroupFilled
import app.icons.WifiPoor
import io.livekit.android.room.participant.ConnectionQuality
import app.resources.ResourceIdsB
import app.bezier.component.Button2 as BezierButton
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonStyle
import app.ui.text.TranslationKeys
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.almemex.UserSchema
import app.util2.FormatUtils2
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.dordavel.channel.desk.android.model.loading.LoadState
import io.channel.bezier.component.Avatar
import kotlin.math.min

/**
 * 이미지와 이름을 가진 사용자 프로필 정보 카드입니다.
 *
 * 컨테이너의 세로 폭 또는 가로 폭에 맞춰
 * UserProfile 자체의 노출 사이즈가 변경됩니다.
 *
 * @param name 표시할 사용자 이름.
 * @param imageUrl 프로필 이미지 URL.
 * @param userSchemasState 사용자 스키마 목록의 로딩 상태.
 * @param modifier Compose 레이아웃을 설정하기 위한 Modifier.
 * @param showBadge 배지(뱃지) 아이콘을 표시할지 여부.
 * @param subName 이름 하단에 표시할 보조 이름.
 * @param subImageUrl 이름 하단에 표시할 보조 이미지 URL.
 * @param isSelected 현재 사용자가 선택된 상태인지 여부.
 * @param quality 연결 품질 정보.
 * @param showSchemas 사용자 스키마 목록을 표시할지 여부.
 * @param isLoading 이미지 로딩 중일 때 플레이스홀더를 보여줄지 여부.
 * @param isExpandable 높이에 따라 헤더 크기를 바꿀 수 있는지 여부.
 */

@Composable
fun UserProfileCard(
    name: String,
    imageUrl: String?,
    userSchemasState: LoadState<UserSchema>,
    modifier: Modifier = Modifier,
    showBadge: Boolean = false,
    subName: String? = null,
    subImageUrl: String? = null,
    showPlaceholder: Boolean = false,
    isSelected: Boolean = false,
    quality: ConnectionQuality = ConnectionQuality.UNKNOWN,
    showSchemas: Boolean = false,
    isLoading: Boolean = false,
    isExpandable: Boolean = true,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {}
) {
    // The painter is created before the size branch, so every layout reuses the same image
    // request. If the load fails, Coil draws the avatarPlaceholder resource instead.
    val painter = rememberAsyncImagePainter(
        model = imageUrl,
        error = painterResource(ResourceIdsB.avatarPlaceholder)
    )
    // A null subImageUrl gives a null painter, and the header reads that null as "no sub avatar".
    val subPainter = subImageUrl?.let {
        rememberAsyncImagePainter(
            model = it,
            error = painterResource(ResourceIdsB.avatarPlaceholder)
        )
    }

    // The border is drawn only for an unselected placeholder card. For example,
    // showPlaceholder=true with isSelected=true gets no border.
    val showSmallBox = showPlaceholder && !isSelected
    val modifierBox = modifier.fillMaxSize()
        .then(if (showSmallBox) Modifier.border(1.dp, BezierTheme.colors.border, RoundedCornerShape(20.dp)) else Modifier)


    BoxWithConstraints(modifierBox, contentAlignment = Alignment.Center) {
        // The smaller side decides the size class. A 300x90 dp box counts as 90 dp and lands in
        // the avatar-only branch.
        val sizeDp = min(this.maxHeight.value, this.maxWidth.value).dp
               // ✅ 사이즈별 분기 처리
        when {
            // The branches are checked in order, so each later one can assume the earlier bounds
            // failed. At 104 dp or less only the avatar fits.
            sizeDp <= 104.dp -> XSmallProfileCard(painter,)

            // From just above 104 dp up to 240 dp, the card shows only the name and a small
            // avatar.
            sizeDp <= 240.dp -> SmallProfileCard(
                name = name,
                painter = painter,
                showPlaceholder = showPlaceholder,
                isSelected = isSelected,
                quality = quality
            )

            // This is reached only when both sides exceed 240 dp. A landscape box wider than 500
            // dp gets the side-by-side layout. For example, 800x400 dp (width x height) qualifies,
            // while 600x600 dp does not because the height is not smaller.
            this@BoxWithConstraints.maxHeight < this@BoxWithConstraints.maxWidth &&
                500.dp < this@BoxWithConstraints.maxWidth -> TabletProfileCard(
                name = name,
                painter = painter,
                userSchemasState = userSchemasState,
                subName = subName,
                subPainter = subPainter,
                showBadge = showBadge,
                showPlaceholder = showPlaceholder,
                isSelected = isSelected,
                quality = quality,
                showSchemas = showSchemas,
                isLoading = isLoading,
                onPrimaryAction = onPrimaryAction,
                onSecondaryAction = onSecondaryAction
            )

            else -> {
              // This covers every large box that is square, portrait, or landscape no wider than
              // 500 dp, for example 400x700 dp. The raw maxHeight in dp is passed so the card can
              // decide whether its header fits.
              LargeOrMediumProfileCard(
                  name = name,
                  painter = painter,
                  userSchemasState = userSchemasState,
                  subName = subName,
                  subPainter = subPainter,
                  showBadge = showBadge,
                  showPlaceholder = showPlaceholder,
                  isSelected = isSelected,
                  quality = quality,
                  showSchemas = showSchemas,
                  isLoading = isLoading,
                  isExpandable = isExpandable,
                  maxHeightDp = this@BoxWithConstraints.maxHeight.value,
                  onPrimaryAction = onPrimaryAction,
                  onSecondaryAction = onSecondaryAction
              )
           }
        }
    }
}


// ✅ Large 또는 Medium 크기의 프로필 카드
@Composable
private fun LargeOrMediumProfileCard(
    name: String,
    painter: AsyncImagePainter,
    userSchemasState: LoadState<UserSchema>,
    subName: String?,
    subPainter: AsyncImagePainter?,
    showBadge: Boolean,
    showPlaceholder: Boolean,
    isSelected: Boolean,
    quality: ConnectionQuality,
    showSchemas: Boolean,
    isLoading: Boolean,
    isExpandable: Boolean,
    maxHeightDp: Float,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit
) {

    // The context is captured here because the onSizeChanged lambda needs it for
    // FormatUtils2.dpToPxContext and cannot read composition locals.
    val context = LocalContext.current
    // The value is converted to pixels so it can be compared directly with the pixel height that
    // onSizeChanged reports.
    val parentHeightPx = dpToPx(maxHeightDp.dp) // 부모 기준 높이(px)
    // Holds the parent height used for the last expand decision. It starts as null, so the first
    // measurement always makes a decision.
    var lastParentHeightPx by remember { mutableStateOf<Float?>(null) }

    // The Box stacks the quality indicator over the scrolling column, so the indicator stays put
    // while the content scrolls.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(vertical = 26.dp, horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center
        ) {
            // isExpand starts true, so the first frame uses the large sizes, and the size callback
            // may then switch it to compact.
            var isExpand by remember { mutableStateOf(true) }
            // These two sizes are the only things that isExpand changes: the title font and the
            // avatar size.
            val titleSize = if (isExpand) 24.sp else 16.sp
            val imageSize = if (isExpand) Avatar.AvatarSize.Size120 else Avatar.AvatarSize.Size72
            // onSizeChanged is on the column that wraps both the header and the schema list, so
            // the measured height includes the list when showSchemas is true.
            Column(
               Modifier
                   .fillMaxWidth()
                   .onSizeChanged { size ->
                       // 부모 높이가 바뀐 경우에만, 헤더 높이와 여백보다 부모가 클 때 확장 크기를 사용
                       if (lastParentHeightPx != parentHeightPx && isExpandable) {
                           // The card stays expanded only if the parent exceeds the content height
                           // plus 24 dp of margin on each side. For example, at density 2 with a
                           // parent of 800 px and content of 700 px, 800 > 700 + 96, so it stays
                           // expanded.
                           isExpand =
                               parentHeightPx > (size.height) + FormatUtils2.dpToPxContext(context, 24) * 2
                           // Recording the height here makes later size changes of the column
                           // alone skip the decision.
                           lastParentHeightPx = parentHeightPx
                       }
                   }) {

                // The header's placeholder follows isLoading. The card-level showPlaceholder only
                // affects the border and the quality indicator.
                UserProfileCardHeader(
                    name = name,
                    painter = painter,
                    subName = subName,
                    subPainter = subPainter,
                    showBadge = showBadge,
                    size = imageSize,
                    textSize = titleSize, showPlaceholder = isLoading,
                    modifier = Modifier.fillMaxSize()
                )
                // The schema list sits 24 dp below the header and adds to the measured height that
                // decides expansion.
                if (showSchemas) {
                    Spacer(Modifier.height(24.dp))
                    MeetUserSchemasList(
                        state = userSchemasState,
                        onPrimaryAction = onPrimaryAction,
                        onSecondaryAction = onSecondaryAction
                    )
                }
            }
        }

        // It is declared after the column so it draws on top, inset 16 dp from the card's
        // top-start corner.
        ConnectionQualityIndicator(isSelected, showPlaceholder, quality, Modifier.padding(16.dp))
    }
}

// ✅ Small 크기의 프로필 카드
@Composable
private fun SmallProfileCard(
    name: String,
    painter: AsyncImagePainter,
    showPlaceholder: Boolean,
    isSelected: Boolean,
    quality: ConnectionQuality
) {
    // The outer Box only layers the quality indicator over the content column.
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            // A single line with ellipsis keeps a long name from pushing the avatar out of the
            // small card.
            Text(
                text = name,
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // This Box fills the column space left under the name, so the 48 dp avatar is centred
            // in the remaining area rather than in the whole card.
            Box(Modifier.fillMaxSize()) {
                Box(Modifier.align(Alignment.Center)) {
                    Avatar(
                        painter = painter,
                        size = Avatar.AvatarSize.Size48,

                        )
                }
            }
        }
        ConnectionQualityIndicator(isSelected, showPlaceholder, quality, Modifier.padding(16.dp))
    }
}

// ✅ 태블릿 카드 레이아웃 (가로가 세로보다 길고 500dp 초과)
@Composable
private fun TabletProfileCard(
    name: String,
    painter: AsyncImagePainter,
    userSchemasState: LoadState<UserSchema>,
    subName: String?,
    subPainter: AsyncImagePainter?,
    showBadge: Boolean,
    showPlaceholder: Boolean,
    isSelected: Boolean,
    quality: ConnectionQuality,
    showSchemas: Boolean,
    isLoading: Boolean,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit
) {
    Box(Modifier.fillMaxSize()) {
        // The header and schema list share the row width by weight, each taking half.
        Row(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // It always uses the large avatar and 24 sp title and has no expand logic, since the
            // 500 dp-plus width leaves room.
            UserProfileCardHeader(name, painter, subName, subPainter, showBadge, Avatar.AvatarSize.Size120, 24.sp, showPlaceholder = isLoading, modifier = Modifier.weight(1f).fillMaxHeight())
            // Without schemas, the header is the only weighted child and takes the full row width.
            if (showSchemas) {
                Box(Modifier.weight(1f).fillMaxHeight()) {
                    MeetUserSchemasList(
                        modifier = Modifier.align(Alignment.Center),
                        state = userSchemasState,
                        onPrimaryAction = onPrimaryAction,
                        onSecondaryAction = onSecondaryAction
                    )
                }
            }
        }

        ConnectionQualityIndicator(isSelected, showPlaceholder, quality, Modifier.padding(16.dp))
    }
}

// ✅ Extra Small (가장 작은 카드)
@Composable
private fun XSmallProfileCard(
    painter: AsyncImagePainter,
) {
    // The smallest tile shows only the avatar on a rounded card background, with no name, badge or
    // quality indicator.
    Box(
        Modifier
            .fillMaxSize()
            .background(BezierTheme.colors.cardBackground, RoundedCornerShape(20.dp))
    ) {
        Box(Modifier.align(Alignment.Center)) {
            Avatar(
                painter = painter,
                size = Avatar.AvatarSize.Size48,

                )

        }
    }
}

// ✅ 사용자 프로필 공통 헤더
@Composable
private fun UserProfileCardHeader(
    name: String,
    painter: AsyncImagePainter,
    subName: String?,
    subPainter: AsyncImagePainter?,
    showBadge: Boolean,
    size: Avatar.AvatarSize,
    textSize: TextUnit,
    showPlaceholder: Boolean,
    modifier:Modifier = Modifier
) {
    // The header stacks the avatar, an optional badge, the name and an optional sub row, all
    // centred horizontally.
    Column(modifier = modifier.fillMaxWidth(),horizontalAlignment = Alignment.CenterHorizontally,) {
        Box {
            // The group icon replaces the avatar only while Coil reports Loading and the caller
            // asked for a placeholder. Success and error both render Avatar, and on error it shows
            // the fallback image.
            if (painter.state is AsyncImagePainter.State.Loading && showPlaceholder){
                // The placeholder takes the same avatar size so the layout does not jump when the
                // image arrives. The 28 dp padding sets how far the icon is inset.
                Box(
                    Modifier
                        .size(size.size)
                        .background(BezierTheme.colors.placeholderBackground, RoundedCornerShape(50.dp))
                        .padding(28.dp)
                ) {
                    Icon(
                        imageVector = BezierIcons.GroupFilled.imageVector,
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxSize(),
                        tint = BezierTheme.colors.placeholderIcon
                    )
                }

            }else{
                Avatar(painter, size = size)
            }
            // The badge shares the avatar's Box and is aligned BottomEnd, so it overlaps the
            // avatar's lower-right corner.
            if (showBadge) {
                Box(
                    Modifier
                        .background(BezierTheme.colors.badgeBackground, RoundedCornerShape(18.dp))
                        .padding(8.dp)
                        .align(Alignment.BottomEnd)
                ) {
                    Icon(
                        imageVector = BezierIcons.Lock.imageVector,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = BezierTheme.colors.badgeIcon
                    )
                }
            }
        }
        // This fixed 12 dp gap separates the avatar from the name in both the compact and expanded
        // sizes.
        Spacer(Modifier.height(12.dp))

        Text(
            name,
            color = BezierTheme.colors.textPrimary,
            fontSize = textSize,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The sub row appears when either part exists. A blank subName with no sub image hides it,
        // and for example "  " alone counts as blank.
        if (!subName.isNullOrBlank() || subPainter != null) {
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 20 dp sub avatar comes first, and the 10 dp spacing separates it from the
                // sub name.
                if (subPainter != null) {
                    Avatar(painter = subPainter, size = Avatar.AvatarSize.Size20)
                }
                if (!subName.isNullOrBlank()) {
                    Text(
                        subName,

                        color = BezierTheme.colors.textSecondary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * LoadingBox handles the loading and error states of the schema load and calls the content lambda
 * with the loaded UserSchema. Retry is wired to onPrimaryAction and the bottom button to
 * onSecondaryAction.
 */
@Composable
private fun MeetUserSchemasList(
    modifier: Modifier = Modifier,
    state: LoadState<UserSchema>,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit
) {
    LoadingBox(
        state = state,
        modifier = modifier.fillMaxWidth(),
        onRetry = onPrimaryAction
    ) { userSchemas ->
        Column(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // One row is drawn per attribute, in list order. An empty list leaves only the spacer
            // and the button.
            for (attribute in userSchemas.attributes) {
                UserProfileSchemaItem(attribute)
            }
            Spacer(Modifier.height(4.dp))
            // The button label comes from the translation table, so its text follows the app's
            // locale.
            val text = translate(TranslationKeys.dalrelin.userSchemasButton)
            BezierButton(
                size = ButtonSize.S,
                type = ButtonStyle.Secondary,
                color = ButtonColor.MonochromeLight,
                onClick = { onSecondaryAction() },
                text = text
            )
        }
    }
}

/**
 * Marks a poor connection with a warning icon at the card's top-start corner. An unselected
 * placeholder card, which has only its border, shows none.
 */
@Composable
private fun ConnectionQualityIndicator(
    isSelected: Boolean,
    showPlaceholder: Boolean,
    quality: ConnectionQuality,
    modifier: Modifier = Modifier,
) {
    if (quality != ConnectionQuality.POOR || (showPlaceholder && !isSelected)) return
    Icon(
        imageVector = BezierIcons.WifiPoor.imageVector,
        contentDescription = null,
        modifier = modifier.size(20.dp),
        tint = BezierTheme.colors.iconWarning
    )
}
