/*
 * Shows drawer menu entries as rows with an icon and a label. Each click reports the row's item
 * and position to the listener. onBindViewHolder writes the row's position and the list size into
 * the shared NeoMenuItem. The click handler then reads those values, so a click passes on the
 * values from the most recent bind.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.neo.local.NeoMenuItem;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter {

    /**
     * Starts out empty. Whoever fills this list must call the adapter's notify methods so the rows
     * match its contents.
     */
    public ArrayList<NeoMenuItem> items;
    /**
     * May be null, in which case clicks are ignored.
     */
    public ProductClickListener<NeoMenuItem> listener;

    public MenuAdapter(ProductClickListener<NeoMenuItem> listener){
        items = new ArrayList<>();
        items.clear();
        this.listener = listener;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder{
        /**
         * Set at each bind, and read by the click handler to report which entry was tapped.
         */
        public NeoMenuItem item = null;

        public AppCompatImageView iconView;
        public TextView labelView;

        public MenuViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.icon_iv);
            labelView =  itemView.findViewById(R.id.label_tv);

            // The listener is attached once per holder and reads item when clicked, so recycled
            // holders report their current item without new listeners.
            itemView.findViewById(R.id.landing_btn).setOnClickListener(view -> {
                if(listener!=null)
                    listener.onClickItem(item.position,item);
            });

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuViewHolder = ((MenuViewHolder) holder);

        NeoMenuItem item = items.get(position);
        int totalItemCount = getItemCount();

        menuViewHolder.item = item;
        // This writes into the list's own model object, so the position and size remain on the
        // item after binding.
        menuViewHolder.item.position = position;
        menuViewHolder.item.size = totalItemCount;

        // An icon id of 0 or a null label clears the view, so a recycled row shows no stale content.
        if(menuViewHolder.iconView != null) {
            // The icon and label views are null-checked, so a layout without them still binds.
            if(item.iconResId != 0)
                menuViewHolder.iconView.setImageResource(menuViewHolder.item.iconResId);
            else
                menuViewHolder.iconView.setImageDrawable(null);
        }

        if(menuViewHolder.labelView != null) {
            if(item.labelText != null)
                menuViewHolder.labelView.setText(menuViewHolder.item.labelText);
            else
                menuViewHolder.labelView.setText("");
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Each row is built from neo_sub_drawer_menu_item, and every row uses the same view type.
        return new MenuViewHolder(AppUtils2.inflate(viewGroup,R.layout.neo_sub_drawer_menu_item,null,false));
    }
}
