/*
 * Shows a full-screen pager of images with a horizontal thumbnail strip, opened with a url array
 * and a starting index taken from the intent. onCreate drops empty urls, shifts the start index to
 * match, stores both in the injected GalleryPresenter, and builds the pages through showImages
 * while the view is attached. selectPage keeps the pager, the strip's scroll position and the
 * thumbnail highlight on one index. On back, the presenter's current index is mapped back to the
 * caller's unfiltered position and returned with RESULT_OK.
 */
package com.syrira.apps.ui.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syrira.apps.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityComponent2;
import unnamed.AnalyticsTracker2;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.GalleryPresenter;
import unnamed.GalleryScreen;
import unnamed.GalleryView;
import unnamed.ImageFragment;
import unnamed.ImagePagerAdapter;
import unnamed.PageListener;
import unnamed.ThumbnailAdapter;
import unnamed.ThumbnailListener;

public class GalleryActivity extends BaseActivity implements GalleryView {
  public List<ImageFragment> fragments;
  /**
   * For each kept url, its index in the intent's array, so onBackPressed can report a position the
   * caller understands.
   */
  private List<Integer> originalPositions;
  public RelativeLayout errorView;
  public Toolbar toolbar;

  public ViewPager mainPager;
  public RecyclerView thumbnailList;

  public GalleryPresenter presenter;

  /**
   * Created in showImages and null until then; selectPage's catch absorbs calls made before it
   * exists.
   */
  public ThumbnailAdapter thumbnailAdapter;

  public final String tag = GalleryActivity.class.getCanonicalName();

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    presenter = ((ActivityComponent2.ProviderHolder) activityComponent)
        .getComponent().galleryPresenterProvider.get();

    setContentView(R.layout.activity_gallery);

    presenter.view = (this);

    mainPager = (ViewPager) findViewById(R.id.gallery_main_vp);
    thumbnailList = (RecyclerView) findViewById(R.id.gallery_footer_rv);
    errorView = (RelativeLayout) findViewById(R.id.gallery_failed);

    toolbar = (Toolbar) findViewById(R.id.toolbar);
    String screenName = GalleryScreen.class.getSimpleName();
    AnalyticsTracker2 tracker = this.presenter.tracker;
    if (tracker != null) {
      tracker.track(screenName);
    }

    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_gray_24dp);
    toolbar.setNavigationOnClickListener(new BackClickListener(this));

    thumbnailList.setHasFixedSize(true);
    LinearLayoutManager mLayoutManager =
        new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    thumbnailList.setLayoutManager(mLayoutManager);

    mainPager.addOnPageChangeListener(new PageListener(this));

    if (getIntent().hasExtra("banner_url") &&
        getIntent().hasExtra("banner_index")) {
      int index = getIntent().getIntExtra("banner_index", 0);
      String[] urls = getIntent().getStringArrayExtra("banner_url");

      fragments = new ArrayList<>();

      // keep only non-empty urls
      this.presenter.urls = new ArrayList<>();
      originalPositions = new ArrayList<>();
      int filteredIndex = index;
      // Example: urls ["a", "", "c"] with index 2 keep ["a", "c"], give originalPositions [0, 2],
      // and lower filteredIndex to 1 because an empty url before the start was dropped; empty urls
      // at or after the index leave it unchanged.
      for (int i = 0; i < urls.length; i++) {
        String url = urls[i];
        if (url != null && url.length() > 0) {
          this.presenter.urls.add(url);
          originalPositions.add(i);
        } else if (i < index) {
          filteredIndex--;
        }
      }
      this.presenter.index = filteredIndex;
      // Pages are built only while the presenter has a view; otherwise the pager stays empty.
      if (this.presenter.isViewAttached()) {
        ((GalleryView) this.presenter.view).showImages(this.presenter.urls, filteredIndex);
      }
    } else {
      // if arguments not available, close activity
      this.finish();
    }
  }

  @Override public void onBackPressed() {
    Intent data = new Intent();
    // Maps the filtered index back through originalPositions, so in the example above 1 returns 2;
    // an index outside the list is returned unchanged.
    int resultIndex = presenter.index;
    if (originalPositions != null && resultIndex >= 0 && resultIndex < originalPositions.size()) {
      resultIndex = originalPositions.get(resultIndex);
    }
    data.putExtra("banner_index", resultIndex);
    setResult(RESULT_OK, data);
    int index = presenter.index;
    // The result is set first, then finish runs 50 ms later through a post on a view instead of
    // through super.onBackPressed.
    errorView.postDelayed(new Runnable() {
      @Override public void run() {
        finish();
      }
    }, 50);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    this.presenter.detach();
  }

  @Override public void onStartLoading() {

  }

  @Override public void onError(String message) {
  }

  @Override public void showImages(List<String> urls, int index) {
    // An empty list returns before fragments is cleared, so the current pages and the error view
    // stay as they were.
    if (urls.size() < 1) {
      return;
    }

    fragments.clear();
    for (int i = 0; i < urls.size(); i++) {
      String url = urls.get(i);
      ImageFragment fragment = new ImageFragment();
      Bundle arguments = new Bundle();
      arguments.putInt("POSITION_ARG", i);
      arguments.putString("urlArg", url);
      fragment.setArguments(arguments);
      fragments.add(fragment);
    }

    if (fragments.size() < 1) {
      return;
    }

    errorView.setVisibility(View.GONE);

    // Every call builds a new adapter and a new set of fragments, so showing images again replaces
    // all pages.
    ImagePagerAdapter imagePagerAdapter =
        new ImagePagerAdapter(getSupportFragmentManager(), fragments);
    mainPager.setAdapter(imagePagerAdapter);

    // Thumbnail taps go through selectPage, so the pager follows the strip.
    thumbnailAdapter = new ThumbnailAdapter(index, urls, new ThumbnailListener() {
      @Override public void onClick(int position) {
        selectPage(GalleryActivity.this, position);
      }
    });

    thumbnailList.setAdapter(thumbnailAdapter);

    selectPage(this, index);
  }

  /**
   * Shows the given page and marks its thumbnail as selected.
   */
  public static void selectPage(GalleryActivity activity, int index) {
    // Any failure, such as a null thumbnail adapter before showImages has run, is printed and
    // ignored.
    try {
      activity.mainPager.setCurrentItem(index);
      activity.thumbnailList.scrollToPosition(index);
      activity.thumbnailAdapter.setSelectedPosition(index);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
