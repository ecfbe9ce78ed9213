package unnamed;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.data.models.search.FacetResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of one facet (e.g. the brands), each a check box with its count; a tapped value is
 * toggled through FacetResultClickListener, which tells callback's fragment.
 */
public class FacetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<FacetResult> results;
    public Object callback;

    public FacetAdapter(List<FacetResult> results, Object callback) {
        this.results = results == null ? new ArrayList<FacetResult>() : results;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox box = new CheckBox(parent.getContext());
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.setMinHeight(AppUtils.dpToPx(48f, parent.getContext()));
        return new FacetBinding(box);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FacetBinding) holder).bind(results.get(position));
    }

    public class FacetBinding extends RecyclerView.ViewHolder {
        public final FacetAdapter facetAdapter = FacetAdapter.this;
        public final CheckBox checkBox;

        public FacetBinding(CheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }

        public void bind(FacetResult result) {
            checkBox.setText(result.getValue() + " (" + result.getCount() + ")");
            checkBox.setChecked(result.isSelected());
            checkBox.setOnClickListener(new FacetResultClickListener(this, result));
        }
    }
}
