/*
 * Turns segmentation results into two parallel shape lists and then uses them separately. The
 * BitmapShape list is cut out of a source bitmap, and the PathShape list is painted as white
 * regions on a black mask that is saved to a cache folder. convertSegments has to run first, since
 * both later steps consume its output. The two lists share one id per segment, so a cropped piece
 * and its path can be matched.
 */
package app.lanrivel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import androidx.annotation.WorkerThread
import app.ads.reward.CacheFiles
import app.model2.SegmentationRequest
import java.io.File
import shape.BitmapShape
import shape.PathShape

class MaskProcessor {

    // Chuyển đổi các segment thành các shape
    @WorkerThread
    fun convertSegments(
        segments: List<SegmentationRequest>
    ): Pair<List<BitmapShape>, List<PathShape>> {
        val bitmapShapes = mutableListOf<BitmapShape>()
        val pathShapes = mutableListOf<PathShape>()

        segments.forEach { segment ->
            val segmentId = System.nanoTime().toString() // Tạo ID từ thời gian hiện tại
            val bitmapShape = BitmapShape(segmentId, segment.className).apply {
                left = segment.xLeft.toFloat()
                top = segment.yTop.toFloat()
                right = segment.xRight.toFloat()
                bottom = segment.yBottom.toFloat()
            }
            // The path gets the same bounds as the bitmap shape plus the segment's matrix points,
            // each converted to a PointF.
            val pathShape = PathShape(
                segmentId,
                segment.xLeft.toFloat(),
                segment.yTop.toFloat(),
                segment.xRight.toFloat(),
                segment.yBottom.toFloat(),
                segment.matrix.map { PointF(it.x(), it.y()) }
            )
            bitmapShapes.add(bitmapShape)
            pathShapes.add(pathShape)
        }

        return Pair(bitmapShapes, pathShapes)
    }

    // Cắt bitmap cho từng shape
    suspend fun cropBitmaps(
        bitmapShapes: List<BitmapShape>,
        bitmap: Bitmap
    ): List<BitmapShape> = bitmapShapes.mapNotNull { shape ->
        val left = shape.left.toInt()
        val top = shape.top.toInt()
        val right = shape.right.toInt()
        val bottom = shape.bottom.toInt()
        val width = right - left
        val height = bottom - top

        // Shapes with zero or negative width or height are dropped by mapNotNull instead of being
        // passed to createBitmap, which rejects non-positive sizes.
        if (width > 0 && height > 0) {
            // The crop is stored on the shape itself, so the returned list holds the same shape
            // objects that were passed in, now changed.
            shape.bitmap = Bitmap.createBitmap(bitmap, left, top, width, height)
            shape
        } else {
            null
        }
    }

    // Tạo bitmap mask
    suspend fun createMaskFile(
        width: Int,
        height: Int,
        context: Context,
        pathShapes: List<PathShape>
    ): File? {
        // Paths are drawn unscaled, so width and height set the pixel space that the shape
        // coordinates must be in.
        val mask = Bitmap.createBitmap(
            width, height, Bitmap.Config.ARGB_8888
        )

        val paint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL_AND_STROKE
        }

        val canvas = Canvas(mask).apply {
            // With a black background and white-filled paths, the mask is white inside any shape
            // and black everywhere else.
            drawColor(Color.BLACK)
        }

        for (e in pathShapes) {
            canvas.drawPath(e.path, paint)
        }

        // The millisecond timestamp gives each mask a separate name in the object_removal folder.
        val fileName = "maskFile_${System.currentTimeMillis()}"
        // Passes through whatever saveImageToFolder returns, which may be null.
        return CacheFiles.saveImageToFolder(
            bitmap = mask,
            context = context,
            fileName = fileName,
            folderName = "object_removal"
        )
    }
}
