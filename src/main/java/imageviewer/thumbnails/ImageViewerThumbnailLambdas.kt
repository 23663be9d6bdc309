/*
 * Supplies composable lambdas for the image viewer's thumbnails, covering two image loading states
 * and two sample previews. The two state lambdas ignore their scope and AsyncImagePainter state
 * arguments and draw a box painted with the theme's placeholder background. The one typed for
 * the Loading state also places a circular progress indicator on that box. The two private preview lambdas
 * build fixed ImageInfo sets and pass them to ImageViewerThumbnails with a preset index and a
 * callback that does nothing.
 */
package imageviewer.thumbnails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import kotlinx.collections.immutable.persistentListOf
import androidx.compose.ui.Alignment
import app.chat.media.ImageInfo
import app.ui.theme.BezierTheme
import androidx.compose.ui.unit.dp

/**
 * Composable lambdas used by the image viewer thumbnails.
 */
object ImageViewerThumbnailLambdas {
    
    /**
     * Placeholder box filled with the theme's placeholder background.
     */
    fun getLoadingContent(): @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Error) -> Unit {
        // Neither parameter is read, so every Error state draws the same empty box, whose only
        // variable is the theme's placeholder color.
        return { scope, state ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(BezierTheme.getColorsV3().placeholderBackground)
            )
        }
    }
    
    /**
     * Background box holding a small circular progress indicator.
     */
    fun getSuccessContent(): @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading) -> Unit {
        // For the Loading state it draws the same placeholder box as the Error lambda and then centers
        // content on it through the alignment from Alignment.Center.
        return { scope, state ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(BezierTheme.getColorsV3().placeholderBackground),
                contentAlignment = Alignment.Center
            ) {
                // Size and stroke are 16 and 2, and the color from the theme's
                // loadingIndicator, which keeps it apart from the placeholder fill beneath.
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = BezierTheme.getColorsV3().loadingIndicator,
                    strokeWidth = 2.dp
                )
            }
        }
    }
    
    /**
     * Thumbnails for ten sample images.
     */
    private fun getPreviewContent(): @Composable () -> Unit {
        return {
            // There are ten entries, each with matching id and file name and a size of 1024, so
            // selectedIndex 4 points at the fifth item, near the middle.
            val sampleImages = persistentListOf(
                ImageInfo("1", "https://example.com/1.jpg", "1.jpg", 1024),
                ImageInfo("2", "https://example.com/2.jpg", "2.jpg", 1024),
                ImageInfo("3", "https://example.com/3.jpg", "3.jpg", 1024),
                ImageInfo("4", "https://example.com/4.jpg", "4.jpg", 1024),
                ImageInfo("5", "https://example.com/5.jpg", "5.jpg", 1024),
                ImageInfo("6", "https://example.com/6.jpg", "6.jpg", 1024),
                ImageInfo("7", "https://example.com/7.jpg", "7.jpg", 1024),
                ImageInfo("8", "https://example.com/8.jpg", "8.jpg", 1024),
                ImageInfo("9", "https://example.com/9.jpg", "9.jpg", 1024),
                ImageInfo("10", "https://example.com/10.jpg", "10.jpg", 1024)
            )
            // Nothing updates selectedIndex, so the value passed stays 4, and the empty
            // onThumbnailClick ignores any selection.
            ImageViewerThumbnails(
                thumbnails = sampleImages,
                selectedIndex = 4,
                onThumbnailClick = { }
            )
        }
    }
    
    /**
     * Thumbnails for three sample images.
     */
    private fun getSmallPreviewContent(): @Composable () -> Unit {
        return {
            // There are three entries with sizes 1024, 2048 and 3072, so each item differs in size
            // as well as in id and name.
            val sampleImages = persistentListOf(
                ImageInfo("1", "https://example.com/image1.jpg", "image1.jpg", 1024),
                ImageInfo("2", "https://example.com/image2.jpg", "image2.jpg", 2048),
                ImageInfo("3", "https://example.com/image3.jpg", "image3.jpg", 3072)
            )
            // selectedIndex 1 is the second of the three entries, the middle one, and the empty
            // callback leaves it fixed.
            ImageViewerThumbnails(
                thumbnails = sampleImages,
                selectedIndex = 1,
                onThumbnailClick = { }
            )
        }
    }
}
