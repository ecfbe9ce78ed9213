package com.syrira.apps.ui.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.ShopTestBase;
import com.syrira.apps.data.local.CheckoutSellerItem;
import com.syrira.apps.data.local.CreateAddressItem;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.data.models.v4.RegionProvince;
import com.syrira.apps.modules.addressPicker.AddressPickerActivity;
import com.syrira.apps.modules.checkoutNeo.CheckoutNeoActivity;
import com.syrira.apps.modules.createAddress.CreateAddressActivity;
import com.syrira.apps.modules.locationPicker.LocationPickerActivity;
import com.syrira.apps.ui.cart.CartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import unnamed.AddressFormBinding;
import unnamed.AddressItemBinding;
import unnamed.AddressMapBinding;
import unnamed.AddressPickerAdapter;
import unnamed.BaseInputBinding;
import unnamed.ContentBinding;
import unnamed.CreateAddressAdapter;
import unnamed.JsonConverter;
import unnamed.LocationViewModel;
import unnamed.RegionPicker;
import unnamed.SessionManager;

/** The checkout's address picker: a new address made in its form (regions and map point) is listed and chosen. */
public class NewAddressTest extends ShopTestBase {
    private static final String EMAIL = "budi@example.com";

    /** Budi signed in as the login page stores the shop's answer (map point on), with a product in his cart. */
    private void signInWithACart() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String token = server.issueUserToken(EMAIL);
        OauthAuthorizeResponse login = app.getGson().fromJson("{\"token\":\"" + token + "\",\"requestId\":\"r1\",\"refresh\":3600,\"mapFlag\":true,"
                + "\"user\":{\"userId\":\"7001\",\"firstName\":\"Budi\",\"lastName\":\"Santoso\",\"gender\":1,\"email\":\"" + EMAIL + "\",\"groupId\":[1]}}",
                OauthAuthorizeResponse.class);
        SessionManager.saveOauthResponse(login);
        SessionManager.saveGroupIds(login.getUser().getGroupId());
        addToCart(token, 1001, 1);
    }

    /** Lays a list out tall enough for all its rows to be bound. */
    private static void layOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    /** The bound row of the address form holding the item of this type. */
    private static ViewDataBinding formRow(CreateAddressActivity form, int type) {
        RecyclerView rv = form.binding.recyclerView;
        layOut(rv);
        CreateAddressAdapter adapter = form.viewModel.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++)
            if (adapter.getItems().get(i).getType() == type)
                return ((CreateAddressAdapter.RowHolder) rv.findViewHolderForAdapterPosition(i)).getBinding();
        throw new AssertionError("no row of type " + type);
    }

    private static CreateAddressItem formItem(CreateAddressActivity form, int type) {
        for (CreateAddressItem item : form.viewModel.getAdapter().getItems()) if (item.getType() == type) return item;
        throw new AssertionError("no item of type " + type);
    }

    private static void type(CreateAddressActivity form, int type, String text) {
        ((BaseInputBinding) formRow(form, type)).inputField.setText(text);
        assertTrue(waitFor(() -> text.equals(formItem(form, type).getTextValue())));
    }

    /** Taps a region row and picks the region of this name from the list the stand-in sent. */
    private static void pickRegion(CreateAddressActivity form, int type, String name) {
        AddressFormBinding row = (AddressFormBinding) formRow(form, type);
        ContentBinding vm = (ContentBinding) formItem(form, type).getViewModel();
        if (type == 5) assertTrue(waitFor(() -> !vm.getProvinces().isEmpty()));
        row.getDivider().performClick();
        RegionPicker<?> picker = type == 5 ? vm.getNavigator() : type == 6 ? vm.getCityPicker() : type == 7 ? vm.getDistrictPicker() : vm.getVillagePicker();
        assertTrue(name, waitFor(() -> picker.getPicker().getAdapter().getItems().stream().anyMatch(i -> name.equals(i.getLabel()))));
        for (int i = 0; i < picker.getPicker().getAdapter().getItems().size(); i++)
            if (name.equals(picker.getPicker().getAdapter().getItems().get(i).getLabel()))
                pick(picker, i);
        assertEquals(name, formItem(form, type).getLabelValue());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void pickMelawai(CreateAddressActivity form) {
        pickRegion(form, 5, "DKI Jakarta");
        pickRegion(form, 6, "Kota Jakarta Selatan");
        pickRegion(form, 7, "Kebayoran Baru");
        pickRegion(form, 8, "Melawai");
    }

    /** A new address in Melawai with its label and phone, as a user fills the form in. */
    private static void fillIn(CreateAddressActivity form, String label, String phone) {
        pickMelawai(form);
        type(form, 17, label);
        type(form, 0, "Budi Santoso");
        type(form, 2, phone);
        type(form, 3, "Jl. Melawai Raya No. 5");
        type(form, 4, "12160");
    }

    private static void pick(RegionPicker picker, int i) {
        picker.getPicker().onClick(i, (unnamed.PickerItem) picker.getPicker().getAdapter().getItems().get(i));
    }

    private CheckoutNeoActivity co;

    /** Signed in with a cart, the checkout's seller "change address" opens the address picker. */
    private ActivityController<AddressPickerActivity> openCheckoutsAddressPicker() throws Exception {
        signInWithACart();
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertTrue(waitFor(() -> cart.cartResponse != null && cart.cartAdapter.getItemCount() > 0));
        cart.checkoutButton.performClick();
        co = Robolectric.buildActivity(CheckoutNeoActivity.class, started(cart, CheckoutNeoActivity.class)).setup().get();
        assertTrue(waitFor(() -> !co.viewModel.getSellerItems().isEmpty()));
        CheckoutSellerItem seller = co.viewModel.getSellerItems().get(0);
        seller.getViewModel().getBinding().executePendingBindings();
        seller.getViewModel().getBinding().quantityText.performClick();
        ActivityController<AddressPickerActivity> pickerCtl = Robolectric.buildActivity(AddressPickerActivity.class, started(co, AddressPickerActivity.class)).setup();
        assertTrue(waitFor(() -> pickerCtl.get().viewModel.getAdapter().items.size() == 2));
        return pickerCtl;
    }

    /** Taps a region row and returns the picker list's rows as the dialog shows them, once the list holds name. */
    private static java.util.List<View> shownRegions(CreateAddressActivity form, int type, String name) {
        ((AddressFormBinding) formRow(form, type)).getDivider().performClick();
        ContentBinding vm = (ContentBinding) formItem(form, type).getViewModel();
        RegionPicker<?> picker = type == 6 ? vm.getCityPicker() : vm.getDistrictPicker();
        assertTrue(name, waitFor(() -> picker.getPicker().getAdapter().getItems().stream().anyMatch(i -> name.equals(i.getLabel()))));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));   // the picker shows 100 ms later
        assertTrue(picker.getPicker().getDialog().isShowing());
        layOut(picker.getPicker().getBinding().recyclerView);
        java.util.List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < picker.getPicker().getBinding().recyclerView.getChildCount(); i++) rows.add(picker.getPicker().getBinding().recyclerView.getChildAt(i));
        return rows;
    }

    private static String label(View row) {
        return ((android.widget.TextView) row.findViewById(R.id.label_text)).getText().toString();
    }

    /** A province of the shop's list handed on in an intent keeps its code and name. */
    @Test
    public void aProvinceHandedOnInAnIntentKeepsItsCodeAndName() {
        RegionProvince sent = app.getGson().fromJson("{\"provinceCode\":\"31\",\"provinceName\":\"DKI Jakarta\"}", RegionProvince.class);
        RegionProvince got = JsonConverter.unwrap(delivered(new Intent().putExtra("province", JsonConverter.wrap(sent))).getParcelableExtra("province"));
        assertEquals("31", got.getProvinceCode());
        assertEquals("DKI Jakarta", got.getProvinceName());
    }

    @Test
    public void aChangedProvinceListsItsOwnCitiesInThePicker() throws Exception {
        signInWithACart();
        CreateAddressActivity form = Robolectric.buildActivity(CreateAddressActivity.class).setup().get();
        pickRegion(form, 5, "DKI Jakarta");
        for (View row : shownRegions(form, 6, "Kota Jakarta Selatan")) if (label(row).equals("Kota Jakarta Selatan")) row.performClick();
        assertEquals("Kota Jakarta Selatan", formItem(form, 6).getLabelValue());
        pickRegion(form, 5, "Jawa Barat");
        java.util.List<View> cities = shownRegions(form, 6, "Kota Bandung");
        assertEquals("Kota Bandung", label(cities.get(0)));   // not the row the earlier list drew
        cities.get(0).performClick();
        assertEquals("Kota Bandung", formItem(form, 6).getLabelValue());
    }

    @Test
    public void aChangedCityDropsItsOldKecamatanAndKelurahanWhenTheFormIsRebuilt() throws Exception {
        signInWithACart();
        CreateAddressActivity form = Robolectric.buildActivity(CreateAddressActivity.class, new Intent(app, CreateAddressActivity.class)).setup().get();
        pickMelawai(form);
        ((AddressMapBinding) formRow(form, 18)).pickerLayout.performClick();
        LocationPickerActivity map = Robolectric.buildActivity(LocationPickerActivity.class, started(form, LocationPickerActivity.class)).setup().get();
        map.binding.overlay.performClick();
        form.onActivityResult(19, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        pickRegion(form, 6, "Kota Jakarta Pusat");
        ((AddressMapBinding) formRow(form, 18)).getClearLayout().performClick();   // the old pin cleared: the form is built again
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Kota Jakarta Pusat", formItem(form, 6).getLabelValue());
        assertEquals("", formItem(form, 7).getLabelValue());
        assertEquals("", formItem(form, 8).getLabelValue());
    }

    @Test
    public void anAddressTheShopRefusesShowsItsReasonAndSavesOnceMended() throws Exception {
        signInWithACart();
        CreateAddressActivity form = Robolectric.buildActivity(CreateAddressActivity.class, new Intent(app, CreateAddressActivity.class)).setup().get();
        fillIn(form, "Kantor", "081298765432");   // a label Budi already uses
        assertTrue(waitFor(() -> form.viewModel.isFormValid().get()));
        form.binding.executePendingBindings();
        form.binding.submitButton.performClick();
        assertTrue(waitFor(() -> form.getMessageDialog() != null && form.getMessageDialog().dialog.isShowing()));
        assertTrue(shadowOf(form.getMessageDialog().dialog).getMessage().toString().contains("sudah dipakai"));
        assertFalse(form.viewModel.getLoadingState().isLoading());
        form.getMessageDialog().dialog.dismiss();
        type(form, 17, "Apartemen");
        form.binding.submitButton.performClick();
        assertTrue(waitFor(() -> "Apartemen".equals(server.lastRequestTo("mapi/v1/addresses").json().get("addressLabel").getAsString())));
    }

    /** An address with its map point keeps its map, which Google Play services draws (or says it's missing, as here). */
    @Test
    public void thePickersAddressWithAPointKeepsItsMap() throws Exception {
        AddressPickerActivity picker = openCheckoutsAddressPicker().get();
        RecyclerView rows = picker.findViewById(R.id.recycler_view);
        layOut(rows);
        assertEquals(View.VISIBLE, ((AddressPickerAdapter.AddressPickerViewHolder) rows.findViewHolderForAdapterPosition(0)).presenter.mapVisibility.get());
    }

    @Test
    public void anAddressDeletedInTheCheckoutsPickerLeavesItsList() throws Exception {
        AddressPickerActivity picker = openCheckoutsAddressPicker().get();
        for (int row = 1; row >= 0; row--) {   // the office, then the last one
            picker.viewModel.onClickDelete(row, (com.syrira.apps.data.local.AddressPickerItem) picker.viewModel.getAdapter().items.get(row));
            android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (ask instanceof androidx.appcompat.app.AlertDialog) ((androidx.appcompat.app.AlertDialog) ask).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            else ((android.app.AlertDialog) ask).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            int left = row;
            assertTrue(waitFor(() -> picker.viewModel.getAdapter().items.size() == left));   // listed again from the shop
        }
        assertEquals(View.VISIBLE, picker.viewModel.getVisibility().get());   // and says there is none
    }

    @Test
    public void anAddressAddedInTheCheckoutsPickerIsListedAndGoesBackToTheCheckout() throws Exception {
        ActivityController<AddressPickerActivity> pickerCtl = openCheckoutsAddressPicker();
        AddressPickerActivity picker = pickerCtl.get();
        CheckoutSellerItem seller = co.viewModel.getSellerItems().get(0);

        picker.binding.executePendingBindings();
        picker.binding.addNewAddressView.performClick();
        CreateAddressActivity form = Robolectric.buildActivity(CreateAddressActivity.class, started(picker, CreateAddressActivity.class)).setup().get();
        fillIn(form, "Apartemen", "0812-9876 5432");   // the phone written as people write it
        ((unnamed.SubCreateAddressItemCheckboxBinding) formRow(form, 10)).checkbox.performClick();   // "Jadikan alamat utama"

        // the map row opens the location picker on the kelurahan; its chosen point comes back to the form
        ((AddressMapBinding) formRow(form, 18)).pickerLayout.performClick();
        LocationPickerActivity map = Robolectric.buildActivity(LocationPickerActivity.class, started(form, LocationPickerActivity.class)).setup().get();
        map.binding.overlay.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        form.onActivityResult(19, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        formRow(form, 18);
        assertEquals("-6.244, 106.799", ((LocationViewModel) formItem(form, 18).getViewModel()).getHintText().get());

        assertTrue(waitFor(() -> form.viewModel.isFormValid().get()));
        form.binding.executePendingBindings();
        form.binding.submitButton.performClick();
        assertTrue(waitFor(() -> server.lastRequestTo("mapi/v1/addresses") != null && "POST".equals(server.lastRequestTo("mapi/v1/addresses").method)));
        com.google.gson.JsonObject sent = server.lastRequestTo("mapi/v1/addresses").json();
        assertEquals("31740102", sent.get("kelurahanId").getAsString());
        assertEquals("Apartemen", sent.get("addressLabel").getAsString());
        assertEquals(1, sent.get("defaultShipment").getAsInt());
        assertFalse(sent.get("latitude").getAsString().isEmpty());
        // the form's "saved" message; its OK closes the form
        assertTrue(waitFor(() -> form.getMessageDialog() != null && form.getMessageDialog().dialog.isShowing()));
        assertEquals(form.getString(R.string.addr_add_new_address_successfully), shadowOf(form.getMessageDialog().dialog).getMessage().toString());
        form.getMessageDialog().dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(form::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // back on the picker, the new address is listed; choosing it returns it to the checkout
        pickerCtl.pause().resume();
        assertTrue(waitFor(() -> picker.viewModel.getAdapter().items.size() == 3));
        int row = -1;
        for (int i = 0; i < picker.viewModel.getAdapter().items.size(); i++)
            if ("Apartemen".equals(picker.viewModel.getAdapter().items.get(i).getAddress().getLabel())) row = i;
        assertTrue(row >= 0);
        long newId = picker.viewModel.getAdapter().items.get(row).getAddress().getAddressId();
        layOut(picker.binding.recyclerView);
        AddressPickerAdapter.AddressPickerViewHolder holder = (AddressPickerAdapter.AddressPickerViewHolder) picker.binding.recyclerView.findViewHolderForAdapterPosition(row);
        holder.binding.executePendingBindings();
        ((AddressItemBinding) holder.binding).chooseText.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals(newId, chosen.getLongExtra("selectedId", -1));
        assertEquals(seller.getUniqueId(), chosen.getStringExtra("uniqueId"));

        co.onActivityResult(1082, Activity.RESULT_OK, chosen);
        assertTrue(waitFor(() -> server.lastRequestTo("mapi/v1/checkout/shipment-methods") != null
                && server.lastRequestTo("mapi/v1/checkout/shipment-methods").json().get("addressId").getAsLong() == newId));
    }
}
