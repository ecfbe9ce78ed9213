/*
 * A dialog fragment that edits the reminder of one shopping list. onCreate converts the parcelable
 * argument into a ShoppingList, keeps its reminder and makes this dialog the presenter's view.
 * onCreateView wires the listeners, sets the initial visibility from that reminder and, when the
 * connection check passes, asks the shopping-list controller for reminder types. The presenter is
 * the callback for that request and later drives showReminders, showShoppingLists, setLoading and
 * the error methods through ShoppingListView2. onCreate must run before onCreateView, because the
 * view setup reads both reminder and presenter.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.models.shoppinglist.Reminder;
import com.syrira.apps.data.models.shoppinglist.ReminderModel;
import com.syrira.apps.data.models.shoppinglist.ShoppingList;
import com.syrira.apps.data.models.shoppinglist.ShoppingListInternalModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterHost extends BaseDialogFragment implements ShoppingListView2 {

    public Spinner reminderSpinner;
    public Spinner timeSpinner;
    public LinearLayout reminderWrapper;
    public SwitchCompat reminderSwitch;
    public FrameLayout loadingWrapper;
    public String timePrompt;
    public ReminderEditCallback callback;
    public ReminderPresenter presenter;
    @Nullable
    public List<ReminderModel> reminderModels = null;
    @Nullable
    public List<ShoppingListInternalModel> shoppingListModels = null;
    public Reminder reminder;
    public String reminderPrompt;
    public AppCompatImageView closeButton;
    public Button saveButton;
    public Context context;
    public LinearLayout inputContainer;
    public boolean initialized;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() == null) {
            this.dismiss();
        }

        // The presenter comes from the injection component held in providerHolder. It must be set
        // before the presenter's view is assigned below.
        this.presenter = ((AppComponent.FragmentComponent) this.providerHolder).this$0.reminderPresenterProvider.get();

        try {
            // A missing parcelable, a conversion result that is not a ShoppingList, or a null
            // model throws ClassCastException or NullPointerException. Either exception is caught
            // and dismisses the dialog.
            ShoppingList model = (ShoppingList) JsonConverter.convert(getArguments().getParcelable("shopping_list_key_reminder"));
            model.getListId();
            this.reminder = model.getReminder();
        } catch (ClassCastException | NullPointerException e) {
            e.printStackTrace();
            this.dismiss();

        }

        this.initialized = true;
        this.context = this.getContext();
        // Assigning this dialog as the presenter's view is what lets the presenter's callbacks
        // reach the spinners and the loading overlay.
        this.presenter.view = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_edit_reminder_shopping_list, container, false);
        TextView title = root.findViewById(R.id.title_text);
        ProgressBar progressBar = root.findViewById(R.id.progress_bar);
        this.inputContainer = root.findViewById(R.id.input_container);
        this.reminderWrapper = root.findViewById(R.id.reminder_wrapper);
        this.reminderSpinner = root.findViewById(R.id.reminder_spinner);
        this.timeSpinner = root.findViewById(R.id.time_spinner);
        this.reminderSwitch = root.findViewById(R.id.reminder_switch);
        this.loadingWrapper = root.findViewById(R.id.loading_wrapper);
        this.reminderPrompt = this.getString(R.string.shopping_list_prompt_reminder_choose);
        this.timePrompt = this.getString(R.string.shopping_list_prompt_time_choose);
        this.closeButton = root.findViewById(R.id.close_button);
        this.saveButton = root.findViewById(R.id.save_button);

        closeButton.setOnClickListener(new CloseClickListener(this));
        this.saveButton.setOnClickListener(new ReminderClickListener(this));
        this.reminderSwitch.setOnCheckedChangeListener(new VisibilityToggleListener(this));
        this.reminderSpinner.setOnItemSelectedListener(new ReminderSelectedListener(this));
        this.reminderSpinner.setOnTouchListener(new ResetTouchListener(this));

        // The input container starts hidden. The reminder wrapper is visible only when the loaded
        // reminder is active, and the switch starts in the same state.
        this.inputContainer.setVisibility(View.GONE);
        this.reminderWrapper.setVisibility(this.reminder.isActive() ? View.VISIBLE : View.GONE);
        this.reminderSwitch.setChecked(this.reminder.isActive());
        // Both spinners start with only a prompt and an empty list, until the presenter supplies
        // data.
        this.reminderSpinner.setAdapter(UiUtils.createSpinnerAdapter(this.context, this.getString(R.string.choose_reminder), new ArrayList<>()));
        this.resetTimeSpinner();
        ReminderPresenter presenter = this.presenter;
        // The reminder-type request and the loading overlay happen only when checkConnection
        // returns true. Otherwise nothing is requested here.
        if (presenter.checkConnection()) {
            ((ShoppingListView2) presenter.view).setLoading(true);
            String token = UserSession.getToken();
            // The presenter is passed as the receiver of the result, so it decides when to turn
            // loading off and which show method to call.
            Syrira.getInstance().getShoppingListController().getReminderTypeList(token, presenter);
        }
        return root;
    }


    public final void resetTimeSpinner() {
        this.timeSpinner.setAdapter(UiUtils.createSpinnerAdapter(this.context, getString(R.string.pilih_waktu), new ArrayList<>()));
    }

    @Override
    public void showReminders(List<ReminderModel> reminders) {
        // The labels are built in list order, so spinner position i + 1 (after the prompt)
        // corresponds to reminders.get(i).
        this.reminderModels = reminders;
        ArrayList<String> labels = new ArrayList<>();
        Iterator<ReminderModel> it = reminders.iterator();

        while (it.hasNext()) {
            ReminderModel model = it.next();
            labels.add(model.getReminderName());
        }

        this.reminderSpinner.setAdapter(UiUtils.createSpinnerAdapter(this.context, "Pilih Reminder", labels));

    }

    @Override
    public void showNoConnectionError() {
        UiUtils.showShortToast(this.context, getString(R.string.auth_no_inet_conn));
    }

    @Override
    public void setLoading(boolean loading) {
        this.loadingWrapper.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showShoppingLists(List<ShoppingListInternalModel> models) {
        // The same position mapping applies here: each interval label is added in the order of the
        // stored models.
        this.shoppingListModels = models;
        ArrayList<String> labels = new ArrayList<>();
        Iterator<ShoppingListInternalModel> it = this.shoppingListModels.iterator();

        while (it.hasNext()) {
            ShoppingListInternalModel model = it.next();
            labels.add(model.getIntervalLabel());
        }

        this.timeSpinner.setAdapter(UiUtils.createSpinnerAdapter(this.context, "Pilih Waktu", labels));
    }

    @Override
    public void showError(String message) {
        String msg = message;

        // A null message falls back to the generic server-problem string, so the toast is never
        // empty of text.
        if (message == null) {
            msg = this.getString(R.string.problem_with_server);
        }

        UiUtils.showShortToast(this.context, msg);
    }

    public interface ReminderEditCallback {

    }
}
