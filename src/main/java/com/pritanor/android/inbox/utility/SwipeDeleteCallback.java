/*
 * Swipe-to-delete for inbox rows that allows only a left swipe and no drag. While a row moves
 * left, a red strip with an icon is painted in the space it uncovers. A finished swipe passes the
 * row's adapter position to SwipeActions. One icon and one background drawable are re-bounded on
 * every frame and shared by all rows.
 */
package com.pritanor.android.inbox.utility;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Used to Handle swipe direction.
 */
public final class SwipeDeleteCallback extends ItemTouchHelper.Callback {

    public final SwipeActions swipeActions;
    public final Drawable icon;
    public final ColorDrawable background;

    public SwipeDeleteCallback(SwipeActions swipeActions, Drawable icon) {
        super();
        Intrinsics.checkNotNullParameter(swipeActions, "swipeActions");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.swipeActions = swipeActions;
        this.icon = icon;
        // Color.RED is 0xFFFF0000, opaque red in ARGB.
        background = new ColorDrawable(Color.RED);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // No drag directions and a swipe mask of 4, which is ItemTouchHelper.LEFT, so rows can
        // only be swiped leftward.
        return ItemTouchHelper.Callback.makeMovementFlags(0, 4);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // This can be RecyclerView.NO_POSITION (-1) if the holder is no longer bound to an adapter
        // item; the value is forwarded unchanged.
        int position = viewHolder.getAdapterPosition();
        swipeActions.handleSwipe(position);
    }

    @Override
    public void onChildDraw(Canvas c,
                            RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            float dX,
                            float dY,
                            int actionState,
                            boolean isCurrentlyActive) {

        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // super translates the row by dX; ItemTouchHelper calls this before child views are drawn,
        // so the paint below shows only where the row has moved off.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
        int itemTopPosition = itemView.getTop();
        // Centres the icon vertically: for a row 200 px tall and a 48 px icon, iconTop is the row
        // top plus 76.
        int iconTop = itemTopPosition + (itemView.getHeight() - this.icon.getIntrinsicHeight()) / 2;
        int iconBottom = iconTop + this.icon.getIntrinsicHeight();
        // Keeps the icon 30 px in from the row's right edge: with right at 1080 and a 48 px wide
        // icon, it spans 1002 to 1050.
        int iconLeft = itemView.getRight() - 30 - this.icon.getIntrinsicWidth();
        int iconRight = itemView.getRight() - 30;

        this.icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

        // All three branches leave the icon bounds as set above; the left-swipe branch bounds the
        // background to the uncovered area and draws it before the icon.
        if (dX > 0) {

            this.icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

        } else if (dX < 0) {

            this.icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            // Covers from the row's moved right edge to its resting right edge: dX of -300 on a
            // row ending at 1080 paints 780 to 1080.
            this.background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(),
                    itemView.getRight(), itemView.getBottom());
            this.background.draw(c);

        } else {

            this.background.setBounds(0, 0, 0, 0);

        }

        // Drawn last in every case, so the icon sits on top of the red strip.
        this.icon.draw(c);

    }
}
