package com.syrira.apps.ui.shoppingList.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.ReturnBody;
import com.syrira.apps.data.models.shoppinglist.ShoppingList;
import com.syrira.apps.data.models.shoppinglist.ShoppingListDelete;
import com.syrira.apps.data.models.shoppinglist.ShoppingListsResponse;
import com.syrira.apps.data.remote.controller.ShoppingListController;
import com.syrira.apps.ui.shoppingList.add.ShoppingListAddActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CheckoutNavigator;
import unnamed.ErrorBodyParser;
import unnamed.SessionManager;

/**
 * The customer's shopping lists: each with its number of items and subtotal; a tapped list opens
 * its items, its delete button deletes it, "add" makes a new list. A customer who is not signed in
 * is asked to sign in first.
 */
public class ShoppingListActivity extends BaseActivity implements ShoppingListController.ShoppingListsCallback, ShoppingListController.ShoppingListDeleteCallback {

    public static final int REQUEST_LOGIN = 1002;
    public static final int REQUEST_ADD = 1003;

    public Toolbar toolbar;
    public RecyclerView listView;
    public ProgressBar loadingBar;
    public TextView emptyText;
    public Button addButton;
    public final List<ShoppingList> lists = new ArrayList<>();
    public ListsAdapter adapter;
    /** The page of lists asked for last; the shop answers 50 a page. */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        listView = (RecyclerView) findViewById(R.id.shopping_list_recycler);
        loadingBar = (ProgressBar) findViewById(R.id.shopping_list_loading);
        emptyText = (TextView) findViewById(R.id.shopping_list_empty);
        addButton = (Button) findViewById(R.id.shopping_list_add);

        toolbar.setTitle("Shopping List");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        adapter = new ListsAdapter();
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        addButton.setOnClickListener(v -> startActivityForResult(new Intent(this, ShoppingListAddActivity.class), REQUEST_ADD));

        if (refreshLoginState()) {
            loadLists();
        } else if (savedInstanceState == null) {   // rebuilt after a turn, the sign-in it opened is still on top
            CheckoutNavigator.openAuthPage(this, REQUEST_LOGIN, 0);
        }
    }

    public void loadLists() {
        loadingBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        page = 1;
        Syrira.getInstance().getShoppingListController().getShoppingList(SessionManager.getEmail(), page, 50, true, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == RESULT_OK && refreshLoginState()) {
                loadLists();
            } else {
                finish();
            }
        } else if (requestCode == REQUEST_ADD) {
            if (resultCode == RESULT_OK) {
                loadLists();
            }
        } else {
            CheckoutNavigator.handleActivityResult(this, requestCode, resultCode, data);
            loadLists();
        }
    }

    @Override
    public void onResponseSuccessful(ShoppingListsResponse response) {
        if (page == 1) {
            lists.clear();
        }
        if (response != null && response.getShoppingLists() != null) {
            lists.addAll(response.getShoppingLists());
            // The next page follows until the shop's count of lists is shown.
            if (!response.getShoppingLists().isEmpty() && lists.size() < response.getTotalList()) {
                Syrira.getInstance().getShoppingListController().getShoppingList(SessionManager.getEmail(), ++page, 50, true, this);
            }
        }
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(lists.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void deleteList(ShoppingList list) {
        ShoppingListDelete delete = new ShoppingListDelete();
        delete.setListId(list.getListId());
        delete.setEmail(SessionManager.getEmail());
        Syrira.getInstance().getShoppingListController().deleteShoppingList(delete, this);
    }

    /** A list was deleted on the shop: the lists are loaded again. */
    @Override
    public void onResponseSuccessful(ReturnBody response) {
        loadLists();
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

    /** One row per list: its title, and its item count with the subtotal. */
    public class ListsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return lists.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ListHolder(getLayoutInflater().inflate(R.layout.layout_shopping_list_row, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ShoppingList list = lists.get(position);
            ListHolder row = (ListHolder) holder;
            row.title.setText(list.getTitle());
            row.summary.setText(list.getTotalItems() + " barang - Rp " + AppUtils.formatDouble(list.getSubtotal()));
            row.itemView.setOnClickListener(v -> CheckoutNavigator.openShoppingListDetail(ShoppingListActivity.this, String.valueOf(list.getListId())));
            row.deleteButton.setOnClickListener(v -> deleteList(list));
        }
    }

    public static class ListHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView summary;
        public final View deleteButton;

        public ListHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.shopping_list_row_title);
            summary = (TextView) itemView.findViewById(R.id.shopping_list_row_summary);
            deleteButton = itemView.findViewById(R.id.shopping_list_row_delete);
        }
    }
}
