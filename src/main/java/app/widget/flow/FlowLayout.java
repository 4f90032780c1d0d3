/*
 * Places children left to right and starts a new row when the next child, with its horizontal
 * margins, would pass the width inside the padding. onMeasure sums the row heights and takes the
 * widest row to size itself when the spec is not EXACTLY. onLayout builds the rows again into the
 * shared lists and then places each row according to gravity. Both passes cast layout params to
 * MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package app.widget.flow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局。<p/>
 * 此widget本身不具有滚动能力，外层需要嵌入一个支持滚动的控件，例如 ScrollView<br/>
 */
public class FlowLayout extends ViewGroup {
    /**
     * Rows built by onLayout. rowHeights and rowWidths hold the same rows at the same indexes, and
     * all three lists are cleared and rebuilt on each layout pass.
     */
    public List<List<View>> rows = new ArrayList<List<View>>();
    public List<Integer> rowHeights = new ArrayList<Integer>();
    /**记录每一行的宽度*/
    public List<Integer> rowWidths = new ArrayList<Integer>();
    /**
     * Working list for the row being filled in onLayout, and then for the row being placed.
     */
    public List<View> currentRow = new ArrayList<View>();
    /**
     * Row alignment: 0 centers, 1 aligns to the end, and -1 aligns to the start; -1 is also used
     * when the attribute is not set.
     */
    public int gravity;

    public FlowLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, FlowLayoutAttrs.attrs);
        // Index 1 of the styleable holds the gravity attribute
        gravity = a.getInt(1, -1);
        // The TypedArray must not be used after recycle.
        a.recycle();
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap-content MarginLayoutParams, so the margin casts
        // in measure and layout still hold.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(final AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(final LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * 摆放组件位置
     */
    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Clearing first keeps rows from building up over repeated layout passes.
        rows.clear();
        rowHeights.clear();
        rowWidths.clear();
        currentRow.clear();

        // Rows wrap against the laid-out width minus padding, the same test that onMeasure uses.
        int width = getWidth();
        int childCount = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Gone children take no space and never join a row.
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // 如果已经需要换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                // 记录本行属性
                rowHeights.add(lineHeight);
                // Closes the full row, and the child that overflowed starts the next one. For
                // example, with an inner width of 300, a row already at 250 and a 60-wide child
                // with no margins, 310 > 300, so the row wraps.
                rows.add(currentRow);
                rowWidths.add(lineWidth);

                // 重置
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                // A new list is needed rather than clear(), because rows still holds the old one.
                currentRow = new ArrayList<View>();
                lineWidth = 0;
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                + lp.bottomMargin);
            currentRow.add(child);
        }

        // 最后一行
        rowHeights.add(lineHeight);
        // The loop never closes the last row, so it is added here. With no visible children this
        // adds one empty row of width and height 0.
        rowWidths.add(lineWidth);
        rows.add(currentRow);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineNum = rows.size();
        for (int i = 0; i < lineNum; i++) {
            // this is the end of the line
            currentRow = rows.get(i);
            lineHeight = rowHeights.get(i);
            lineWidth = rowWidths.get(i);

            // move x position base on gravity
            switch (gravity) {
                case 0:
                    // center
                    left = (width - lineWidth) / 2 + getPaddingLeft();
                    break;
                case 1:
                    // end
                    left = width - lineWidth - getPaddingRight();
                    break;
                case -1:
                    left = getPaddingLeft();
                    break;
            }

            int ls = currentRow.size();
            for (int j = 0; j < ls; j++) {
                View child = currentRow.get(j);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // The child's box starts after its left margin. The cursor then moves past the
                // child's width plus both margins.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                // 后一个子元素的x坐标偏移
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // 计算下一行y坐标值
            top += lineHeight;
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);//自身View的measure宽度
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // 记录ViewGroup的宽和高
        int width = 0;
        int height = 0;
        // 记录每一行的宽度，width不断取最大宽度
        int measureLineWidth = 0;
        // 记录每一行的高度，height不断累加每一行的高度
        int measureLineHeight = 0;

        // Rows form with the same wrap test as in onLayout, but against the spec width, so both
        // passes split rows alike only when that width matches the final one.
        int measureChildCount = getChildCount();
        for (int i = 0; i < measureChildCount; i++) {
            View child = getChildAt(i);
            // 消失的元素不计算
            if (child.getVisibility() == GONE) {
                // When the last child is gone, the open row is closed here, because the closing
                // step at the loop's end is skipped for it.
                if (i == measureChildCount - 1) {
                    width = Math.max(measureLineWidth, width);
                    height += measureLineHeight;
                }
                continue;
            }
            // measureChild leaves margins out, so they are added to the child's size by hand
            // below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // 子View占据的宽度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // 子View占据的高度
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // 如果加入当前元素，超出了最大宽度，则换行
            if (measureLineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                // On a wrap, the finished row's width enters the maximum and its height is added
                // to the total; the new child then opens the next row.
                width = Math.max(width, measureLineWidth);
                measureLineWidth = childWidth;
                height += measureLineHeight;
                measureLineHeight = childHeight;
            } else {
                measureLineWidth += childWidth;
                measureLineHeight = Math.max(measureLineHeight, childHeight);
            }

            // 已经是最后一个元素
            if (i == measureChildCount - 1) {
                // Closes the final row. With no children at all, width and height stay 0 before
                // padding.
                width = Math.max(measureLineWidth, width);
                height += measureLineHeight;
            }
        }

        // Under AT_MOST or UNSPECIFIED the widest row plus padding is used without clamping: a
        // 200-wide row with 8 padding on each side gives 216.
        if (modeWidth != MeasureSpec.EXACTLY) {
            sizeWidth = getPaddingLeft() + width + getPaddingRight();
        }
        // Vertical padding is added only here. Under EXACTLY the height from the spec is kept
        // unchanged.
        if (modeHeight != MeasureSpec.EXACTLY) {
            height += getPaddingTop() + getPaddingBottom();
            sizeHeight = height;
        }

        setMeasuredDimension(sizeWidth, sizeHeight);
    }

}
