package com.syrira.apps.ui.shoppingList.add;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.shoppinglist.ShoppingListCreate;
import com.syrira.apps.data.models.shoppinglist.ShoppingListItem;
import com.syrira.apps.data.models.v4.ShoppingListAddResponse;
import com.syrira.apps.data.remote.controller.ShoppingListController;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.SessionManager;
import unnamed.SpinnerSelectionListener2;

/**
 * Makes a new shopping list: its name and, if wanted, a reminder every week or every month.
 * Saving answers RESULT_OK.
 */
public class ShoppingListAddActivity extends BaseActivity implements ShoppingListController.ShoppingListCreateCallback {

    /** The reminder choices: none, weekly (type 1), monthly (type 2). */
    public static final String[] REMINDERS = {"Tanpa pengingat", "Setiap minggu", "Setiap bulan"};

    public Toolbar toolbar;
    public EditText titleText;
    public Spinner reminderSpinner;
    public Button saveButton;
    public int reminderType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_list_add);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleText = (EditText) findViewById(R.id.shopping_list_add_title);
        reminderSpinner = (Spinner) findViewById(R.id.shopping_list_add_reminder);
        saveButton = (Button) findViewById(R.id.shopping_list_add_save);

        toolbar.setTitle("Buat Shopping List");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        reminderSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, REMINDERS));
        reminderSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(this));
        saveButton.setOnClickListener(v -> save());
    }

    public void onSpinnerItemSelected(int position) {
        reminderType = position;
    }

    public void save() {
        String title = titleText.getText().toString().trim();
        if (title.isEmpty()) {
            titleText.setError("Nama shopping list harus diisi");
            return;
        }
        ShoppingListCreate params = new ShoppingListCreate();
        params.setTitle(title);
        params.setStatus(reminderType > 0);
        params.setType(reminderType);
        params.setValue(reminderType > 0 ? 1 : 0);
        params.setItems(new ArrayList<ShoppingListItem>());
        params.setEmail(SessionManager.getEmail());
        saveButton.setEnabled(false);
        Syrira.getInstance().getShoppingListController().createShoppingList(params, this);
    }

    @Override
    public void onResponseSuccessful(ShoppingListAddResponse response) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onResponseNotSuccessful(String errorBody) {
        AppUtils.showShortToast(this, getString(R.string.problem_with_server));
    }

    @Override
    public void onDone() {
        saveButton.setEnabled(true);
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
