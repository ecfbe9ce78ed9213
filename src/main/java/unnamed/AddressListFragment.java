/*
 * Lists the user's saved addresses and lets them add, edit, relocate and delete them.
 * AddressListPresenter does the loading and deleting and reports back through the AddressListView
 * methods here, which fill the PopupDialog adapter or show ConnectionErrorDialog messages anchored
 * to the add button container. onCreate wires the presenter and adapter, onCreateView binds the
 * layout, and onResume asks for a fresh load. A deletion runs in steps: onConfirmRequested stores
 * a code in pendingAction, the confirm dialog's Yes button acts on it, and onDeleteResult reloads
 * the list.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.models.v2.ActAddressDeleteBodyModel;
import com.syrira.apps.data.models.v4.Address;
import com.syrira.apps.ui.addAddress.AddAddressActivity;
import com.syrira.apps.ui.authentication.AuthActivity;
import com.syrira.apps.ui.editAddress.EditAddressActivity;
import com.syrira.apps.ui.pickAddress.PickAddressActivity;

import java.util.List;

public class AddressListFragment extends BaseFragment implements AddressListView {

    public static final String TAG = AddressListFragment.class.getSimpleName();
    /**
     * Code of the action awaiting confirmation: 0 before any request, 1 for relogin, 2 for delete,
     * and -1 once the user taps No. The Yes button reads it only when clicked.
     */
    public int pendingAction;
    public Drawable icon;

    /**
     * Despite its type name, this object serves as the RecyclerView adapter; it holds the address
     * data, the navigator and the edit flag.
     */
    public PopupDialog adapter;
    public AddressListPresenter presenter;

    /**
     * Copied into adapter.selectedAddressId only in onCreateView, so it must be set before the
     * view is created.
     */
    public int selectionMode;
    /**
     * Read only in onCreateView, so changing it later does not hide or show the container that is
     * already on screen.
     */
    public boolean hideAddButton;
    public LinearLayout addContainer;
    public Activity activity;

    public AddressListFragment() {
        pendingAction = 0;
        hideAddButton = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the injected component to be a ScreenComponentImpl; any other type throws
        // ClassCastException here.
        AppComponent.ScreenComponentImpl screen = (AppComponent.ScreenComponentImpl) component;
        presenter = screen.provideAddressListPresenter();
        activity = ActivityUtil.provideActivity(screen.module);
        PopupDialog addressAdapter = new PopupDialog();
        addressAdapter.context = ActivityUtil.provideContext(screen.module);
        adapter = addressAdapter;
        // Links the presenter back to this view; onDestroy clears the link again.
        presenter.view = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_account_address_list, container, false);

        icon = getContext().getResources().getDrawable(R.drawable.menu_item_info);
        addContainer = (LinearLayout) v.findViewById(R.id.account_address_add_container);
        addContainer.setVisibility(hideAddButton? View.GONE : View.VISIBLE);

        adapter.navigator = this;
        // Passes selectionMode to the adapter under the adapter's own field name.
        adapter.selectedAddressId = selectionMode;

        addContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddAddressActivity.class);
                // Started through the host activity with request code 10, so the result arrives in
                // that activity's onActivityResult and not in this fragment's.
                activity.startActivityForResult(intent, 10);
            }
        });

        RecyclerView addressList = (RecyclerView) v.findViewById(R.id.account_address_addr_list);
        addressList.setLayoutManager(new LinearLayoutManager(activity));
        addressList.setAdapter(adapter);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once this is null, the presenter's hasView checks fail, so late callbacks do not reach a
        // destroyed fragment.
        presenter.view = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is refreshed after returning from the add or edit
        // screens.
        presenter.loadAddresses();
    }

    @Override
    public void showAddresses(List<Address> addresses) {
        // Replaces all the data and redraws the whole list instead of diffing rows.
        adapter.addressList.setData(addresses);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        int res = visible ? View.VISIBLE : View.GONE;
        ((PickAddressActivity)activity).loadingView.setVisibility(res);
    }

    @Override
    public void showNoInternet() {
        ConnectionErrorDialog fError = new ConnectionErrorDialog(activity);
        fError.parentView = addContainer;
        String ok = getString(R.string.ok);
        String no = getString(R.string.no_inet_connection);
        fError.message = (no);
        fError.actionText = (ok);
        fError.show();
    }

    @Override
    public void showError(String message) {
        // A null message falls back to the generic server-problem text.
        if (message != null) {
            ConnectionErrorDialog fError = new ConnectionErrorDialog(activity);
            fError.parentView = addContainer;
            String ok = getString(R.string.ok);
            fError.message = (message);
            fError.actionText = (ok);
            fError.show();
        } else {
            ConnectionErrorDialog fError = new ConnectionErrorDialog(activity);
            fError.parentView = addContainer;
            String ok = getString(R.string.ok);
            String no = getString(R.string.problem_with_server);
            fError.message = (no);
            fError.actionText = (ok);
            fError.show();
        }
    }

    @Override
    public void setEditMode(boolean visible) {
        adapter.goSendEnabled = visible;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateAddressLocation(int addressId, String addressLabel,
                                      double latTo, double lonTo) {
        List<Address> addresses = adapter.addressList.getData();

        int index = 0;
        // Does a linear search and updates only the first address whose id matches. For example,
        // with ids [4, 7] and addressId 7, the second entry is changed. When nothing matches, the
        // list is neither changed nor redrawn.
        while(index < addresses.size()){
            Address address = addresses.get(index);
            if (address.getAddressId() == addressId){
                address.setGoSendIsPicked(1);
                // String concatenation uses Double.toString, so -6.2 becomes "-6.2" and very small
                // values take exponent form, such as "1.0E-4".
                address.setLatitude(""+latTo);
                address.setLongitude(""+lonTo);
                adapter.notifyDataSetChanged();
                break;
            }
            index++;
        }
    }

    @Override
    public void onDeleteResult(String code, String label) {
        // Only "DEL_OK" gets a response: the label is shown between the two resource strings, and
        // then the list reloads. Any other code is ignored.
        switch (code){
            case "DEL_OK":
                ConnectionErrorDialog fError = new ConnectionErrorDialog(activity);
                fError.parentView = addContainer;
                String msg = getString(R.string.act_tab_address) + " " + label + " "
                        + getString(R.string.act_address_delete_success);
                String ok = getString(R.string.ok);
                fError.message = (msg);
                fError.actionText = (ok);
                fError.show();
                presenter.loadAddresses();
        }
    }

    @Override
    public void openEditAddress(Parcelable address) {
        Intent intent = new Intent(activity, EditAddressActivity.class);
        intent.putExtra("PARCEL_ADDRESSMODEL", address);
        // Request code 11 goes through the host activity, just as the add screen does.
        activity.startActivityForResult(intent, 11);
    }

    @Override
    public void onConfirmRequested(int code, final Bundle extras) {
        // Stored before the switch, so any code overwrites the pending action, but only 1 and 2
        // open a dialog.
        pendingAction = code;
        switch (code){
            case 1:
                String yesRelogin = getString(R.string.act_confirm_relogin_title);
                String msgRelogin = getString(R.string.act_confirm_relogin_message);
                // Relogin needs no address data, so no extras are passed.
                showConfirmDialog(yesRelogin, msgRelogin, null);
                break;
            case 2:
                String yesDelete = getString(R.string.act_address_confirm_delete_title);
                String msgDelete = getString(R.string.act_address_confirm_delete_message);
                showConfirmDialog(yesDelete, msgDelete, extras);
                break;
        }
    }

    public final void showConfirmDialog(String yesnoDelete, String msgDelete, final Bundle extras) {
        androidx.appcompat.app.AlertDialog.Builder finalize = new androidx.appcompat.app.AlertDialog.Builder(activity);
        finalize.setTitle(yesnoDelete);
        finalize.setMessage(msgDelete);
        finalize.setIcon(icon);
        finalize.setCancelable(true);

        finalize.setNegativeButton(getString(R.string.tidak), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Resetting to -1 keeps a later Yes click from acting on the cancelled code.
                pendingAction = -1;
                dialog.cancel();
            }
        });

        finalize.setPositiveButton(getString(R.string.ya), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the field at click time, not the code the dialog was built for.
                switch (pendingAction){
                    case 1:
                        startActivity(new Intent(getActivity(), AuthActivity.class));
                        break;
                    case 2:
                        // Without extras, no delete request is sent.
                        if (extras != null){
                            AddressListPresenter deletePresenter = presenter;
                            int addressId = extras.
                                    getInt("KEY_ADDRESS_ENTITY_ID");
                            String addressLabel = extras.
                                    getString("KEY_ADDRESS_LABEL");

                            // Sends the request only while the presenter still has a view. It
                            // first shows the loading indicator, then sends the current user's
                            // email, id and label, with the presenter as the result callback.
                            if (deletePresenter.hasView()) {
                                if (deletePresenter.hasView()) {
                                    ((AddressListView) deletePresenter.view).setLoadingVisible(true);
                                }
                                ActAddressDeleteBodyModel body = new ActAddressDeleteBodyModel(
                                        UserSession.getUserEmail(), addressId, addressLabel);
                                Syrira.getInstance().getAddressController().deleteAddress(body, deletePresenter);
                            }
                        } else {
                            String tag = TAG;
                        }
                        break;
                }
            }
        });

        finalize.create().show();
    }
}
