package com.syrira.apps.ui.officialStores;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.v5.local.OfficialStore;
import com.syrira.apps.data.models.v5.remote.GetHomeResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerAdapter;
import unnamed.BaseActivity;
import unnamed.DeepLinkRouter;
import unnamed.HomeDataCallback;
import unnamed.OfficialStoresPanelListener;

/**
 * All official stores of the home page, as a grid of store logos; a tapped store opens its deep
 * link. A side menu (the sliding pane) lists the store names and jumps the grid to the one picked;
 * while it slides, the content and the menu are shaded in turn (OfficialStoresPanelListener).
 */
public class OfficialStoresActivity extends BaseActivity {

    public SlidingPaneLayout slidingPane;
    public View menuLayout;
    public View menuShade;
    public View contentShade;
    public ListView menuList;
    public RecyclerView storeGrid;
    public ProgressBar loadingBar;
    public TextView emptyText;
    public BannerAdapter storeAdapter;
    public final List<OfficialStore> stores = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_stores);
        slidingPane = (SlidingPaneLayout) findViewById(R.id.official_stores_pane);
        menuLayout = findViewById(R.id.official_stores_menu_wp);
        menuShade = findViewById(R.id.official_stores_menu_shade);
        contentShade = findViewById(R.id.official_stores_content_shade);
        menuList = (ListView) findViewById(R.id.official_stores_menu_lv);
        storeGrid = (RecyclerView) findViewById(R.id.official_stores_rv);
        loadingBar = (ProgressBar) findViewById(R.id.official_stores_loading);
        emptyText = (TextView) findViewById(R.id.official_stores_empty_tv);
        findViewById(R.id.official_stores_back_button).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.official_stores_menu_button).setOnClickListener(v -> {
            if (slidingPane.isOpen()) slidingPane.closePane();
            else slidingPane.openPane();
        });

        slidingPane.setPanelSlideListener(new OfficialStoresPanelListener(this));

        storeAdapter = new BannerAdapter((position, store) -> {
            if (store.getDeeplink() != null && !store.getDeeplink().isEmpty()) {
                DeepLinkRouter.route(this, store.getDeeplink());
            }
        });
        storeAdapter.layoutType = 3;
        storeGrid.setLayoutManager(new GridLayoutManager(this, 3));
        storeGrid.setAdapter(storeAdapter);
        menuList.setOnItemClickListener((parent, view, position, id) -> {
            storeGrid.scrollToPosition(position);
            slidingPane.closePane();
        });

        loadStores();
    }

    public final void loadStores() {
        loadingBar.setVisibility(View.VISIBLE);
        Syrira.getInstance().getHomeController().getHome(this, new HomeDataCallback<GetHomeResponse>() {
            @Override
            public void onResponse(GetHomeResponse response) {
                stores.clear();
                if (response != null && response.getOfficialStores() != null) {
                    stores.addAll(response.getOfficialStores());
                }
                showStores();
            }

            @Override
            public void onError(int code, String message) {
                showStores();
            }

            @Override
            public void onDone() {
                if (!isFinishing()) loadingBar.setVisibility(View.GONE);
            }
        });
    }

    public final void showStores() {
        if (isFinishing()) return;
        storeAdapter.items.clear();
        storeAdapter.items.addAll(stores);
        storeAdapter.notifyDataSetChanged();
        List<String> names = new ArrayList<>();
        for (OfficialStore store : stores) names.add(store.getName() == null ? "" : store.getName());
        menuList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        emptyText.setVisibility(stores.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (slidingPane != null && slidingPane.isOpen()) {
            slidingPane.closePane();
            return;
        }
        super.onBackPressed();
    }
}
