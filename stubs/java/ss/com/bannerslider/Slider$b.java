// Stand-in for the banner slider library ss.com.bannerslider (not served from Maven): the slider's
// page-snap listener; the app's snap helper tells the slider (this$0) the page it snapped to.
package ss.com.bannerslider;

public class Slider$b {
    public final Slider this$0;

    public Slider$b(Slider slider) {
        this.this$0 = slider;
    }
}
