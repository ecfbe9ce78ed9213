package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;

import java.util.List;

/**
 * The thumbnail strip under the gallery: one small image per url, the one on screen marked as
 * selected. A tapped thumbnail is passed to the listener.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailHolder> {

    public int selectedPosition;
    public final List<String> urls;
    public final ThumbnailListener listener;

    public ThumbnailAdapter(int selectedPosition, List<String> urls, ThumbnailListener listener) {
        this.selectedPosition = selectedPosition;
        this.urls = urls;
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbnailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery_thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder holder, int position) {
        ImageLoader.load(holder.image, urls.get(position), null);
        holder.frame.setSelected(position == selectedPosition);
        holder.frame.setAlpha(position == selectedPosition ? 1f : 0.5f);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onClick(holder.getAdapterPosition());
        });
    }

    public static class ThumbnailHolder extends RecyclerView.ViewHolder {
        public final View frame;
        public final ImageView image;

        public ThumbnailHolder(View itemView) {
            super(itemView);
            frame = itemView.findViewById(R.id.gallery_thumbnail_frame);
            image = (ImageView) itemView.findViewById(R.id.gallery_thumbnail_iv);
        }
    }
}
