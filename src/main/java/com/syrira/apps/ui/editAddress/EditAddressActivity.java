package com.syrira.apps.ui.editAddress;

import android.os.Bundle;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v2.RegionCityModel;
import com.syrira.apps.data.models.v2.RegionSubDistrictModel;
import com.syrira.apps.data.models.v2.RegionVillagesModel;
import com.syrira.apps.data.models.v4.Address;
import com.syrira.apps.data.models.v4.RegionProvince;
import com.syrira.apps.ui.addAddress.AddAddressActivity;

import java.util.List;

import unnamed.ConnectionErrorDialog;
import unnamed.JsonConverter;

/**
 * Edits an address of the address book: the address form (AddAddressActivity) filled in with the
 * address given as "PARCEL_ADDRESSMODEL" (its region levels are chosen again as their lists
 * arrive); saving updates that address (see SaveButtonClickListener) and returns RESULT_OK.
 */
public class EditAddressActivity extends AddAddressActivity {

    public Address address;
    /** The next region level still to be chosen from the stored address (0 province .. 3 village, 4 done). */
    public int restoreLevel = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        address = getIntent() == null ? null : JsonConverter.unwrap(getIntent().getParcelableExtra("PARCEL_ADDRESSMODEL"));
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.addr_edit_title);
        presenter.tracker.trackScreen("Ubah Alamat");

        if (address == null) {
            restoreLevel = 4;
            return;
        }
        nameInput.setText(address.getName());
        streetInput.setText(address.getStreet());
        zipcodeInput.setText(address.getPostcode());
        phoneInput.setText(address.getTelephone() != null ? address.getTelephone() : address.getPhone());
        saveAsInput.setText(address.getLabel());
    }

    /** The address's own default flags stay as they are, whatever the number of addresses. */
    @Override
    public void updateCheckboxes(int addressType) {
        super.updateCheckboxes(addressType);
        if (address == null) return;
        shippingCheckbox.setEnabled(true);
        billingCheckbox.setEnabled(true);
        shippingCheckbox.setChecked(address.getShipDefault() == 1);
        billingCheckbox.setChecked(address.getBillDefault() == 1);
    }

    @Override
    public void showProvinces(List<RegionProvince> provinces) {
        super.showProvinces(provinces);
        if (restoreLevel == 0) restore(provinceSpinner, address.getRegion());
    }

    @Override
    public void showCities(List<RegionCityModel> cities) {
        super.showCities(cities);
        if (restoreLevel == 1) restore(citySpinner, address.getCity());
    }

    @Override
    public void showDistricts(List<RegionSubDistrictModel> districts) {
        super.showDistricts(districts);
        if (restoreLevel == 2) restore(districtSpinner, address.getKecamatan());
    }

    @Override
    public void showVillages(List<RegionVillagesModel> villages) {
        super.showVillages(villages);
        if (restoreLevel == 3) restore(villageSpinner, address.getKelurahan());
    }

    /** Chooses the stored name in the spinner (its first item is the prompt); the next level follows. */
    public void restore(Spinner spinner, String name) {
        restoreLevel++;
        if (name == null) {
            restoreLevel = 4;
            return;
        }
        for (int i = 1; i < spinner.getCount(); i++) {
            if (name.trim().equalsIgnoreCase(String.valueOf(spinner.getItemAtPosition(i)).trim())) {
                spinner.setSelection(i, false);
                return;
            }
        }
        // The stored region is not in the list: the user chooses from here on.
        restoreLevel = 4;
    }

    @Override
    public void onAddressSaved() {
        ConnectionErrorDialog dialog = new ConnectionErrorDialog(this);
        dialog.parentView = nameInput;
        dialog.message = getString(R.string.addr_update_address_successfully);
        dialog.actionText = getString(R.string.ok);
        dialog.show();
        setResult(RESULT_OK);
        finish();
    }
}
