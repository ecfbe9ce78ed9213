/*
 * RecyclerView adapter for picking an address. Each row shows an address with default-shipping and
 * default-billing badges, a delete action for non-default addresses, an optional GoSend state and
 * a radio button. Every bound radio button goes into one shared list and is matched by its
 * address-id tag, so the checked state follows selectedAddressId on bind and the clicked id on
 * selection. Choosing a row returns its id to PickAddressActivity as the activity result, while
 * edit and delete go through the AddressRouter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.response.GetAddressList;
import com.syrira.apps.data.models.v4.Address;
import com.syrira.apps.ui.pickAddress.PickAddressActivity;

import java.util.ArrayList;

public class PopupDialog extends BaseAdapter2 {

    public int selectedIndex = -1;
    /**
     * Adapter-wide switch: a row shows the GoSend container only when this is true and the
     * address's own GoSend flag is 1.
     */
    public boolean goSendEnabled = false;
    /**
     * Must be set before an edit or delete action reaches a holder, because both call it without a
     * null check.
     */
    public AddressRouter navigator;
    /**
     * Used to inflate rows and, in selectAddress, cast to PickAddressActivity, so it must be that
     * activity for selection to work.
     */
    public Context context;
    /**
     * getItemCount reads getData().size() from this, so its data list must not be null.
     */
    public GetAddressList addressList = new GetAddressList();
    public int selectedAddressId;
    /**
     * Grows as rows are bound and is shared by all holders, so checking one radio button can
     * uncheck radios in other rows.
     */
    public ArrayList<RadioButton> radioButtons = new ArrayList<>();

    @Override
    public int getItemCount() {
        return addressList.getData().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        AddressViewHolder addressHolder = (AddressViewHolder) holder;
        Address address = (Address) addressList.getData().get(index);
        addressHolder.address = address;

        addressHolder.label.setText(address.getLabel());

        // Only the value 1 counts as default; any other value hides the badge.
        boolean isDefaultShipping = address.getShipDefault() == 1;
        boolean isDefaultBilling = address.getBillDefault() == 1;

        if (isDefaultShipping) {
            addressHolder.shippingIcon.setVisibility(View.VISIBLE);
            addressHolder.shippingTitle.setVisibility(View.VISIBLE);
        } else {
            addressHolder.shippingIcon.setVisibility(View.GONE);
            addressHolder.shippingTitle.setVisibility(View.GONE);
        }

        if (isDefaultBilling) {
            addressHolder.billingIcon.setVisibility(View.VISIBLE);
            addressHolder.billingTitle.setVisibility(View.VISIBLE);
        } else {
            addressHolder.billingIcon.setVisibility(View.GONE);
            addressHolder.billingTitle.setVisibility(View.GONE);
        }

        // Addresses that are default for shipping or billing get no visible delete container.
        if (isDefaultShipping || isDefaultBilling) {
            addressHolder.deleteContainer.setVisibility(View.GONE);
        } else {
            addressHolder.deleteContainer.setVisibility(View.VISIBLE);
        }

        String name = address.getName();

        String street = address.getStreet();

        String kecamatan = address.getKecamatan();

        String kelurahan = address.getKelurahan();

        String city = address.getCity();

        String region = address.getRegion();

        String postcode = address.getPostcode();

        String telephone = address.getTelephone();

        // E.g. name A, street B, kecamatan C, kelurahan D, city E, region F, postcode 123 and
        // telephone 0812 give four lines: "A", "B, C", "D, E, F, 123" and "0812"; a null field
        // shows as the text null.
        String fullAddress = name + "\n" + street + ", " + kecamatan + "\n" + kelurahan + ", " +
                city + ", " + region + ", " + postcode + "\n" + telephone;

        addressHolder.addressText.setText(fullAddress);

        if (goSendEnabled && address.getGoSendEnable() == 1) {
            addressHolder.goSendContainer.setVisibility(View.VISIBLE);

            // A value of 0 shows the green background with the location icon and the first
            // message; any other value shows the white background with the check icon.
            if (address.getGoSendIsPicked() == 0) {
                addressHolder.goSendContainer.setBackgroundResource(R.drawable.border_green_content_green_rounded);
                addressHolder.goSendIcon.setImageResource(R.drawable.ic_location_on_black_24dp);
                addressHolder.goSendMessage.setText("Pilih lokasi untuk menggunakan");
            } else {
                addressHolder.goSendContainer.setBackgroundResource(R.drawable.border_green_content_white_rounded);
                addressHolder.goSendIcon.setImageResource(R.drawable.ic_check_black_24dp);
                addressHolder.goSendMessage.setText("Lokasi sudah terpilih untuk");
            }
        } else {
            addressHolder.goSendContainer.setVisibility(View.GONE);
        }

        // The row and the radio both carry the address id as their tag, which selectAddress reads
        // from the view it is given.
        addressHolder.container.setTag(address.getAddressId());

        addressHolder.radioButton.setTag(address.getAddressId());
        boolean isExist = false;

        // Tags are compared as strings, ignoring case, so the radio is added only if no tracked
        // radio already carries this address id.
        for (int i = 0; i < radioButtons.size(); i++) {
            if (radioButtons.get(i).getTag().toString().equalsIgnoreCase(address.getAddressId() + "")) {
                isExist = true;
                break;
            }
        }

        if (!isExist) {
            radioButtons.add(addressHolder.radioButton);
        }

        // Re-applies the selection to every tracked radio: with selectedAddressId 42, only the
        // radio tagged 42 ends up checked.
        for (int i = 0; i < radioButtons.size(); i++) {
            RadioButton radioButton = radioButtons.get(i);

            if (radioButton.getTag().toString().equalsIgnoreCase(selectedAddressId + "")) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout parameters.
        return new AddressViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pick_address_list,
                viewGroup, false));
    }


    public class AddressViewHolder extends RecyclerView.ViewHolder {


        public TextView label;
        public AppCompatImageView shippingIcon;
        public TextView shippingTitle;
        public AppCompatImageView billingIcon;
        public TextView billingTitle;
        public LinearLayout deleteContainer;
        public TextView addressText;
        public ImageButton deleteButton;
        public TextView deleteText;
        public LinearLayout editContainer;
        public ImageButton editButton;
        public TextView editText;
        public Address address;
        public LinearLayout container;
        public LinearLayout goSendContainer;
        public AppCompatImageView goSendIcon;
        public TextView goSendMessage;
        public RadioButton radioButton;

        public AddressViewHolder(View itemView) {
            super(itemView);

            container = (LinearLayout) itemView.findViewById(R.id.item_address_container);
            label = (TextView) itemView.findViewById(R.id.item_header_title);
            shippingIcon = (AppCompatImageView) itemView.findViewById(R.id.item_default_shipping_icon);
            shippingTitle = (TextView) itemView.findViewById(R.id.item_default_shipping_title);
            billingIcon = (AppCompatImageView) itemView.findViewById(R.id.item_default_billing_icon);
            billingTitle = (TextView) itemView.findViewById(R.id.item_default_billing_title);
            deleteContainer = (LinearLayout) itemView.findViewById(R.id.item_delete_icon_container);
            addressText = (TextView) itemView.findViewById(R.id.item_text_address);
            deleteButton = (ImageButton) itemView.findViewById(R.id.item_delete_icon);
            deleteText = (TextView) itemView.findViewById(R.id.item_delete_text);
            editContainer = (LinearLayout) itemView.findViewById(R.id.item_edit_icon_container);
            editButton = (ImageButton) itemView.findViewById(R.id.item_edit_icon);
            editText = (TextView) itemView.findViewById(R.id.item_edit_text);
            goSendContainer = (LinearLayout) itemView.findViewById(R.id.llGoSend);
            goSendIcon = (AppCompatImageView) itemView.findViewById(R.id.ivStateGoSend);
            goSendMessage = (TextView) itemView.findViewById(R.id.tvMessageGoSend);
            radioButton = (RadioButton) itemView.findViewById(R.id.rbAddress);

            deleteContainer.setOnClickListener(new DeleteContainerClickListener(this));
            deleteButton.setOnClickListener(new DeleteIconClickListener(this));
            deleteText.setOnClickListener(new DeleteTextClickListener(this));
            editContainer.setOnClickListener(new EditContainerClickListener(this));
            editButton.setOnClickListener(new EditIconClickListener(this));
            editText.setOnClickListener(new EditTextClickListener(this));
            radioButton.setOnClickListener(new AddressRadioClickListener(this));
            container.setOnClickListener(new AddressContainerClickListener(this));
        }


        /**
         * Checks only the radio whose tag matches the given view's tag, then ends the picker with
         * that id as the result.
         */
        public void selectAddress(View view) {
            for (int i = 0; i < radioButtons.size(); i++) {
                RadioButton radioButton = radioButtons.get(i);

                if (radioButton.getTag().toString().equalsIgnoreCase(view.getTag().toString())) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }
            }

            // Returns the chosen address to the calling screen
            PickAddressActivity activity = (PickAddressActivity) context;
            // The tag must be numeric: a tag of 42 puts 42L under selectedAddressId.
            long addressId = Long.parseLong(view.getTag().toString());
            Intent intent = new Intent();
            intent.putExtra("selectedAddressId", addressId);
            String deliveryNo = activity.deliveryNo;
            // deliveryNo is passed back only when it is not empty.
            if (deliveryNo != null && deliveryNo.length() > 0) {
                intent.putExtra("deliveryNo", activity.deliveryNo);
            }
            activity.setResult(Activity.RESULT_OK, intent);
            // finish closes the picker, so the caller receives the result that was set just
            // before.
            activity.finish();
        }

        public void editAddress() {
            Bundle bundle = new Bundle();
            // Uses the address last bound to this holder and the label currently shown for it.
            bundle.putInt("KEY_ADDRESS_ENTITY_ID", address.getAddressId());
            bundle.putString("KEY_ADDRESS_LABEL", label.getText().toString());
            navigator.navigate(2, bundle);
        }

        public void deleteAddress() {
            // The whole address is serialized to JSON with GsonHelper and handed to the router as
            // a string.
            String data = new GsonHelper().toJson(address);
            navigator.deleteAddress(data);
        }
    }

    /** Told when the popup's button is clicked. */
    public interface Listener {
        void onButtonClicked();
    }

    /** Told when the popup is clicked. */
    public interface Callback {
        void onClicked();
    }
}
