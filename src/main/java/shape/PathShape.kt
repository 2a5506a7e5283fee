/*
 * Turns a list of points into a closed polygon. The full constructor copies the edge values into
 * Shape's fields and into bounds, then redraws path from the points. The bounds are stored as
 * given and are not computed from the points.
 */
package shape

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

// Biến thể đường khép kín: dựng Path Android từ danh sách điểm và lưu khung bao.
class PathShape : Shape {
    val path = Path()
    val bounds = RectF()

    constructor()

    constructor(
        id: String,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        coordinates: List<PointF>,
    ) : super() {
        this.identifier = id
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
        setBounds(left, top, right, bottom)
        rebuildPath(coordinates)
    }

    private fun rebuildPath(points: List<PointF>) {
        // Clears earlier contours so the rebuilt path contains only these points.
        path.reset()
        appendPoints(path, points)
        path.close()
    }

    private fun appendPoints(path: Path, points: List<PointF>) {
        points.forEachIndexed { index, point ->
            if (index == 0) {
                // For example, the points (0,0), (4,0), (4,3) give moveTo(0,0) and then lines to
                // (4,0) and (4,3). close() then joins (4,3) back to (0,0), which forms a triangle.
                path.moveTo(point.x, point.y)
            } else {
                path.lineTo(point.x, point.y)
            }
        }
    }

    private fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {
        bounds.left = left
        bounds.top = top
        bounds.right = right
        bounds.bottom = bottom
    }
}
