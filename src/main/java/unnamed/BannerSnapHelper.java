/*
 * Snaps a RecyclerView one page at a time, as PagerSnapHelper does, and reports each change of
 * snapped page to the slider whose listener is passed in as callback. currentPosition holds the
 * last page reported.
 */
package unnamed;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import ss.com.bannerslider.Slider$b;

public class BannerSnapHelper extends PagerSnapHelper {
  public SnapCallback callback;
  public int currentPosition;

  public BannerSnapHelper(SnapCallback callback) {
    this.callback = callback;
  }

  @Override
  public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
    int pos = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
    // A page is reported only if it is a real position inside the item count and differs from the
    // last one. For example, a fling that settles back on page 3 while currentPosition is 3
    // returns 3 and reports nothing.
    if (pos != RecyclerView.NO_POSITION && currentPosition != pos && pos < layoutManager.getItemCount()) {
      // the callback is the slider's inner listener; notify its slider directly
      ((Slider$b) callback).this$0.d(pos);
      currentPosition = pos;
    }
    return pos;
  }

  public interface SnapCallback {
  }
}
