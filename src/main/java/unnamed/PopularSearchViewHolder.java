/*
 * Row holder for the popular-search list. It looks up its text view once at construction so
 * binding can set text without searching again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;

public class PopularSearchViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public PopularSearchViewHolder(View view) {
        super(view);
        textView = (TextView) view.findViewById(R.id.popularsearch_row_text);
    }
}
