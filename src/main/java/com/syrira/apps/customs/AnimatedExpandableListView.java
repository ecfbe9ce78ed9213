package com.syrira.apps.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * Expandable list of the drawer menu. Its AnimatedAdapter keeps, per group, the expand/collapse
 * state that callers set up before opening or closing a group (whether it is under way, the first
 * child and the target height, -1 for none). Groups open and close at once; the state is cleared
 * when the list reports the group expanded or collapsed.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedAdapter adapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof AnimatedAdapter) {
            this.adapter = (AnimatedAdapter) adapter;
            this.adapter.parent = this;
        } else {
            this.adapter = null;
        }
    }

    /** Closes the group, recording the collapse on the adapter while it happens. */
    public boolean collapseGroupAnimated(int groupPos) {
        if (adapter != null) {
            GroupInfo info = adapter.getGroupInfo(groupPos);
            info.animating = true;
            info.expanding = false;
        }
        boolean collapsed = collapseGroup(groupPos);
        if (adapter != null) {
            adapter.getGroupInfo(groupPos).animating = false;
        }
        return collapsed;
    }

    /** State of one group while it opens or closes. */
    public static class GroupInfo {
        public boolean animating = false;
        public boolean expanding = false;
        public int firstChildPosition;
        /** Target height of the opening group; -1 for none. */
        public int animationHeight = -1;
    }

    /** Adapter of an AnimatedExpandableListView: keeps a GroupInfo per group. */
    public abstract static class AnimatedAdapter extends BaseExpandableListAdapter {
        public final SparseArray<GroupInfo> groupInfo = new SparseArray<>();
        public AnimatedExpandableListView parent;

        public GroupInfo getGroupInfo(int groupPosition) {
            GroupInfo info = groupInfo.get(groupPosition);
            if (info == null) {
                info = new GroupInfo();
                groupInfo.put(groupPosition, info);
            }
            return info;
        }

        /**
         * Marks the group as opening from firstChildPosition; the expandGroup call that follows
         * shows its children and clears the state.
         */
        public static void startExpandAnimation(AnimatedAdapter adapter, int groupPosition, int firstChildPosition) {
            GroupInfo info = adapter.getGroupInfo(groupPosition);
            info.animating = true;
            info.expanding = true;
            info.firstChildPosition = firstChildPosition;
        }

        @Override
        public void onGroupExpanded(int groupPosition) {
            super.onGroupExpanded(groupPosition);
            GroupInfo info = getGroupInfo(groupPosition);
            info.animating = false;
            info.animationHeight = -1;
        }

        @Override
        public void onGroupCollapsed(int groupPosition) {
            super.onGroupCollapsed(groupPosition);
            getGroupInfo(groupPosition).animating = false;
        }
    }
}
