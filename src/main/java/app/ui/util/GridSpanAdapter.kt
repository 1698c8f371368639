/*
 * Extends the binding RecyclerView adapter so that, in a grid, items of the listed view types span
 * the whole row while all others take one cell.
 */
package app.ui.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class GridSpanAdapter<T> (layoutList: List<Int>): BindingRecyclerViewAdapter<T>() {

    /**
     * Entries are compared against view types, not adapter positions.
     */
    private var fullSpanPositions: List<Int> = layoutList;

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Other layout managers are left untouched; the lookup is only installed for grids.
        if (recyclerView.layoutManager is GridLayoutManager) {
            (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = getItemViewType(position)
                    if (fullSpanPositions.contains(type))
                        // With spanCount 3, an item whose type is listed takes all 3 cells; any
                        // other item takes 1, giving three per row.
                        return (recyclerView.layoutManager as GridLayoutManager).spanCount
                    else
                        return 1
                }
            }
        }
    }
}
