/*
 * Adds vertical space through item offsets and horizontal space through layout margins, converting
 * the given dp values to pixels once, at construction.
 */
package app.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SpacingItemDecoration(
    context: Context,
    private val horizontalDp: Int,
    private val verticalDp: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Truncates toward zero: 5 dp at density 2.75 gives 13.75, stored as 13 px.
     */
    private val horizontalPx = (horizontalDp * context.resources.displayMetrics.density).toInt()
    private val verticalPx = (verticalDp * context.resources.displayMetrics.density).toInt()

    /**
     * Margins are set only when the child uses StaggeredGridLayoutManager params, so other layout
     * managers get no horizontal spacing from this decoration.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.apply {
            leftMargin = horizontalPx
        }
        (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.apply {
            rightMargin = horizontalPx
        }
        // Each item gets verticalPx above and below it, so neighbouring rows sit 2 × verticalPx
        // apart.
        outRect.top = verticalPx
        outRect.bottom = verticalPx
    }
}
