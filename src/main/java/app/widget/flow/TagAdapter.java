/*
 * Base for adapters that turn each item of a list into a tag view for a FlowLayout. Subclasses
 * build the view for each position.
 */
package app.widget.flow;

import android.view.View;

import java.util.HashSet;
import java.util.List;

public abstract class TagAdapter<T> {
    public List<T> data;

    public OnDataChangedListener listener;

    @Deprecated
    public HashSet<Integer> checkedPositions = new HashSet<Integer>();

    public TagAdapter(final List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public interface OnDataChangedListener {
    }
}
