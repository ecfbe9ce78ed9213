package com.syrira.apps.ui.pickAddress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.syrira.apps.R;

import unnamed.AddressListFragment;
import unnamed.BaseActivity;
import unnamed.PickAddressClickListener;

/**
 * Picks a shipping address for the checkout: the customer's address list (AddressListFragment)
 * in selection mode, the current one ("activeAddressId") marked. A picked address answers
 * RESULT_OK with "selectedAddressId" (and the "deliveryNo" it was asked for, see PopupDialog). A
 * new address can be added (request 10); the list loads again when the screen returns.
 */
public class PickAddressActivity extends BaseActivity {

    public String deliveryNo;
    public long activeAddressId;
    public Toolbar toolbar;
    public FrameLayout loadingView;
    public LinearLayout addAddressButton;
    public AddressListFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_address);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        loadingView = (FrameLayout) findViewById(R.id.pick_address_loading);
        addAddressButton = (LinearLayout) findViewById(R.id.pick_address_add);

        toolbar.setTitle(R.string.pilih_alamat);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Intent intent = getIntent();
        deliveryNo = intent.getStringExtra("deliveryNo");
        activeAddressId = intent.getLongExtra("activeAddressId", -1L);

        addAddressButton.setOnClickListener(new PickAddressClickListener(this));
        loadingView.setVisibility(View.GONE);

        fragment = new AddressListFragment();
        // In selection mode a tapped address is returned; the list's own add button is replaced
        // by this screen's.
        fragment.selectionMode = intent.getIntExtra("ACCOUNT_SELECTED_PAGE", 1);
        fragment.hideAddButton = true;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.pick_address_container, fragment)
                .commitNow();
        if (fragment.adapter != null) {
            fragment.adapter.selectedAddressId = (int) activeAddressId;
        }
    }
}
