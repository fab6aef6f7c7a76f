/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this app's calls: default creators, load-more switch, listeners, finish and state calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view, laid out full size. The header sits just above the top edge and the
 * footer just below the bottom edge, so they take no room while idle. A vertical drag that the
 * content cannot scroll (pull down at its top, or pull up at its end with load-more on) moves
 * everything by half the drag; releasing past TRIGGER_DP starts refreshing or loading, holds the
 * header or footer in view and calls the listener. finishRefresh() and finishLoadmore() move
 * everything back. No animation.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int TRIGGER_DP = 60;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = -1;

    private static DefaultRefreshHeaderCreater defaultHeaderCreater;
    private static DefaultRefreshFooterCreater defaultFooterCreater;

    private final int touchSlop;
    private final int triggerDistance;
    private View header;
    private View footer;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private float downX;
    private float downY;
    private int pull;
    private int spinner;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density);
    }

    /** Used for every layout that finishes inflating; set before any layout is inflated. */
    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        defaultHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        defaultFooterCreater = creater;
    }

    /** Adds the default header and footer. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // SmartRefreshLayout uses the creators only when no header or footer is declared in XML;
        // here they are always added, and only the first other child is treated as content.
        if (defaultHeaderCreater != null) {
            header = (View) defaultHeaderCreater.createRefreshHeader(getContext(), this);
            addDecoration(header);
        }
        if (defaultFooterCreater != null) {
            footer = (View) defaultFooterCreater.createRefreshFooter(getContext(), this);
            addDecoration(footer);
        }
    }

    /** The first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private void addDecoration(View view) {
        if (view != null) {
            addView(view);
            applyColors(view);
        }
    }

    /** Primary colours: background first, then text. */
    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... colorResIds) {
        primaryColors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
        applyColors(header);
        applyColors(footer);
        return this;
    }

    /**
     * SmartRefreshLayout hands the colours to the header's and footer's setPrimaryColors; this
     * sets only the background and, for a TextView, the text colour.
     */
    private void applyColors(View view) {
        if (view == null || primaryColors == null) {
            return;
        }
        if (primaryColors.length > 0) {
            view.setBackgroundColor(primaryColors[0]);
        }
        if (primaryColors.length > 1 && view instanceof TextView) {
            ((TextView) view).setTextColor(primaryColors[1]);
        }
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        if (!loading) {
            moveSpinner(0);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        if (!refreshing) {
            moveSpinner(0);
        }
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int exactWidth = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer) {
                child.measure(exactWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(exactWidth, MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                child.layout(left, top - child.getMeasuredHeight(), right, top);
            } else if (child == footer) {
                child.layout(left, bottom, right, bottom + child.getMeasuredHeight());
            } else {
                child.layout(left, top, right, bottom);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(ev);
                break;
            default:
                break;
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                onMove(ev);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /** Follows the drag from the down point at half its distance once a pull has started. */
    private void onMove(MotionEvent ev) {
        startPullIfAllowed(ev);
        if (pull == PULL_DOWN) {
            moveSpinner((int) Math.max(0, (ev.getY() - downY) / 2));
        } else if (pull == PULL_UP) {
            moveSpinner((int) Math.min(0, (ev.getY() - downY) / 2));
        }
    }

    /** Starts a pull once the drag passes the touch slop in a direction the content cannot scroll. */
    private void startPullIfAllowed(MotionEvent ev) {
        View content = content();
        if (pull != 0 || content == null || refreshing || loading) {
            return;
        }
        float dy = ev.getY() - downY;
        float x = downX - content.getLeft() - content.getTranslationX();
        float y = downY - content.getTop() - content.getTranslationY();
        if (dy > touchSlop && refreshListener != null && !canScroll(content, x, y, -1)) {
            pull = PULL_DOWN;
        } else if (-dy > touchSlop && enableLoadmore && loadmoreListener != null
                && !canScroll(content, x, y, 1)) {
            pull = PULL_UP;
        }
    }

    private void release() {
        // SmartRefreshLayout triggers at the header's height; here the fixed triggerDistance
        // applies, so a taller header may trigger while partly hidden.
        if (pull == PULL_DOWN && spinner >= triggerDistance) {
            refreshing = true;
            moveSpinner(header == null ? 0 : header.getMeasuredHeight());
            refreshListener.onRefresh(this);
        } else if (pull == PULL_UP && -spinner >= triggerDistance) {
            loading = true;
            moveSpinner(footer == null ? 0 : -footer.getMeasuredHeight());
            loadmoreListener.onLoadmore(this);
        } else if (!refreshing && !loading) {
            moveSpinner(0);
        }
        pull = 0;
    }

    /** Shifts every child by offset: positive shows the header, negative the footer. */
    private void moveSpinner(int offset) {
        spinner = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /**
     * Whether the view, or a visible descendant under the point (x, y in the view's own
     * coordinates), can scroll vertically in direction (-1 up, 1 down).
     */
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0
                        && childX < child.getWidth() && childY < child.getHeight()
                        && canScroll(child, childX, childY, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
