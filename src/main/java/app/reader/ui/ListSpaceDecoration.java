/*
 * Item decoration that leaves a gap of spacing pixels under each RecyclerView item. onDraw paints
 * nothing, so the parent's background shows through the gap.
 */
package app.reader.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListSpaceDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    
    public ListSpaceDecoration(final int spacing) {
        this.spacing = spacing;
    }
    
    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        outRect.bottom = this.spacing;
    }
    
    @Override
    public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
    }
}
