// Stand-in for the banner slider library ss.com.bannerslider (not served from Maven): the slider's
// page-snap listener, handed to the project's copy of the library's snap helper
// (unnamed.BannerSnapHelper), which tells the slider (this$0) the page it snapped to.
package ss.com.bannerslider;

import unnamed.BannerSnapHelper;

public class Slider$b implements BannerSnapHelper.SnapCallback {
    public final Slider this$0;

    public Slider$b(Slider slider) {
        this.this$0 = slider;
    }
}
