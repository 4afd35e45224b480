/*
 * Cuts a picture into 25 jigsaw pieces and gives each one a board target and a random start
 * position. getPuzzles first builds one square picture through getBitmapFromVectorDrawable. It
 * then walks listMasks in order: each mask is rasterized, filled with the picture region under its
 * position, overlaid with its shadow and wrapped in a Puzzle. Mask positions live in a board space
 * 1000 units high that is scaled to the screen height and centered horizontally. One Paint is
 * shared by all pieces, so its transfer mode is switched on and off within each piece.
 */
package selrovik.girl.pazzle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import kotlin.math.roundToInt

class CutPuzzles {

    /**
     * Each entry pairs a piece's top-left corner in the picture with its outline and shadow
     * drawables; list order sets the piece index, so even entries start left of the board and odd
     * ones right.
     */
    private val listMasks = listOf(
        Mask(
            Offset(050f, 050f),
            R.drawable.mask1,
            R.drawable._0000_shadow1
        ),
        Mask(
            Offset(221f, 068f),
            R.drawable.mask2,
            R.drawable._0001_shadow2
        ),
        Mask(
            Offset(377f, 050f),
            R.drawable.mask3,
            R.drawable._0002_shadow3
        ),
        Mask(
            Offset(567f, 067f),
            R.drawable.mask4,
            R.drawable._0003_shadow4
        ),
        Mask(
            Offset(739f, 050f),
            R.drawable.mask5,
            R.drawable._0004_shadow5
        ),
        Mask(
            Offset(069f, 203f),
            R.drawable.mask6,
            R.drawable._0005_shadow6
        ),
        Mask(
            Offset(221f, 205f),
            R.drawable.mask7,
            R.drawable._0006_shadow7
        ),
        Mask(
            Offset(372f, 201f),
            R.drawable.mask8,
            R.drawable._0007_shadow8
        ),
        Mask(
            Offset(567f, 219f),
            R.drawable.mask9,
            R.drawable._0008_shadow9
        ),
        Mask(
            Offset(717f, 222f),
            R.drawable.mask10,
            R.drawable._0009_shadow10
        ),
        Mask(
            Offset(059f, 395f),
            R.drawable.mask11,
            R.drawable._0010_shadow11
        ),
        Mask(
            Offset(205f, 384f),
            R.drawable.mask12,
            R.drawable._0011_shadow12
        ),
        Mask(
            Offset(394f, 395f),
            R.drawable.mask13,
            R.drawable._0012_shadow13
        ),
        Mask(
            Offset(567f, 384f),
            R.drawable.mask14,
            R.drawable._0013_shadow14
        ),
        Mask(
            Offset(740f, 378f),
            R.drawable.mask15,
            R.drawable._0014_shadow15
        ),
        Mask(
            Offset(069f, 558f),
            R.drawable.mask16,
            R.drawable._0015_shadow16
        ),
        Mask(
            Offset(211f, 552f),
            R.drawable.mask17,
            R.drawable._0016_shadow17
        ),
        Mask(
            Offset(395f, 567f),
            R.drawable.mask18,
            R.drawable._0017_shadow18
        ),
        Mask(
            Offset(566f, 566f),
            R.drawable.mask19,
            R.drawable._0018_shadow19
        ),
        Mask(
            Offset(722f, 566f),
            R.drawable.mask20,
            R.drawable._0019_shadow20
        ),
        Mask(
            Offset(053f, 728f),
            R.drawable.mask21,
            R.drawable._0020_shadow21
        ),
        Mask(
            Offset(223f, 738f),
            R.drawable.mask22,
            R.drawable._0021_shadow22
        ),
        Mask(
            Offset(394f, 729f),
            R.drawable.mask23,
            R.drawable._0022_shadow23
        ),
        Mask(
            Offset(550f, 731f),
            R.drawable.mask24,
            R.drawable._0023_shadow24
        ),
        Mask(
            Offset(738f, 739f),
            R.drawable.mask25,
            R.drawable._0024_shadow25
        ),
    )

    /**
     * Returns the pieces in listMasks order, or an empty list as soon as any mask drawable fails
     * to load; the board is a screenHeight square centered in the screen width.
     */
    fun getPuzzles(
        context: Context,
        image: Image,
        screenWidth: Int,
        screenHeight: Int,
        density: Float
    ): List<Puzzle> {
        val paint = androidx.compose.ui.graphics.Paint()
        val puzzles: MutableList<Puzzle> = mutableListOf()

        val bitmapImage = getBitmapFromVectorDrawable(
            context = context,
            imageResIdAnim = image.resIdImage,
            imageResIdBg = image.resIdBg,
            startImageWidth = screenWidth,
            startImageHeight = screenHeight,
            scale = image.scale
        ).asImageBitmap()

        val proportion = screenHeight * 1f / 1000

        listMasks.forEachIndexed { indexMask, mask ->
            val maskAsVector = ContextCompat.getDrawable(context, mask.resIdMask)
                ?: return emptyList()

            // Dividing the intrinsic pixel size by density gives the drawable's dp size as pixels,
            // so the piece bitmap does not grow with screen density.
            val maskImageBitmap =
                maskAsVector.toBitmap(
                    width = (maskAsVector.intrinsicWidth / density).roundToInt(),
                    height = (maskAsVector.intrinsicHeight / density).roundToInt(),
                ).asImageBitmap()

            val shadowBitmap =
                BitmapFactory.decodeResource(context.resources, mask.resIdShadow).asImageBitmap()

            val maskedPuzzleBitmap = ImageBitmap(
                width = maskImageBitmap.width,
                height = maskImageBitmap.height
            )
            val canvas = Canvas(maskedPuzzleBitmap)

            // The mask is drawn first so that its opaque pixels become the destination that SRC_IN
            // keeps.
            canvas.drawImage(maskImageBitmap, Offset.Zero, paint)

            paint.asFrameworkPaint().xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

            // With SRC_IN the picture shows only where the mask is opaque, and shifting by
            // -position brings the picture point at mask.position to the bitmap's origin.
            canvas.drawImage(bitmapImage, -mask.position, paint)

            // Clearing the mode matters before the shadow and before the next piece: with SRC_IN
            // still set, the next mask drawn on a fresh, empty bitmap would leave it empty.
            paint.asFrameworkPaint().xfermode = null
            canvas.save()
            // The shadow is enlarged by 1% about the origin and moved back by half a percent of
            // its size, so a 200 px shadow becomes 202 px wide and starts about 1 px up and left,
            // centering the growth over the piece.
            canvas.scale(1.01f)
            canvas.drawImage(
                image = shadowBitmap,
                topLeftOffset = Offset(
                    x = -shadowBitmap.width * 0.005f,
                    y = -shadowBitmap.height * 0.005f
                ),
                paint = paint
            )
            canvas.restore()

            // Converts board units to screen pixels: on a 2000x1000 screen proportion is 1, so
            // mask (221, 68) lands at (721, 68) once the 500 px side margin is added to x.
            val offset =
                mask.position * proportion + Offset((screenWidth - screenHeight) / 2f, 0f)

            // Reading pixels as dp and dividing by density makes the piece width times proportion
            // pixels on screen, the same scale as the target offset.
            val size = DpSize(
                Dp(maskedPuzzleBitmap.width.toFloat()) / density,
                Dp(maskedPuzzleBitmap.height.toFloat()) / density
            ) * proportion

            val newPuzzle = Puzzle(
                targetPosition = offset,
                index = indexMask,
                bitmap = maskedPuzzleBitmap,
                size = size
            )

            // Start positions: even pieces to the left of the board, odd ones to the right
            val leftMinX = (screenWidth * 0.01f).toInt()
            // On a 2000x1000 screen the left band spans x 20..222 and the right band 1500..1700,
            // while y spans 10..700 on both sides.
            val leftMaxX = ((screenWidth - screenHeight) / 4.5f).toInt()

            val minY = (screenHeight * 0.01f).toInt()
            val maxY = (screenHeight * 0.7f).toInt()

            // The right band starts at the board's right edge.
            val rightMinX = (screenWidth - screenHeight) / 2 + screenHeight
            val rightMaxX = (screenWidth * 0.85f).toInt()

            // random() throws on an empty range. leftMinX..leftMaxX needs a height of at most about
            // 95.5% of the width, and rightMinX..rightMaxX needs at most 70% (2000x1400 is the
            // limit).
            val leftX = (leftMinX..leftMaxX).random()
            val y = (minY..maxY).random()
            val rightX = (rightMinX..rightMaxX).random()

            // dragOffset is stored relative to targetPosition, so the target position plus this
            // offset equals the chosen random point.
            val startOffset = -newPuzzle.targetPosition + Offset(
                x = if (indexMask % 2 == 0) leftX.toFloat() else rightX.toFloat(),
                y = y.toFloat()
            )

            newPuzzle.dragOffset.value = startOffset

            puzzles.add(newPuzzle)
        }

        return puzzles
    }

    /**
     * Builds the square picture the pieces are cut from: the background's central square, height
     * by height, with the main drawable drawn over it. The screen size enters only through
     * proportion and cancels out, because cropX reduces to (background width - height) / 2; a
     * 1500x1000 background is cropped from x 250 whatever the screen.
     */
    private fun getBitmapFromVectorDrawable(
        context: Context,
        imageResIdAnim: Int,
        imageResIdBg: Int,
        startImageWidth: Int,
        startImageHeight: Int,
        scale: Float
    ): Bitmap {
        val drawable = ContextCompat.getDrawable(context, imageResIdAnim)

        val backgroundBitmap = BitmapFactory.decodeResource(context.resources, imageResIdBg)

        val imageSize = backgroundBitmap.height

        val bitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
        val proportion = imageSize * 1f / startImageHeight
        val addWidth = startImageWidth * proportion

        val xProportionOfBitmap = (backgroundBitmap.width - addWidth) / 2f

        val cropX = (addWidth - imageSize) / 2f + xProportionOfBitmap

        // cropY is always 0, so the square keeps the full height from the top.
        val cropY = backgroundBitmap.height * 0f / 2

        val canvas = android.graphics.Canvas(bitmap)
        canvas.drawBitmap(backgroundBitmap, -cropX, -cropY, android.graphics.Paint())

        val range = 900
        // The drawable gets a square of side 900 * scale, and this padding centers it on (500,
        // 500): scale 1 spans 50..950 and scale 0.8 spans 140..860.
        val padding = ((range * (1 - scale)) / 2) + 50

        canvas.translate(padding, padding)

        // If the drawable is missing, only the cropped background remains.
        drawable?.setBounds(0, 0, (range * scale).toInt(), (range * scale).toInt())
        drawable?.draw(canvas)

        // The result is height by height, the same size as bitmap.
        return Bitmap.createScaledBitmap(bitmap,
            backgroundBitmap.height,
            backgroundBitmap.height,
            false)
    }

}
