package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrira.apps.R;
import com.syrira.apps.customs.AnimatedExpandableListView;
import com.syrira.apps.data.models.v2.MenuModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's category menu: one group per top category, with its sub-categories as children.
 * A group with children shows an arrow that turns with the group; a tapped sub-category is opened
 * by the drawer screen (menuView).
 */
public class DrawerMenuAdapter extends AnimatedExpandableListView.AnimatedAdapter {

    public List<MenuModel> menuItems = new ArrayList<>();
    public MenuView menuView;

    @Override
    public int getGroupCount() {
        return menuItems == null ? 0 : menuItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<MenuModel> children = menuItems.get(groupPosition).getChilds();
        return children == null ? 0 : children.size();
    }

    @Override
    public MenuModel getGroup(int groupPosition) {
        return menuItems.get(groupPosition);
    }

    @Override
    public MenuModel getChild(int groupPosition, int childPosition) {
        return menuItems.get(groupPosition).getChilds().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_menu_group_item, parent, false);
        TextView title = (TextView) view.findViewById(R.id.drawer_menu_group_title);
        ImageView arrow = (ImageView) view.findViewById(R.id.drawer_menu_group_arrow);
        MenuModel menu = getGroup(groupPosition);
        title.setText(menu.getTitle() == null ? "" : menu.getTitle());
        boolean hasChildren = getChildrenCount(groupPosition) > 0;
        arrow.setVisibility(hasChildren ? View.VISIBLE : View.INVISIBLE);
        arrow.setRotation(isExpanded ? 180f : 0f);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_menu_child_item, parent, false);
        TextView title = (TextView) view.findViewById(R.id.drawer_menu_child_title);
        MenuModel child = getChild(groupPosition, childPosition);
        title.setText(child.getTitle() == null ? "" : child.getTitle());
        view.setOnClickListener(v -> {
            if (menuView instanceof DrawerActivity) {
                ((DrawerActivity) menuView).onMenuItemClicked(child);
            }
        });
        return view;
    }
}
