// Stand-in for the banner slider library ss.com.bannerslider (not served from Maven): a horizontal
// paging list of image slides with a row of indicator dots (d) and automatic advance every
// interval ms, back to the first slide after the last. Members are the ones the app calls. Paging and reporting
// the snapped page is the project's copy of the library's snap helper (unnamed.BannerSnapHelper).
package ss.com.bannerslider;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.event.OnSlideClickListener;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;
import unnamed.BannerSnapHelper;

public class Slider extends FrameLayout {
    /** Slider settings; a: hide the indicator dots (the app sets it false and shows them). */
    public static class Config {
        public boolean a;
    }

    private static ImageLoadingService imageLoadingService;

    public final Config g = new Config();
    /** The indicator dots. */
    public LinearLayout d;
    public final RecyclerView recyclerView;
    public final Slider$b snapListener = new Slider$b(this);

    private SliderAdapter sliderAdapter;
    private OnSlideClickListener onSlideClickListener;
    private int interval;
    private int selectedSlide;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (sliderAdapter == null || sliderAdapter.getItemCount() == 0) {
                return;
            }
            int next = selectedSlide + 1;
            if (next >= sliderAdapter.getItemCount()) {
                next = 0;
            }
            setSelectedSlide(next);
            if (interval > 0) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new BannerSnapHelper(snapListener).attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        d = new LinearLayout(context);
        d.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(d, params);
    }

    public static void init(ImageLoadingService service) {
        imageLoadingService = service;
    }

    public static ImageLoadingService getImageLoadingService() {
        return imageLoadingService;
    }

    public void setAdapter(SliderAdapter adapter) {
        this.sliderAdapter = adapter;
        recyclerView.setAdapter(new SlideRecyclerAdapter());
        buildIndicators();
        selectedSlide = 0;
        updateIndicators();
    }

    public void setInterval(int interval) {
        this.interval = interval;
        handler.removeCallbacks(advance);
        if (interval > 0) {
            handler.postDelayed(advance, interval);
        }
    }

    public void setOnSlideClickListener(OnSlideClickListener listener) {
        this.onSlideClickListener = listener;
    }

    public void setSelectedSlide(int position) {
        if (sliderAdapter == null || position < 0 || position >= sliderAdapter.getItemCount()) {
            return;
        }
        recyclerView.smoothScrollToPosition(position);
        d(position);
    }

    /** Called when the list snapped to {@code position}: marks that slide's dot. */
    public void d(int position) {
        selectedSlide = position;
        updateIndicators();
    }

    private void buildIndicators() {
        d.removeAllViews();
        int count = sliderAdapter == null ? 0 : sliderAdapter.getItemCount();
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size / 2, size / 2, size / 2);
            d.addView(dot, lp);
        }
    }

    private void updateIndicators() {
        for (int i = 0; i < d.getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) d.getChildAt(i).getBackground();
            shape.setColor(i == selectedSlide ? 0xFFFFFFFF : 0x88FFFFFF);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private class SlideRecyclerAdapter extends RecyclerView.Adapter<ImageSlideViewHolder> {
        @NonNull
        @Override
        public ImageSlideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ImageSlideViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull final ImageSlideViewHolder holder, int position) {
            sliderAdapter.onBindImageSlide(position, holder);
            holder.itemView.setOnClickListener(v -> {
                if (onSlideClickListener != null) {
                    onSlideClickListener.onSlideClick(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return sliderAdapter == null ? 0 : sliderAdapter.getItemCount();
        }
    }
}
