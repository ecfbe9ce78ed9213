package com.syrira.apps.ui.shoppingList.add;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.shoppinglist.IntervalsResponse;
import com.syrira.apps.data.models.shoppinglist.ReminderModel;
import com.syrira.apps.data.models.shoppinglist.ShoppingListCreate;
import com.syrira.apps.data.models.shoppinglist.ShoppingListItem;
import com.syrira.apps.data.models.v4.ShoppingListAddResponse;
import com.syrira.apps.data.remote.controller.ShoppingListController;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ErrorBodyParser;
import unnamed.JsonConverter;
import unnamed.SessionManager;
import unnamed.SpinnerSelectionListener2;

/**
 * Makes a new shopping list: its name, the product it is handed (extra "shopping_list_item") and, if
 * wanted, one of the shop's reminder types. Saving answers RESULT_OK.
 */
public class ShoppingListAddActivity extends BaseActivity implements ShoppingListController.ShoppingListCreateCallback, ShoppingListController.ShoppingListReminderTypeCallback {

    /** The first reminder choice, before the shop's reminder types. */
    public static final String NO_REMINDER = "Tanpa pengingat";
    public List<ReminderModel> reminders = new ArrayList<>();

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

        reminderSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{NO_REMINDER}));
        reminderSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(this));
        saveButton.setOnClickListener(v -> save());
        Syrira.getInstance().getShoppingListController().getReminderTypeList(SessionManager.getEmail(), this);
    }

    @Override
    public void onResponseSuccessful(IntervalsResponse response) {
        if (response.getIntervals() != null) reminders = response.getIntervals();
        List<String> labels = new ArrayList<>();
        labels.add(NO_REMINDER);
        for (ReminderModel reminder : reminders) labels.add(reminder.getReminderName());
        reminderSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, labels));
    }

    /** Position 0 is no reminder; the others are the shop's reminder types in its order. */
    public void onSpinnerItemSelected(int position) {
        reminderType = position > 0 && position <= reminders.size() ? reminders.get(position - 1).getReminderId() : 0;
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
        List<ShoppingListItem> items = new ArrayList<>();
        ShoppingListItem handed = JsonConverter.unwrap(getIntent().getParcelableExtra("shopping_list_item"));
        if (handed != null) items.add(handed);
        params.setItems(items);
        params.setEmail(SessionManager.getEmail());
        saveButton.setEnabled(false);
        Syrira.getInstance().getShoppingListController().createShoppingList(params, this);
    }

    @Override
    public void onResponseSuccessful(ShoppingListAddResponse response) {
        // BreakFinishKey: the product page that opened this (request 1101) stays open
        setResult(RESULT_OK, new Intent().putExtra("BreakFinishKey", true));
        finish();
    }

    @Override
    public void onResponseNotSuccessful(String errorBody) {
        String message = ErrorBodyParser.message(errorBody);
        AppUtils.showShortToast(this, message != null ? message : getString(R.string.problem_with_server));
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
