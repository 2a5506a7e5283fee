/*
 * Spaces grid items evenly by splitting the gap between neighbouring columns, with an option to
 * add spacing on the outer edges too.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {
    private var columnCount = 0
    private var spacing = 0
    private var includeEdge = false
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // The column comes from the adapter position, so all rows are assumed to have columnCount
        // items.
        val column = position % columnCount
        // With 3 columns and spacing 30, the left and right offsets are 30/10, 20/20 and 10/30.
        // Each inner gap then totals 30, and the edges get 30. Only the first row gets top
        // spacing.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / columnCount
            outRect.right = (column + 1) * spacing / columnCount
            if (position < columnCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // With 3 columns and spacing 30, the offsets are 0/20, 10/10 and 20/0. Inner gaps
            // total 30 and the edges get none.
            outRect.left = column * spacing / columnCount
            outRect.right = spacing - (column + 1) * spacing / columnCount
        }
    }

    init {
        columnCount = spanCount
        this.spacing = spacing
        this.includeEdge = includeEdge
    }
}
