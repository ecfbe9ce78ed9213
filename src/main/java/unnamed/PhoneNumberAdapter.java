/*
 * Lists phone entries, each row showing a label and a number. Rows are inflated once and reused
 * through a ViewHolder stored in the view tag. Each bind attaches fresh select and remove click
 * listeners carrying the row's position and model, and every created holder is kept in the holders
 * list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v2.PhoneModel;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAdapter extends BaseAdapter {
    public List<PhoneModel> phones;
    public Context context;
    public PhoneRemoveListener listener;

    /**
     * Grows by one per inflated row; recycled rows are not added again.
     */
    public List<PhoneNumberAdapter.ViewHolder> holders;

    public PhoneNumberAdapter(List<PhoneModel> data, PhoneRemoveListener listener) {
        this.phones = data;
        this.listener = listener;

        this.holders = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // A null list shows as empty; getItem and getView still index phones directly.
        return this.phones == null ? 0 : this.phones.size();
    }

    @Override
    public Object getItem(int position) {
        return this.phones.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(
            final int position,
            View convertView,
            ViewGroup parent
    ) {
        // Taken from the first parent seen and then kept.
        if (context == null) {
            context = parent.getContext();
        }

        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.layout_row_phonenumber, null);
            holder = new ViewHolder(convertView);

            holders.add(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PhoneModel data = phones.get(position);
        holder.labelView.setText(data.getLabel());
        holder.numberView.setText(data.getPhoneNumber());

        // Listeners are rebuilt on every bind so a recycled row acts on the item it now shows, not
        // the one it was created for.
        holder.rowWrapper.setOnClickListener(new PhoneSelectListener(holder, position, data));
        holder.removeButton.setOnClickListener(new PhoneRemoveClickListener(holder, data, position));
        return convertView;
    }

    public class ViewHolder {
        /**
         * Gives listeners that hold only the holder a path back to the adapter.
         */
        public PhoneNumberAdapter phoneAdapter = PhoneNumberAdapter.this;
        public ImageView circleImage;
        public TextView labelView;
        public TextView numberView;
        public FrameLayout removeButton;
        public LinearLayout rowWrapper;

        public ViewHolder(View v) {
            rowWrapper = v.findViewById(R.id.rowphone_wrapper);
            circleImage = v.findViewById(R.id.rowphone_circle);
            labelView = v.findViewById(R.id.rowphone_label);
            numberView = v.findViewById(R.id.rowphone_number);
            removeButton = v.findViewById(R.id.rowphone_remove_button);
        }
    }

}
