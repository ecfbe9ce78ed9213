/*
 * Item decoration that leaves a fixed gap of bottomSpacing pixels under each RecyclerView item and
 * adds no other spacing.
 */
package com.pritanor.android.inbox.utility;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Used to decorate an inbox message item in recyclerview
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Offset in pixels applied below every item, stored as given with no density conversion.
     */
    public final int bottomSpacing;

    public SpacingItemDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Only the bottom is written, so left, top and right keep whatever values the RecyclerView
        // passed in.
        outRect.bottom = this.bottomSpacing;
    }
}
