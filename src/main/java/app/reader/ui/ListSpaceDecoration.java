package app.reader.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListSpaceDecoration extends RecyclerView.l {
    public final int spacing;
    
    public ListSpaceDecoration(final int spacing) {
        this.spacing = spacing;
    }
    
    @Override
    public void d(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.x state) {
        // Every item gets the same bottom gap, including the last one.
        outRect.bottom = this.spacing;
    }
    
    /**
     * Empty override: nothing extra is drawn in the gaps.
     */
    @Override
    public void e(final Canvas c, final RecyclerView parent, final RecyclerView.x state) {
    }
}
