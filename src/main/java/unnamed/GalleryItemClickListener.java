/*
 * Click handler for one gallery thumbnail. It records the thumbnail's position as selected on the
 * activity's adapter, then asks the gallery activity to show that page.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.ui.gallery.GalleryActivity;

public class GalleryItemClickListener implements View.OnClickListener {

    public final ThumbnailAdapter.ThumbnailHolder holder;
    public final int position;

    public GalleryItemClickListener(ThumbnailAdapter.ThumbnailHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The thumbnail's view must belong to the gallery screen, or the cast throws.
        GalleryActivity activity = (GalleryActivity) holder.itemView.getContext();
        activity.thumbnailAdapter.selectedPosition = position;
        GalleryActivity.selectPage(activity, position);
    }
}
