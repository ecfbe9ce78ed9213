package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-app browser's "pick a picture" menu: a dialog listing the choices of R.array.image_picker
 * (take a photo, choose from the gallery). A tap on a choice goes to menuListener with its index
 * and closes the menu; closing it without a choice goes to dismissListener.
 */
public class ImagePickerDialog extends Dialog {

    public static class Builder {
        public final Context context;
        public List<CharSequence> items = new ArrayList<>();
        public DialogInterface.OnClickListener menuListener;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnCancelListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public ImagePickerDialog(final Builder builder) {
        super(builder.context);
        ListView list = new ListView(builder.context);
        list.setAdapter(new ArrayAdapter<>(builder.context, android.R.layout.simple_list_item_1, builder.items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (builder.menuListener != null) {
                    builder.menuListener.onClick(ImagePickerDialog.this, position);
                }
            }
        });
        setContentView(list);
        setCancelable(true);
        setOnCancelListener(builder.dismissListener);
    }
}
