// Stand-in for the banner slider library ss.com.bannerslider (not served from Maven).
package ss.com.bannerslider.event;

public interface OnSlideClickListener {
    void onSlideClick(int position);
}
