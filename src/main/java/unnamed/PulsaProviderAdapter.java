/*
 * Adapts a list of providers to a dropdown-style widget with two row kinds. Position 0 is always a
 * label row that ignores its list entry, and later positions show the provider's image. getView
 * and getDropDownView share that choice; the dropdown also fixes each row to 80 by 40 dp. Each
 * call inflates a fresh view and ignores the recycled one passed in.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v2.PulsaProviderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This class has implementation of base adapter, will set data to view
 */
public class PulsaProviderAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list itself; a null argument
     * makes getCount throw.
     */
    public List<PulsaProviderModel> providers = new ArrayList<>();

    public PulsaProviderAdapter(List<PulsaProviderModel> providers){
        this.providers = providers;
    }

    @Override
    public int getCount() {
        return providers.size();
    }

    @Override
    public Object getItem(int position) {
        return providers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids change when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // With four providers, row 0 is the label row and rows 1 to 3 load the images of entries 1
        // to 3; entry 0 is never drawn.
        if(position > 0){
            // Inflated with no parent, so the root's layout params from XML are not applied.
            view = inflater.inflate(R.layout.layout_image_row_list, null, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageholder);

            PulsaProviderModel data = providers.get(position);

            // A null entry or a null or empty image leaves the image view as the layout defines
            // it.
            if (data != null && data.getImage() != null && data.getImage().length() > 0) {
                ImageLoader.load(imageView, data.getImage(), ImageOptions.DEFAULT);
            }
        }
        else if(position == 0){
            view = inflater.inflate(R.layout.layout_imagelabel_row_list, null, false);
        }


        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        Context context = viewGroup.getContext();
        if(position > 0){
            view = inflater.inflate(R.layout.layout_image_row_list, null, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageholder);
            // Sizes the image to 80 by 40 dp, converted to pixels for this context.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(AppUtils.dpToPx(80.0F, context), AppUtils.dpToPx(40.0F, context));
            imageView.setLayoutParams(lp);

            PulsaProviderModel data = providers.get(position);

            if (data != null && data.getImage() != null && data.getImage().length() > 0) {
                ImageLoader.load(imageView, data.getImage(), ImageOptions.DEFAULT);
            }
        }
        else if(position == 0){
            view = inflater.inflate(R.layout.layout_imagelabel_row_list, null, false);
            // The label layout must hold a TextView with id text; it gets the same 80 by 40 dp
            // size as the image rows.
            TextView textView = (TextView) view.findViewById(R.id.text);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(AppUtils.dpToPx(80.0F, context), AppUtils.dpToPx(40.0F, context));
            textView.setLayoutParams(lp);
        }


        return view;
    }

}
