package com.syrira.apps.ui.searchFilter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.syrira.apps.R;
import com.syrira.apps.data.models.search.Category;
import com.syrira.apps.data.models.search.Facet;
import com.syrira.apps.data.models.search.FacetResult;
import com.syrira.apps.data.models.search.Stat;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ApplicationComponentImpl;
import unnamed.BaseActivity;
import unnamed.FacetDetailFragment;
import unnamed.FilterClickListener;
import unnamed.FilterView;
import unnamed.PriceFilterPresenter;
import unnamed.ResetFilterClickListener;

/**
 * The filter screen of a result list: categories (search only), price range and the facets (e.g.
 * brands) with their values. Extras in: "categories", "selected_categories", "stat",
 * "selected_stat", "facet", "selected_facets". Applying answers RESULT_OK with
 * "selected_categories", "selected_stat" and "selected_facets".
 */
public class FilterActivity extends BaseActivity implements FilterView {

    public PriceFilterPresenter presenter;

    public ArrayList<Category> categories;
    public ArrayList<Facet> facets;
    /** The facets with picked values. */
    public List<Facet> selectedFacets;
    /** The picked facets again, as reset clears them. */
    public ArrayList selectedFilters;
    /** The ids of the checked categories. */
    public ArrayList<String> checkedFilters;
    /** The full price range of the results, and the one picked. */
    public Stat defaultStat;
    public Stat selectedStat;

    public Toolbar toolbar;
    public LinearLayout categoryWrapper;
    public LinearLayout categoryList;
    public LinearLayout priceWrapper;
    public EditText minPriceText;
    public EditText maxPriceText;
    public LinearLayout facetList;
    public FrameLayout facetDetailContainer;
    public TextView resetButton;
    public Button applyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A facet list open before a turn comes back without its facet: the filter opens on its list.
        if (savedInstanceState != null) getSupportFragmentManager().popBackStackImmediate("facet", androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        setContentView(R.layout.activity_filter);
        presenter = ((ApplicationComponentImpl.ActivityComponentImpl) activityComponent).applicationComponent.priceFilterPresenterProvider.get();
        presenter.attachView(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        categoryWrapper = (LinearLayout) findViewById(R.id.filter_category_wrapper);
        categoryList = (LinearLayout) findViewById(R.id.filter_category_list);
        priceWrapper = (LinearLayout) findViewById(R.id.filter_price_wrapper);
        minPriceText = (EditText) findViewById(R.id.filter_price_min);
        maxPriceText = (EditText) findViewById(R.id.filter_price_max);
        facetList = (LinearLayout) findViewById(R.id.filter_facet_list);
        facetDetailContainer = (FrameLayout) findViewById(R.id.filter_facet_detail);
        resetButton = (TextView) findViewById(R.id.filter_reset);
        applyButton = (Button) findViewById(R.id.filter_apply);

        toolbar.setTitle("Filter");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Intent intent = getIntent();
        categories = intent.getParcelableArrayListExtra("categories");
        ArrayList<String> selectedCategories = intent.getStringArrayListExtra("selected_categories");
        checkedFilters = selectedCategories != null ? new ArrayList<>(selectedCategories) : new ArrayList<String>();
        defaultStat = intent.getParcelableExtra("stat");
        Stat picked = intent.getParcelableExtra("selected_stat");
        selectedStat = picked != null ? picked
                : defaultStat != null ? new Stat(defaultStat.getStatsLabel(), defaultStat.getMinStats(), defaultStat.getMaxStats()) : null;
        facets = intent.getParcelableArrayListExtra("facet");
        if (facets == null) {
            facets = new ArrayList<>();
        }
        List<Facet> previous = intent.getParcelableArrayListExtra("selected_facets");
        selectedFacets = new ArrayList<>();
        // The values picked before are marked on the facets shown, which then stand for them.
        for (Facet facet : facets) {
            Facet before = null;
            if (previous != null) {
                for (Facet p : previous) {
                    if (p.getLabel() != null && p.getLabel().equalsIgnoreCase(facet.getLabel())) {
                        before = p;
                    }
                }
            }
            if (before != null && facet.getFacetResults() != null) {
                List<String> values = before.getSelectedFacetResult();
                for (FacetResult result : facet.getFacetResults()) {
                    result.setSelected(values.contains(result.getValue()));
                }
            }
            if (facet.hasSelectedFacetResult()) {
                selectedFacets.add(facet);
            }
        }

        // The picked facets are what reset clears.
        selectedFilters = (ArrayList) selectedFacets;
        resetButton.setOnClickListener(new ResetFilterClickListener(this));
        applyButton.setOnClickListener(new FilterClickListener(this));
        refreshFilterViews(this);
    }

    public ArrayList<String> getCheckedFilters() {
        return checkedFilters;
    }

    /** Draws the categories, the price range and the facets as they stand. */
    public static void refreshFilterViews(final FilterActivity activity) {
        activity.categoryList.removeAllViews();
        boolean hasCategories = activity.categories != null && !activity.categories.isEmpty();
        activity.categoryWrapper.setVisibility(hasCategories ? View.VISIBLE : View.GONE);
        if (hasCategories) {
            for (final Category category : activity.categories) {
                CheckBox box = new CheckBox(activity);
                box.setText(category.getName() + " (" + category.getCount() + ")");
                box.setChecked(activity.checkedFilters.contains(category.getId()));
                box.setOnCheckedChangeListener((button, checked) -> {
                    activity.checkedFilters.remove(category.getId());
                    if (checked) {
                        activity.checkedFilters.add(category.getId());
                    }
                });
                activity.categoryList.addView(box);
            }
        }

        activity.priceWrapper.setVisibility(activity.selectedStat != null ? View.VISIBLE : View.GONE);
        if (activity.selectedStat != null) {
            activity.minPriceText.setText(String.valueOf((long) activity.selectedStat.getMinStats()));
            activity.maxPriceText.setText(String.valueOf((long) activity.selectedStat.getMaxStats()));
        }

        // A reset clears the picked facet values too.
        if (activity.selectedFacets.isEmpty()) {
            for (Facet facet : activity.facets) {
                if (facet.getFacetResults() != null) {
                    for (FacetResult result : facet.getFacetResults()) {
                        result.setSelected(false);
                    }
                }
            }
        }
        Fragment open = activity.getSupportFragmentManager().findFragmentById(R.id.filter_facet_detail);
        if (open instanceof FacetDetailFragment && ((FacetDetailFragment) open).resultAdapter != null) {
            ((FacetDetailFragment) open).resultAdapter.notifyDataSetChanged();   // an open value list shows the reset too
        }
        activity.facetList.removeAllViews();
        for (final Facet facet : activity.facets) {
            TextView row = new TextView(activity);
            row.setPadding(32, 32, 32, 32);
            row.setMinHeight(AppUtils.dpToPx(48f, activity));
            row.setGravity(android.view.Gravity.CENTER_VERTICAL);
            row.setTextColor(0xFF212121);
            List<String> picked = facet.getSelectedFacetResult();
            row.setText(picked.isEmpty() ? facet.getLabel() : facet.getLabel() + ": " + android.text.TextUtils.join(", ", picked));
            row.setOnClickListener(v -> activity.openFacet(facet));
            activity.facetList.addView(row);
        }
    }

    /** Shows the values of a facet over the list; back returns to the list. */
    public void openFacet(Facet facet) {
        facetDetailContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.filter_facet_detail, FacetDetailFragment.newInstance(facet, this))
                .addToBackStack("facet")
                .commit();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            facetDetailContainer.setVisibility(View.GONE);
            refreshFilterViews(this);
            return;
        }
        super.onBackPressed();
    }

    /** A facet value was picked or unpicked. */
    public void onFacetSelectionChanged(boolean hasSelectedFacetResult) {
        refreshFilterViews(this);
    }

    @Override
    public void onSelectedFacetsChanged(List<Facet> selectedFacets) {
        this.selectedFacets = selectedFacets;
        this.selectedFilters = (ArrayList) selectedFacets;
    }

    /** Applies the filters: the picks go back to the list screen. */
    public static void handleFilterClick(FilterActivity activity) {
        Intent data = new Intent();
        data.putStringArrayListExtra("selected_categories", activity.checkedFilters);
        if (activity.selectedStat != null) {
            activity.selectedStat.setMinStats(parsePrice(activity.minPriceText.getText().toString(), activity.selectedStat.getMinStats()));
            activity.selectedStat.setMaxStats(parsePrice(activity.maxPriceText.getText().toString(), activity.selectedStat.getMaxStats()));
            data.putExtra("selected_stat", activity.selectedStat);
        }
        data.putParcelableArrayListExtra("selected_facets", new ArrayList<>(activity.selectedFacets));
        activity.setResult(RESULT_OK, data);
        activity.finish();
    }

    public static double parsePrice(String text, double fallback) {
        try {
            return Double.parseDouble(text.replace(".", "").replace(",", "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
