package unnamed;

import android.view.View;

import com.syrira.apps.ui.gallery.GalleryActivity;

public class GalleryItemClickListener implements View.OnClickListener {

    public final GalleryAdapter.GalleryItemHolder holder;
    public final int position;

    public GalleryItemClickListener(GalleryAdapter.GalleryItemHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's host must be a ThumbnailListener, or the cast throws.
        GalleryActivity activity = ((GalleryActivity.ThumbnailListener) holder.adapter.host).this$0;
        // The selection is recorded on the thumbnail adapter before the activity switches image.
        activity.thumbnailAdapter.selectedPosition = position;
        GalleryActivity.selectImage(activity, position);
    }
}
