/*
 * Pages banner images in a ViewPager, built from one of two banner model lists. Each page is an
 * ImageView that shows a placeholder, loads its banner image, is tracked in a shared list and
 * placed into the container at its position. A tap on a page reports that page's index to the
 * listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v5.local.Banner;
import com.syrira.apps.data.models.response.BannerModel;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    public List<BannerModel> banners;
    public List<Banner> bannerList;
    public final List<ImageView> views;
    public IntListener listener;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
    public boolean padTop = false;

    /**
     * Only the first padTop value is read; with none passed, the field keeps false. This
     * constructor leaves bannerList null, so getCount and instantiateItem use banners.
     */
    public BannerPagerAdapter(List<BannerModel> banners, ImageView.ScaleType scaleType, IntListener listener, boolean... padTop) {
        this.banners = banners;
        this.bannerList = null;
        this.listener = listener;
        views = new ArrayList<>();
        this.scaleType = scaleType;
        if (padTop.length > 0) {
            this.padTop = padTop[0];
        }
    }

    /**
     * Leaves banners null, so every list lookup falls through to bannerList.
     */
    public BannerPagerAdapter(List<Banner> banners, ImageView.ScaleType scaleType, IntListener listener) {
        this.banners = null;
        this.bannerList = banners;
        views = new ArrayList<>();
        this.scaleType = scaleType;
        this.listener = listener;
        padTop = false;
    }

    @Override
    public int getCount() {
        // banners wins when both are set; with neither set the pager has no pages.
        if (banners != null) {
            return banners.size();
        } else if (bannerList != null) {
            return bannerList.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object _object) {
        return view == _object;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, final int position) {
        // Reuse the child already at this position when it is an ImageView
        ImageView imageView;
        if (collection.getChildAt(position) instanceof ImageView) {
            imageView = (ImageView) collection.getChildAt(position);
        } else {
            imageView = (ImageView) AppUtils2
                    .inflate(collection, R.layout.fragment_imageview, collection, false);
        }

        // Adds 56 dp of top padding, converted to pixels for this context.
        if (padTop) {
            imageView.setPadding(0, AppUtils.dpToPx(56.0F, collection.getContext()), 0, 0);
        }

        imageView.setAdjustViewBounds(false);
        imageView.setScaleType(scaleType);
        // The placeholder stays until the loader replaces it with the banner image.
        imageView.setImageResource(R.drawable.img_placeholder_mobile);

        if (banners != null) {
            ImageLoader.load(imageView, banners.get(position).src, ImageOptions.DEFAULT);
        } else if (bannerList != null) {
            ImageLoader.load(imageView, bannerList.get(position).getImage(), ImageOptions.DEFAULT);
        }

        // Locked so the list is not changed concurrently. A non-null slot at position is replaced,
        // and a null slot gets an insert that shifts later entries up. When the list is shorter,
        // the view is appended at its end, so its index need not match position when pages are
        // built out of order.
        synchronized (views) {
            if (views.size() > position) {
                if (views.get(position) != null) {
                    views.set(position, imageView);
                } else {
                    views.add(position, imageView);
                }
            } else views.add(imageView);
        }

        // Swaps the child at position for the new view; if removal or insertion throws, the view
        // is appended at the end instead. When the container has no more children than position,
        // the view is appended.
        if (collection.getChildCount() > position) {
            if (collection.getChildAt(position) != null) {
                try {
                    collection.removeViewAt(position);
                    collection.addView(imageView, position);
                } catch (Exception e) {
                    collection.addView(imageView);
                }
            }
        } else {
            collection.addView(imageView);
        }

        // The click reports the position captured when the page was built.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onValue(position);
            }
        });
        return imageView;
    }

    /**
     * Pages are not removed here, so their views stay in both the container and the views list.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
