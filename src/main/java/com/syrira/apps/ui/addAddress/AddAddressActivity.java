/*
 * Runs an Android screen for entering a new address: free-text fields plus a four-level region
 * chain (province, city, district, village) held in cascading spinners, and a location block tied
 * to the chosen village. onCreate binds the presenter to this view, requests the province list and
 * attaches input listeners. The presenter then drives the screen through the view methods here
 * (setLoading, the show methods, the save outcome methods). Each region selection stores that
 * level's code, resets the levels below it and clears any picked location before the next lookup
 * starts. Picker and auth-page results come back through onActivityResult under request codes 1002
 * and 3311.
 */
package com.syrira.apps.ui.addAddress;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.syrira.apps.R;
import com.syrira.apps.customs.ActionEditText;
import com.syrira.apps.data.models.v2.RegionCityModel;
import com.syrira.apps.data.models.v2.RegionSubDistrictModel;
import com.syrira.apps.data.models.v2.RegionVillagesModel;
import com.syrira.apps.data.models.v4.RegionProvince;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ApplicationComponentImpl;
import unnamed.AddAddressView;
import unnamed.AddAddressPresenter;
import unnamed.BaseActivity;
import unnamed.CheckoutNavigator;
import unnamed.ConnectionErrorDialog;
import unnamed.GoSendNotSupportedClickListener;
import unnamed.NavigationClickListener;
import unnamed.PhoneFocusListener;
import unnamed.PhoneTextWatcher;
import unnamed.SaveAsFocusListener;
import unnamed.SaveButtonClickListener;
import unnamed.StreetFocusListener;
import unnamed.ZipcodeTextWatcher;

public class AddAddressActivity extends BaseActivity implements AddAddressView {
    /**
     * Simple class name, usable as a log tag.
     */
    public static final String TAG = AddAddressActivity.class.getSimpleName();

    public AddAddressPresenter presenter;
    public AppCompatEditText nameInput;
    public AppCompatEditText zipcodeInput;
    public AppCompatEditText phoneInput;
    public AppCompatEditText saveAsInput;
    public ActionEditText streetInput;
    public ProgressBar progressBar;
    public Spinner provinceSpinner;
    public Spinner citySpinner;
    public Spinner districtSpinner;
    public Spinner villageSpinner;
    /**
     * Each region code starts as the sentinel "none". A listener overwrites it only when the
     * selected spinner text matches a loaded region's name. Returning a spinner to its placeholder
     * does not put the sentinel back.
     */
    public String provinceCode = "none";
    public String cityCode = "none";
    public String districtCode = "none";
    public String villageCode = "none";
    public AppCompatTextView messageHintText;
    public CheckBox billingCheckbox;
    public CheckBox shippingCheckbox;
    public LinearLayout goSendLayout;
    public AppCompatImageView goSendStateImage;
    public TextView goSendMessageText;
    public LinearLayout goSendNotSupportedLayout;
    /**
     * Location from the place picker. It stays null until the picker returns RESULT_OK, and every
     * region change sets it back to null. When non-null, it centres the next picker launch.
     */
    public LatLng selectedLatLng = null;
    public TextView changeLocationText;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes a presenter from the activity component's provider. This must happen before any
        // presenter use below.
        this.presenter = ((ApplicationComponentImpl.ActivityComponentImpl) activityComponent).this$0.addAddressPresenterProvider.get();

        setContentView(R.layout.activity_address);

        // The view is attached before loadAddressList and getProvinces run, because loading is
        // shown through presenter.view cast to AddAddressView.
        presenter.view = this;
        // Sends the screen name to the presenter's tracker as a fixed literal.
        presenter.tracker.trackScreen("Tambah Alamat");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.addr_title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_gen_arrow);
        // Navigation handling is delegated to a separate listener class that receives this
        // activity.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        progressBar = findViewById(R.id.address_progressbar);
        nameInput = findViewById(R.id.address_name);
        streetInput = findViewById(R.id.address_street);
        provinceSpinner = findViewById(R.id.account_address_province_spinner);
        citySpinner = findViewById(R.id.account_address_city_spinner);
        districtSpinner = findViewById(R.id.account_address_district_spinner);
        villageSpinner = findViewById(R.id.account_address_village_spinner);
        zipcodeInput = findViewById(R.id.address_zipcode);
        phoneInput = findViewById(R.id.address_phone);
        saveAsInput = findViewById(R.id.address_save_as);

        shippingCheckbox = findViewById(R.id.account_address_shipping_checkbox);
        billingCheckbox = findViewById(R.id.account_address_billing_checkbox);
        messageHintText = findViewById(R.id.tvMessageHintAddress);

        goSendLayout = findViewById(R.id.llGoSend);
        goSendStateImage = findViewById(R.id.ivStateGoSend);
        goSendMessageText = findViewById(R.id.tvMessageGoSend);
        changeLocationText = findViewById(R.id.tvUbahLokasiGoSend);

        goSendNotSupportedLayout = findViewById(R.id.llMessageGoSendNotSupported);
        // The not-supported notice has its own click listener and is also shown or hidden by
        // toggleGoSendInfo.
        goSendNotSupportedLayout.setOnClickListener(new GoSendNotSupportedClickListener(this));

        // Phone and zipcode get a numeric keyboard. Text watchers attached further down react to
        // their contents.
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        zipcodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Raises the progress bar above its sibling views so it stays visible over the form while
        // lookups run.
        progressBar.bringToFront();

        // The address list always loads with true here; onActivityResult reloads it with false.
        // Provinces are requested only when connected. Offline, the province spinner gets no
        // adapter from this call, and no loading indicator is set for that request.
        presenter.loadAddressList(true);
        if (presenter.isConnected()) {
            ((AddAddressView) presenter.view).setLoading(true);
            presenter.getLocationController().getProvinces(presenter.regionConfigCallback);
        }

        // Input listeners live in separate classes that each receive this activity, so they can
        // read and change the public fields.
        streetInput.setOnFocusChangeListener(new StreetFocusListener(this));
        zipcodeInput.addTextChangedListener(new ZipcodeTextWatcher(this));
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));
        saveAsInput.setOnFocusChangeListener(new SaveAsFocusListener(this));
        findViewById(R.id.account_address_save_button).setOnClickListener(new SaveButtonClickListener(this));
    }

    @Override public void onDestroy() {
        super.onDestroy(); // Always call the superclass
        presenter.detachView();
    }

    /**
     * A positive addressType unchecks both shipping and billing boxes and lets the user change
     * them. Zero or a negative value checks both and locks them. The null checks let this run even
     * if the views are absent.
     */
    @Override public void updateCheckboxes(int addressType) {
        if (addressType > 0) {
            if (shippingCheckbox != null) {
                shippingCheckbox.setChecked(false);
                shippingCheckbox.setEnabled(true);
            }

            if (billingCheckbox != null) {
                billingCheckbox.setChecked(false);
                billingCheckbox.setEnabled(true);
            }
        } else {
            if (shippingCheckbox != null) {
                shippingCheckbox.setChecked(true);
                shippingCheckbox.setEnabled(false);
            }

            if (billingCheckbox != null) {
                billingCheckbox.setChecked(true);
                billingCheckbox.setEnabled(false);
            }
        }
    }

    @Override public void setLoading(boolean loading) {
        // INVISIBLE rather than GONE keeps the progress bar's layout space, so the form does not
        // shift when loading toggles.
        progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    @Override public void showNoInternetError() {
        // The dialog is anchored to nameInput as its parent view and has a single OK action.
        ConnectionErrorDialog dialog = new ConnectionErrorDialog(this);
        dialog.parentView = nameInput;
        dialog.message = getString(R.string.no_inet_connection);
        dialog.actionText = getString(R.string.ok);
        dialog.show();
    }

    /**
     * Shows the success message, then sets RESULT_OK so the launching screen can tell a save
     * happened, and finishes this activity straight away.
     */
    @Override public void onAddressSaved() {
        ConnectionErrorDialog dialog = new ConnectionErrorDialog(this);
        dialog.parentView = nameInput;
        dialog.message = getString(R.string.addr_add_new_address_successfully);
        dialog.actionText = getString(R.string.ok);
        dialog.show();
        setResult(RESULT_OK);
        finish();
    }

    @Override public void showSaveError(String error_message) {
        // A null error_message falls back to the generic server-problem string. Any non-null text,
        // including empty text, is shown as given.
        if (error_message != null) {
            ConnectionErrorDialog dialog = new ConnectionErrorDialog(this);
            dialog.parentView = nameInput;
            dialog.message = error_message;
            dialog.actionText = getString(R.string.ok);
            dialog.show();
        } else {
            ConnectionErrorDialog dialog = new ConnectionErrorDialog(this);
            dialog.parentView = nameInput;
            dialog.message = getString(R.string.problem_with_server);
            dialog.actionText = getString(R.string.ok);
            dialog.show();
        }
    }

    /**
     * Builds the province names in list order. Through createSpinnerAdapter they sit one slot
     * after the placeholder, so the province at list index 0 appears at spinner position 1. The
     * three lower spinners get placeholder-only adapters and are disabled until their parent level
     * is chosen.
     */
    @Override public void showProvinces(final List<RegionProvince> provinces) {
        List<String> provinceList = new ArrayList<>();
        for (RegionProvince province : provinces) {
            provinceList.add(province.getProvinceName());
        }

        provinceSpinner.setAdapter(createSpinnerAdapter(getString(R.string.provinsi), provinceList));
        citySpinner.setAdapter(createSpinnerAdapter(getString(R.string.kota_kabupaten), new ArrayList<String>()));
        districtSpinner.setAdapter(createSpinnerAdapter(getString(R.string.kecamatan), new ArrayList<String>()));
        villageSpinner.setAdapter(createSpinnerAdapter(getString(R.string.kelurahan), new ArrayList<String>()));
        citySpinner.setEnabled(false);
        districtSpinner.setEnabled(false);
        villageSpinner.setEnabled(false);

        // Every province selection, including the placeholder, first resets the location block:
        // default background and icon, pilih_lokasi text, a click that toggles the info notice, a
        // null location, and the notice and change-location text hidden.
        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                goSendLayout.setBackgroundResource(R.drawable.border_pink_content_pink_rounded);
                goSendStateImage.setImageResource(R.drawable.ic_location_on_black_24dp);
                goSendMessageText.setText(getString(R.string.pilih_lokasi));
                goSendLayout.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        AddAddressActivity.toggleGoSendInfo(AddAddressActivity.this);
                    }
                });
                selectedLatLng = null;
                goSendNotSupportedLayout.setVisibility(View.GONE);
                changeLocationText.setVisibility(View.GONE);
                // Position 0 is the placeholder, so all four spinners return to their placeholders
                // without any lookup.
                if (position < 1) {
                    provinceSpinner.setSelection(0);
                    citySpinner.setSelection(0);
                    districtSpinner.setSelection(0);
                    villageSpinner.setSelection(0);
                } else {
                    // The province is matched by case-insensitive name, not by spinner position.
                    // If two provinces share a name ignoring case, each match runs this block, so
                    // the last match's code is kept and getCities runs once per match.
                    for (RegionProvince province : provinces) {
                        if (provinceSpinner.getSelectedItem().toString().equalsIgnoreCase(province.getProvinceName())) {
                            provinceCode = province.getProvinceCode();

                            // Lower levels are disabled and reset before the city request, so old
                            // city, district or village choices cannot stay selectable while the
                            // new list loads.
                            citySpinner.setEnabled(false);
                            citySpinner.setSelection(0);

                            districtSpinner.setEnabled(false);
                            districtSpinner.setSelection(0);

                            villageSpinner.setEnabled(false);
                            villageSpinner.setSelection(0);

                            if (presenter.isConnected()) {
                                ((AddAddressView) presenter.view).setLoading(true);
                                // For cities the presenter itself is the callback, while the other
                                // lookups pass dedicated callback fields of the presenter.
                                presenter.getLocationController().getCities(province.getProvinceCode(), presenter);
                            }
                        }
                    }
                }
            }

            // Resets selections only. It does not disable the lower spinners or clear the location
            // block.
            @Override public void onNothingSelected(AdapterView<?> adapterView) {
                provinceSpinner.setSelection(0);
                citySpinner.setSelection(0);
                districtSpinner.setSelection(0);
                villageSpinner.setSelection(0);
            }
        });
    }

    /**
     * Always puts a placeholder at position 0: the select-option string and prefixName, both
     * upper-cased with a space between. It then appends the list unchanged, so list index i lands
     * at position i + 1; an empty list gives a one-item adapter. toUpperCase here uses the
     * device's default locale.
     */
    public final ArrayAdapter<String> createSpinnerAdapter(String prefixName, List<String> list) {
        List<String> data = new ArrayList<>();

        data.add(getString(R.string.prod_detail_option_select).toUpperCase()
            + " "
            + prefixName.toUpperCase());
        data.addAll(list);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
            R.layout.layout_product_detail_option_spinner, data);
        adapter.setDropDownViewResource(R.layout.layout_product_detail_option_spinner_dropdown);
        return adapter;
    }

    /**
     * Fills the district spinner, enables it at the end, and gives it a listener that loads
     * villages for the chosen district.
     */
    @Override public void showDistricts(final List<RegionSubDistrictModel> regionSubDistrictModels) {
        List<String> district = new ArrayList<>();
        for (RegionSubDistrictModel subDistrictModel : regionSubDistrictModels) {
            district.add(subDistrictModel.getSubdistrictName());
        }

        districtSpinner.setAdapter(createSpinnerAdapter(getString(R.string.kecamatan), district));
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                goSendLayout.setBackgroundResource(R.drawable.border_pink_content_pink_rounded);
                goSendStateImage.setImageResource(R.drawable.ic_location_on_black_24dp);
                goSendMessageText.setText(getString(R.string.pilih_lokasi));
                goSendLayout.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        AddAddressActivity.toggleGoSendInfo(AddAddressActivity.this);
                    }
                });
                selectedLatLng = null;
                goSendNotSupportedLayout.setVisibility(View.GONE);
                changeLocationText.setVisibility(View.GONE);
                // A district placeholder keeps the village spinner disabled at its placeholder and
                // starts no lookup.
                if (position < 1) {
                    villageSpinner.setSelection(0);
                    villageSpinner.setEnabled(false);
                } else {
                    for (RegionSubDistrictModel subDistrictModel : regionSubDistrictModels) {
                        // Case-insensitive name match, as for provinces. Each match stores
                        // districtCode, resets the village spinner and requests that district's
                        // villages through presenter.villageCallback.
                        if (districtSpinner.getSelectedItem().toString().equalsIgnoreCase(subDistrictModel.getSubdistrictName())) {
                            districtCode = subDistrictModel.getSubdistrictCode();

                            villageSpinner.setEnabled(false);
                            villageSpinner.setSelection(0);

                            if (presenter.isConnected()) {
                                ((AddAddressView) presenter.view).setLoading(true);
                                presenter.getLocationController().getVillages(subDistrictModel.getSubdistrictCode(), presenter.villageCallback);
                            }
                        }
                    }
                }
            }

            @Override public void onNothingSelected(AdapterView<?> adapterView) {
                villageSpinner.setSelection(0);
                villageSpinner.setEnabled(false);
            }
        });
        districtSpinner.setEnabled(true);
    }

    /**
     * Fills the city spinner from regency names, enables it, and on selection loads the
     * sub-districts of the matched regency.
     */
    @Override public void showCities(final List<RegionCityModel> cities) {
        List<String> cityNames = new ArrayList<>();
        for (RegionCityModel city : cities) {
            cityNames.add(city.getRegencyName());
        }

        citySpinner.setAdapter(createSpinnerAdapter(getString(R.string.kota_kabupaten), cityNames));
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                goSendLayout.setBackgroundResource(R.drawable.border_pink_content_pink_rounded);
                goSendStateImage.setImageResource(R.drawable.ic_location_on_black_24dp);
                goSendMessageText.setText(getString(R.string.pilih_lokasi));
                goSendLayout.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        AddAddressActivity.toggleGoSendInfo(AddAddressActivity.this);
                    }
                });
                selectedLatLng = null;
                goSendNotSupportedLayout.setVisibility(View.GONE);
                changeLocationText.setVisibility(View.GONE);
                // A city placeholder disables and resets both district and village, so nothing
                // below a blank city stays active.
                if (position < 1) {
                    districtSpinner.setEnabled(false);
                    districtSpinner.setSelection(0);
                    villageSpinner.setEnabled(false);
                    villageSpinner.setSelection(0);
                } else {
                    for (RegionCityModel cityModel : cities) {
                        if (citySpinner.getSelectedItem().toString().equalsIgnoreCase(cityModel.getRegencyName())) {
                            cityCode = cityModel.getRegencyCode();

                            districtSpinner.setEnabled(false);
                            districtSpinner.setSelection(0);

                            villageSpinner.setEnabled(false);
                            villageSpinner.setSelection(0);

                            if (presenter.isConnected()) {
                                ((AddAddressView) presenter.view).setLoading(true);
                                // Villages are reset here as well as districts, because the
                                // village list belonged to the previous city's district.
                                presenter.getLocationController().getSubDistricts(cityModel.getRegencyCode(), presenter.districtCallback);
                            }
                        }
                    }
                }
            }

            // Unlike the placeholder branch, this only resets selections and leaves the district
            // and village spinners enabled.
            @Override public void onNothingSelected(AdapterView<?> adapterView) {
                districtSpinner.setSelection(0);
                villageSpinner.setSelection(0);
            }
        });
        citySpinner.setEnabled(true);
    }

    /**
     * Village selection decides how the location block behaves. The placeholder and villages whose
     * gosend flag is not 1 get the default pink block that toggles the info notice. A flag of
     * exactly 1 turns the block green and makes it open the place picker.
     */
    @Override public void showVillages(final List<RegionVillagesModel> regionVillagesModels) {
        List<String> villageNames = new ArrayList<>();
        for (RegionVillagesModel village : regionVillagesModels) {
            villageNames.add(village.getVillageName());
        }

        villageSpinner.setAdapter(createSpinnerAdapter(getString(R.string.kelurahan), villageNames));
        villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position < 1) {
                    goSendLayout.setBackgroundResource(R.drawable.border_pink_content_pink_rounded);
                    goSendStateImage.setImageResource(R.drawable.ic_location_on_black_24dp);
                    goSendMessageText.setText(getString(R.string.pilih_lokasi));
                    goSendLayout.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            AddAddressActivity.toggleGoSendInfo(AddAddressActivity.this);
                        }
                    });
                    selectedLatLng = null;
                    goSendNotSupportedLayout.setVisibility(View.GONE);
                    changeLocationText.setVisibility(View.GONE);
                } else {
                    // For example, a village with getGosendEnable() == 1 takes the first branch
                    // and its code is stored. Any other value, such as 0 or 2, takes the pink
                    // branch, though its code is still stored.
                    for (RegionVillagesModel village : regionVillagesModels) {
                        if (villageSpinner.getSelectedItem().toString().equalsIgnoreCase(village.getVillageName())) {
                            villageCode = village.getVillageCode();
                            if (village.getGosendEnable() == 1) {
                                goSendLayout.setBackgroundResource(R.drawable.border_green_content_green_rounded);
                                goSendStateImage.setImageResource(R.drawable.ic_location_on_black_24dp);
                                goSendMessageText.setText(getString(R.string.pilih_lokasi));
                                goSendLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override public void onClick(View view) {
                                        // The picker is started with request code 1002, which
                                        // onActivityResult checks for to read the chosen place.
                                        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
                                        if (selectedLatLng != null) {
                                            // Bounds made from one point twice have zero extent.
                                            // They only centre the picker on the location picked
                                            // before.
                                            builder.setLatLngBounds(new LatLngBounds(selectedLatLng, selectedLatLng));
                                        }
                                        try {
                                            startActivityForResult(builder.build(AddAddressActivity.this), 1002);
                                            // Flipping enabled state here and again in
                                            // onActivityResult for code 1002 blocks a second tap
                                            // while the picker is open. The two flips stay paired
                                            // only if each launch produces exactly one result.
                                            goSendLayout.setEnabled(!goSendLayout.isEnabled());
                                            // The Open Map event is tracked only after the picker
                                            // starts without throwing.
                                            presenter.trackAddEvent("Open Map");
                                        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                // A new village choice always drops any previously picked
                                // location, so the user must pick again for this village.
                                selectedLatLng = null;
                                goSendNotSupportedLayout.setVisibility(View.GONE);
                                changeLocationText.setVisibility(View.GONE);
                            } else {
                                goSendLayout.setBackgroundResource(R.drawable.border_pink_content_pink_rounded);
                                goSendStateImage.setImageResource(R.drawable.ic_location_on_black_24dp);
                                goSendMessageText.setText(getString(R.string.pilih_lokasi));
                                goSendLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override public void onClick(View view) {
                                        AddAddressActivity.toggleGoSendInfo(AddAddressActivity.this);
                                    }
                                });
                                selectedLatLng = null;
                                goSendNotSupportedLayout.setVisibility(View.GONE);
                                changeLocationText.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override public void onNothingSelected(AdapterView<?> adapterView) {
                villageSpinner.setSelection(0);
                villageSpinner.setEnabled(false);
            }
        });
        villageSpinner.setEnabled(true);
    }

    /**
     * For 1002 the enabled state is flipped back on every result code, so a cancelled picker also
     * unlocks the block. Only RESULT_OK reads the place, stores its LatLng and shows the confirmed
     * state with the change-location text.
     */
    @Override public void onActivityResult(int resultId, int resultCode, Intent data) {
        super.onActivityResult(resultId, resultCode, data);
        if (resultId == 1002) {
            goSendLayout.setEnabled(!goSendLayout.isEnabled());
            if (resultCode == RESULT_OK) {
                Place place = PlacePicker.getPlace(this, data);
                selectedLatLng = place.getLatLng();
                goSendLayout.setBackgroundResource(R.drawable.border_green_content_white_rounded);
                goSendStateImage.setImageResource(R.drawable.ic_check_black_24dp);
                goSendMessageText.setText(getString(R.string.lokasi_sudah_terpilih));
                changeLocationText.setVisibility(View.VISIBLE);
            }
        } else if (resultCode == RESULT_OK && resultId == 3311) {
            presenter.loadAddressList(false);
        }
    }

    @Override public void setGoSendVisible(boolean visible) {
        // GONE removes the location block from the layout entirely, so the fields below it move
        // up.
        goSendLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override public void requestLocationPermission() {
        // Opens the auth page with request code 3311, whose OK result is handled in
        // onActivityResult.
        CheckoutNavigator.openAuthPage(this, 3311, 0);
    }

    /**
     * Static helper used by the pink location-block clicks. When the not-supported notice exists,
     * each call flips it between VISIBLE and GONE, so two taps show it and hide it again. The
     * toast branch runs only if findViewById found no such view in onCreate.
     */
    public static void toggleGoSendInfo(AddAddressActivity activity) {
        if (activity.goSendNotSupportedLayout == null) {
            AppUtils.showShortToast(activity,
                activity.getString(R.string.berlaku_untuk_wilayah_jabodetabek));
        } else {
            int visible = activity.goSendNotSupportedLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            activity.goSendNotSupportedLayout.setVisibility(visible);
        }
    }
}
