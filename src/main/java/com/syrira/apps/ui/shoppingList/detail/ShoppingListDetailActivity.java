package com.syrira.apps.ui.shoppingList.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.ReturnBody;
import com.syrira.apps.data.models.shoppinglist.ShoppingList;
import com.syrira.apps.data.models.shoppinglist.ShoppingListItem;
import com.syrira.apps.data.models.shoppinglist.ShoppingListItemDelete;
import com.syrira.apps.data.models.shoppinglist.ShoppingListUpdate;
import com.syrira.apps.data.models.shoppinglist.ShoppingListsResponse;
import com.syrira.apps.data.remote.controller.ShoppingListController;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CheckoutNavigator;
import unnamed.ErrorBodyParser;
import unnamed.SessionManager;
import unnamed.ShoppingListAdapter;

/**
 * The items of one shopping list (extra "shoppinglist_id"): each with its price, quantity and
 * line total; in an editable list a quantity change or a delete is saved and the list, with the
 * shop's subtotal, is loaded again. A tapped item opens its product.
 */
public class ShoppingListDetailActivity extends BaseActivity implements ShoppingListController.ShoppingListsCallback,
        ShoppingListController.ShoppingListDeleteCallback, ShoppingListAdapter.Listener {

    public static final int REQUEST_LOGIN = 1002;

    public int listId;
    public double subtotal;
    public Toolbar toolbar;
    public RecyclerView itemList;
    public ProgressBar loadingBar;
    public TextView emptyText;
    public TextView subtotalText;
    public ShoppingListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_list_detail);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        itemList = (RecyclerView) findViewById(R.id.shopping_list_detail_recycler);
        loadingBar = (ProgressBar) findViewById(R.id.shopping_list_detail_loading);
        emptyText = (TextView) findViewById(R.id.shopping_list_detail_empty);
        subtotalText = (TextView) findViewById(R.id.shopping_list_detail_subtotal);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        adapter = new ShoppingListAdapter(this);
        itemList.setLayoutManager(new LinearLayoutManager(this));
        itemList.setAdapter(adapter);

        try {
            listId = Integer.parseInt(getIntent().getStringExtra("shoppinglist_id"));
        } catch (NumberFormatException | NullPointerException e) {
            finish();
            return;
        }
        // A list link opened while signed out (a reminder) asks for the sign-in, as the lists screen does.
        if (refreshLoginState()) {
            loadList();
        } else if (savedInstanceState == null) {   // rebuilt after a turn, the sign-in it opened is still on top
            CheckoutNavigator.openAuthPage(this, REQUEST_LOGIN, 0);
        }
    }

    public void loadList() {
        loadingBar.setVisibility(View.VISIBLE);
        Syrira.getInstance().getShoppingListController().getShoppingListDetail(SessionManager.getEmail(), listId, this);
    }

    public void showSubtotal() {
        subtotalText.setText("Rp " + AppUtils.formatDouble(subtotal));
    }

    @Override
    public void onResponseSuccessful(ShoppingListsResponse response) {
        if (response == null || response.getShoppingLists() == null || response.getShoppingLists().isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            return;
        }
        ShoppingList list = response.getShoppingLists().get(0);
        toolbar.setTitle(list.getTitle());
        adapter.shoppingList = list;
        adapter.notifyDataSetChanged();
        subtotal = list.getSubtotal();
        showSubtotal();
        emptyText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onQuantityChanged(ShoppingListItem item) {
        ShoppingListUpdate update = new ShoppingListUpdate();
        update.listId = listId;
        update.productId = item.getProductId();
        update.qtyList = item.getQtyList();
        update.email = SessionManager.getEmail();
        Syrira.getInstance().getShoppingListController().updateShoppingListItem(update, this);
    }

    @Override
    public void onDeleteItem(ShoppingListItem item) {
        ShoppingListItemDelete delete = new ShoppingListItemDelete();
        delete.getItemId().add(item.getItemId());
        delete.setEmail(SessionManager.getEmail());
        Syrira.getInstance().getShoppingListController().deleteShoppingListItem(delete, this);
    }

    /** A change was saved on the shop: the list and its subtotal are read again from its answer. */
    @Override
    public void onResponseSuccessful(ReturnBody response) {
        Syrira.getInstance().getShoppingListController().refetchShoppingList(SessionManager.getEmail(), listId, this);
    }

    @Override
    public void onTotalChanged(int oldQty, int newQty, double oldTotal, double newTotal) {
        // the subtotal is the shop's (tier prices included), shown once the change is saved
    }

    @Override
    public void showItemDetail(int itemId, boolean editable) {
        for (Object o : adapter.getItems()) {
            ShoppingListItem item = (ShoppingListItem) o;
            if (item.getItemId() == itemId) {
                CheckoutNavigator.openProductDetail(this, String.valueOf(item.getProductId()), item.getQtyList(), "Shopping List");
                return;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == RESULT_OK && refreshLoginState()) {
                loadList();
            } else {
                finish();
            }
            return;
        }
        CheckoutNavigator.handleActivityResult(this, requestCode, resultCode, data);
        // The product page opened from a row may have changed this list.
        if (!isFinishing()) loadList();
    }

    @Override
    public void onResponseNotSuccessful(String errorBody) {
        String message = ErrorBodyParser.message(errorBody);
        AppUtils.showShortToast(this, message != null ? message : getString(R.string.problem_with_server));
    }

    @Override
    public void onDone() {
        loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Throwable t) {
        AppUtils.showShortToast(this, getString(R.string.problem_with_server));
    }

    @Override
    public void onNullResponse() {
        AppUtils.showShortToast(this, getString(R.string.problem_with_server));
    }

    @Override
    public void onNetNotConnected() {
        AppUtils.showShortToast(this, getString(R.string.no_inet_connection));
    }
}
