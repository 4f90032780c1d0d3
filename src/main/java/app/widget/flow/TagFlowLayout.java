package app.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout that shows one tag per adapter item, each wrapped in a CheckableTagLayout, and reports
 * a tap on a tag to its OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    /**
     * Set by setAdapter; rebuild reads it, so setAdapter must come first.
     */
    public TagAdapter adapter;
    /**
     * May be null; taps then do nothing.
     */
    public OnTagClickListener onTagClickListener;
    /**
     * Positions of the checked tags; rebuild checks them again.
     */
    public Set<Integer> checkedViews = new HashSet<Integer>();

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /**
     * Shows the adapter's items; the layout listens to the adapter, so a change to its data is
     * shown by rebuild.
     */
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // The adapter keeps one listener, so a second layout given the same adapter takes it over.
        adapter.listener = this;
        // Checked positions belong to the old data, so they are dropped before the first build.
        checkedViews.clear();
        rebuild();
    }

    /**
     * Makes the tags again from the adapter's current data.
     */
    public void rebuild() {
        // Old wrappers are removed first, so tags never repeat after a rebuild.
        removeAllViews();
        for (int i = 0; i < adapter.data.size(); i++) {
            // A final copy of i, so each click reports its own position.
            final int position = i;
            // getView must return a view whose layout params are MarginLayoutParams, or the copy
            // below throws.
            View tagView = adapter.getView(this, i, adapter.data.get(i));
            CheckableTagLayout tagLayout = new CheckableTagLayout(getContext());
            // The tag's margins go to its wrapper, which is what the flow lays out.
            tagLayout.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) tagView.getLayoutParams()));
            // The tag takes only its own size inside the wrapper. Its margins already sit on the
            // wrapper, so they are not counted twice.
            tagView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            tagLayout.addView(tagView);
            // A checked position beyond the new data's size matches no tag and has no effect.
            tagLayout.setChecked(checkedViews.contains(i));
            tagLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onTagClickListener != null) {
                        // The view passed here is the wrapper, not the adapter's tag view. The
                        // returned boolean is not read.
                        onTagClickListener.onTagClick(view, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagLayout);
        }
    }
}
