/*
 * Lays out and measures a scrolling child below its AppBarLayout header in a CoordinatorLayout.
 * The layout method C places the child in a rectangle that starts at the header's bottom. It
 * applies the window insets and the child's gravity, moves the child up by getScrollRangeOffset,
 * and records overlapOffset. The measure method l gives match or wrap children the available
 * height plus the header's scroll range minus its measured height. Both cast this to
 * AppBarLayout.ScrollingViewBehavior to find the header, and without a header they defer to the
 * parent. childRect and outRect are reused on each pass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public abstract class HeaderScrollingBehavior extends nt1<View> {
    public final Rect childRect;
    public final Rect outRect;
    public int maxOffset;
    public int overlapOffset;

    @Override
    public void C(CoordinatorLayout parent, View child, int layoutDirection) {
        List<View> dependencies = parent.e(child);
        View header = ((AppBarLayout.ScrollingViewBehavior) this).E(dependencies);
        if (header != null) {
            CoordinatorLayout.f lp = (CoordinatorLayout.f) child.getLayoutParams();
            Rect childRect = this.childRect;
            // The rectangle spans the padded width less the margins, and its top sits at the
            // header's bottom, so the child starts right under the header.
            childRect.set(
                    parent.getPaddingLeft() + lp.leftMargin,
                    header.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    header.getBottom() + parent.getHeight() - parent.getPaddingBottom() - lp.bottomMargin);

            SystemInsets lastInsets = parent.getLastWindowInsets();
            // When the parent fits system windows but the child does not, the horizontal insets
            // narrow the rectangle so the child stays clear of them.
            if (lastInsets != null && ViewUtil.fitsSystemWindows(parent) && !child.getFitsSystemWindows()) {
                this.childRect.left = this.childRect.left + lastInsets.leftInset();
                this.childRect.right -= lastInsets.rightInset();
            }

            Rect outRect = this.outRect;
            int resolvedGravity = lp.c;
            if (resolvedGravity == 0) {
                // A gravity of 0 becomes 8388659, which is Gravity.START | Gravity.TOP.
                resolvedGravity = 8388659;
            }

            Gravity.apply(resolvedGravity, child.getMeasuredWidth(), child.getMeasuredHeight(),
                    this.childRect, outRect, layoutDirection);
            int offset = this.getScrollRangeOffset(header);
            // The child is shifted up by the scroll-dependent offset.
            child.layout(this.outRect.left, this.outRect.top - offset, this.outRect.right, this.outRect.bottom - offset);
            // This records how far the child's top ends up below the header's bottom.
            this.overlapOffset = this.outRect.top - header.getBottom();
        } else {
            // Without a header, the parent lays the child out by its own rules and no overlap is
            // recorded.
            parent.r(child, layoutDirection);
            this.overlapOffset = 0;
        }

    }

    public final int getScrollRangeOffset(View dependency) {
        // A maxOffset of 0 turns the shift off entirely.
        if (this.maxOffset == 0) {
            return 0;
        } else {
            float fraction = 0.0F;
            if (dependency instanceof AppBarLayout) {
                AppBarLayout header = (AppBarLayout) dependency;
                int appBarScrollRange = header.getTotalScrollRange();
                int appBarPreScrollRange = header.getDownNestedPreScrollRange();
                CoordinatorLayout.c appBarBehavior = ((CoordinatorLayout.f) header.getLayoutParams()).a;
                int appBarScroll = appBarBehavior instanceof AppBarLayout.BaseBehavior ? ((AppBarLayout.BaseBehavior) appBarBehavior).D() : 0;
                if (appBarPreScrollRange == 0 || appBarScrollRange + appBarScroll > appBarPreScrollRange) {
                    int delta = appBarScrollRange - appBarPreScrollRange;
                    if (delta != 0) {
                        // For a scroll range of 300, a pre-scroll range of 100 and a scroll of
                        // -100: delta is 200 and fraction is 1 + (-100 / 200) = 0.5, so a
                        // maxOffset of 40 gives 20.
                        fraction = 1.0F + (float) appBarScroll / (float) delta;
                    }
                }
            }

            // Clamping keeps the offset within 0..maxOffset even when the fraction falls outside
            // 0..1.
            int offset = BindingAdapters.clamp((int) ((float) this.maxOffset * fraction), 0, this.maxOffset);
            return offset;
        }
    }

    @Override
    public boolean l(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        final int childLpHeight = child.getLayoutParams().height;
        // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights are handled here; fixed heights
        // fall through to return false.
        if (childLpHeight == -1 || childLpHeight == -2) {
            List<View> dependencies = parent.e(child);
            AppBarLayout header = ((AppBarLayout.ScrollingViewBehavior) this).E(dependencies);
            if (header != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A size of 0, as from an unspecified spec, falls back to the parent's current
                // height.
                if (availableHeight > 0) {
                    if (ViewUtil.fitsSystemWindows(header)) {
                        SystemInsets insets = parent.getLastWindowInsets();
                        if (insets != null) {
                            // When the header fits system windows, the top and bottom insets are
                            // added back to the available height.
                            availableHeight += insets.topInset() + insets.bottomInset();
                        }
                    }
                } else {
                    availableHeight = parent.getHeight();
                }

                // For an available height of 1000, a scroll range of 200 and a header height of
                // 250, the height is 1000 + 200 - 250 = 950.
                int height = availableHeight + header.getTotalScrollRange() - header.getMeasuredHeight();
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                        height, childLpHeight == -1 ? 1073741824 : -2147483648);
                parent.s(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);
                return true;
            }
        }

        // Returning false leaves the child to the default measuring.
        return false;
    }

    public HeaderScrollingBehavior() {
        this.childRect = new Rect();
        this.outRect = new Rect();
        this.overlapOffset = 0;
    }

    public HeaderScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.childRect = new Rect();
        this.outRect = new Rect();
        this.overlapOffset = 0;
    }
}
