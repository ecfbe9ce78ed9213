package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v2.O2OMenuModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the store-staff menu: the entry's label; a tap opens the entry's screen from view.
 */
public class O2OMenuAdapter extends RecyclerView.Adapter<O2OMenuAdapter.MenuHolder> {

    public final LayoutInflater inflater;
    public final O2OMenuView view;
    public List<O2OMenuModel> items = new ArrayList<>();

    public O2OMenuAdapter(LayoutInflater inflater, O2OMenuView view) {
        this.inflater = inflater;
        this.view = view;
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuHolder(inflater.inflate(R.layout.item_o2o_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        O2OMenuModel menu = items.get(position);
        holder.labelText.setText(menu.getLabel());
        holder.itemView.setOnClickListener(new O2OMenuClickListener(holder, menu));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MenuHolder extends RecyclerView.ViewHolder {
        public final TextView labelText;

        public MenuHolder(View itemView) {
            super(itemView);
            labelText = itemView.findViewById(R.id.item_o2o_menu_label);
        }

        public O2OMenuAdapter getOuter() {
            return O2OMenuAdapter.this;
        }
    }
}
