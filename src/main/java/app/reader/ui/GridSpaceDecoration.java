/*
 * Item decoration that adds spacing pixels to the right of each RecyclerView item and leaves the
 * other sides of the offset unchanged.
 */
package app.reader.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    
    public GridSpaceDecoration(final int spacing) {
        this.spacing = spacing;
    }
    
    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        outRect.right = this.spacing;
    }
}
