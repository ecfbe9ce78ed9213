package com.syrira.apps.ui.o2o.menu;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v2.O2OMenuModel;

import unnamed.BaseActivity;
import unnamed.O2OMenuAdapter;
import unnamed.O2OMenuView;

/**
 * The store-staff (O2O) menu: receive goods, hand goods over, and the reports; a tapped entry
 * opens its screen (O2OMenuClickListener).
 */
public class O2OMenuActivity extends BaseActivity implements O2OMenuView {

    public Toolbar toolbar;
    public RecyclerView menuRecycler;
    public O2OMenuAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o2o_menu);

        toolbar = findViewById(R.id.toolbar);
        menuRecycler = findViewById(R.id.o2o_menu_recycler);

        toolbar.setNavigationIcon(R.drawable.ic_gen_arrow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.o2o_menu_title));
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        adapter = new O2OMenuAdapter(getLayoutInflater(), this);
        adapter.items.add(new O2OMenuModel(O2OMenuModel.MENU_TERIMA));
        adapter.items.add(new O2OMenuModel(O2OMenuModel.MENU_PENYERAHAN));
        adapter.items.add(new O2OMenuModel(O2OMenuModel.MENU_LAPORAN));

        menuRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        menuRecycler.setAdapter(adapter);
    }
}
