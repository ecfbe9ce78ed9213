/*
 * A horizontal LinearLayout of dot views that shows which of several positions is current. The
 * caller appends one dot per position with addDot. selectDot then marks the dot at a position
 * active and all others inactive, using the order in which the dots were added.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class DotIndicatorView extends LinearLayout implements Indicator {

    public Drawable unselectedDrawable;
    public Drawable selectedDrawable;
    public int dotSize;
    public int dotType;
    /**
     * Counts every addDot call, including calls that end up adding no view.
     */
    public int dotCount;
    public boolean animated = true;
    public final Context context;

    public List<Dot> dots = new ArrayList<>();

    public DotIndicatorView(Context context, Drawable selectedDrawable, Drawable unselectedDrawable,
                            int dotType, int dotSize, boolean animated) {
        super(context);

        this.context = context;
        this.selectedDrawable = selectedDrawable;
        this.unselectedDrawable = unselectedDrawable;
        this.dotType = dotType;
        this.dotSize = dotSize;
        this.animated = animated;

        this.setOrientation(HORIZONTAL);

        // FrameLayout parameters place the row at the bottom centre of its parent. The bottom
        // margin is twice the default indicator margin, so a dimension of 8 px gives 16 px.
        FrameLayout.LayoutParams params =  new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        int margin = getResources().getDimensionPixelSize(Dimens.default_indicator_margins);
        params.setMargins(0, 0, 0, 2*margin);
        this.setLayoutParams(params);
    }

    public void addDot() {
        dotCount++;

        // Custom drawables are used only when both are set, and each new dot starts with the
        // unselected one; otherwise dotType decides the built-in shape.
        if (selectedDrawable != null && unselectedDrawable != null) {
            ImageView dot = new ImageDot(this, context, dotSize, animated);
            dot.setBackground(unselectedDrawable);
            ((List) dots).add(dot);
            addView(dot);

        } else {
            // dotType picks the shape drawn for each dot
            switch (dotType) {
            // Values 0 to 3 give circle, diamond, ring and square. Any other value adds no dot, so
            // dots and the child views end up fewer than dotCount.
            case 0:
                CircleDot circle = new CircleDot(context, dotSize, animated);
                dots.add(circle);
                addView(circle);
                break;
            case 1:
                DiamondDot diamond = new DiamondDot(context, dotSize, animated);
                dots.add(diamond);
                addView(diamond);
                break;
            case 2:
                RingDot ring = new RingDot(context, dotSize, animated);
                dots.add(ring);
                addView(ring);
                break;
            case 3:
                SquareDot square = new SquareDot(context, dotSize, animated);
                dots.add(square);
                addView(square);
                break;
          }
        }
    }

    /**
     * Every dot is visited so that a previously active one is reset. With three dots and position
     * 1, dot 1 turns active and dots 0 and 2 inactive; a position outside the list leaves all of
     * them inactive.
     */
    public void selectDot(int position) {
        for (int i = 0; i < dots.size(); i++) {
            if (i == position) {
                dots.get(i).setActive(true);
            } else {
                dots.get(i).setActive(false);
            }
        }
    }
}
