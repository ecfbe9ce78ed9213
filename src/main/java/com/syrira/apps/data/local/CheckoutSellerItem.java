package com.syrira.apps.data.local;

import com.syrira.apps.data.models.response.checkout.AddressResponse;
import com.syrira.apps.data.models.response.checkout.CustomerInfoResponse;
import com.syrira.apps.data.models.response.checkout.PreCheckoutResponse;
import com.syrira.apps.data.models.response.checkout.SellerDataResponse;
import com.syrira.apps.data.models.response.checkout.ShipmentMethodResponse;
import com.syrira.apps.data.models.response.checkout.ShipmentResponse;
import com.syrira.apps.data.models.response.checkout.StoreTimeSlotsResponse;
import com.syrira.apps.data.models.response.checkout.TimeSlotsResponse;
import com.syrira.apps.data.models.v4.StoreModelV4;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckoutSellerViewModel;

/**
 * One seller row of the checkout: the shipments of one seller (several when the seller ships
 * from more than one fulfilment centre under the same uniqueId), the shipping methods offered for
 * them split into delivery methods and store pick-up methods, and the customer's choices (address,
 * method, store, date and time slot). doSynchronizedShipment writes the choices back into the
 * shipments of the pre-checkout and sets status: 0 when the row is complete, 1 when something is
 * still missing.
 */
public final class CheckoutSellerItem {

    /** Codes of the shipping methods that are picked up in a store. */
    public static final String CODE_O2O = "o2o";
    public static final String CODE_STORE_PICKUP = "sp";

    public int index;
    public String uniqueId = "";
    public String sellerId = "";
    public String orderNumber = "";
    public String email = "";
    public String sellerName = "";
    public String sellerAddress = "";
    public String infoName = "";
    public String infoDescription = "";
    public boolean sendingAvailability;
    public boolean pickupAvailability;
    public boolean sellerMultiWarehouse;
    public boolean stockAvailable = true;
    public boolean pinPointAvailable = true;
    /**
     * 0 ready; 1 stock check running; 2 products out of stock; 3 no courier chosen; 4 no delivery
     * slot; 5 no store to deliver from; 6 no pick-up slot; 7 no pick-up store; 8 no address;
     * 11 the courier's own error (errorMessage).
     */
    public int status = 1;
    public String errorMessage = "";
    /** True while a stock check of this seller is running. */
    public boolean stockChecking;
    public ArrayList<ShipmentResponse> shipments = new ArrayList<>();
    public ArrayList<ShipmentMethodResponse> shipmentMethods = new ArrayList<>();
    public ArrayList<ShipmentMethodResponse> storeShipmentMethods = new ArrayList<>();
    public ArrayList<StoreModelV4> stores = new ArrayList<>();
    public ArrayList<StoreTimeSlotsResponse> timeSlots = new ArrayList<>();
    public AddressResponse selectedAddress;
    public ShipmentMethodResponse selectedShipmentMethod;
    public StoreModelV4 selectedStore;
    public StoreTimeSlotsResponse selectedTimeSlotWrapper;
    public TimeSlotsResponse selectedTimeSlot;
    public CheckoutSellerViewModel viewModel;

    /**
     * A row for a single shipment. The address is the one the shipment is sent to, else the
     * pre-checkout's selected address; the preselected method is the shipment's selected one.
     */
    public static CheckoutSellerItem plainConversion(ShipmentResponse shipment, String orderNo,
                                                     CustomerInfoResponse customerInfo,
                                                     PreCheckoutResponse preCheckout) {
        CheckoutSellerItem item = new CheckoutSellerItem();
        item.uniqueId = orEmpty(shipment.getUniqueId());
        item.orderNumber = orEmpty(orderNo);
        item.email = customerInfo != null ? orEmpty(customerInfo.getEmail()) : "";
        SellerDataResponse seller = shipment.getSellerData();
        if (seller != null) {
            item.sellerId = String.valueOf(seller.getId());
            item.sellerName = orEmpty(seller.getShopName());
            item.sellerAddress = joinNonEmpty(seller.getAddress(), seller.getKecamatan(), seller.getCity());
        }
        item.infoDescription = orEmpty(shipment.getErrorMessage());
        item.sellerMultiWarehouse = shipment.isSupportMultiFC();
        item.shipments.add(shipment);

        List<ShipmentMethodResponse> methods = shipment.getShipmentMethods();
        if (methods != null) {
            for (ShipmentMethodResponse method : methods) {
                if (isStorePickup(method)) {
                    item.storeShipmentMethods.add(method);
                } else {
                    item.shipmentMethods.add(method);
                }
            }
        }
        item.sendingAvailability = !item.shipmentMethods.isEmpty();
        item.pickupAvailability = !item.storeShipmentMethods.isEmpty();

        item.selectedAddress = findAddress(preCheckout, shipment.getAddressId());
        item.infoName = item.selectedAddress != null ? orEmpty(item.selectedAddress.getReceiverName()) : "";
        ShipmentMethodResponse selected = shipment.getSelectedShipmentMethod();
        if (selected != null) {
            item.selectedShipmentMethod = selected;
            if (selected.getListStoreModelV4() != null) {
                item.stores.addAll(selected.getListStoreModelV4());
                for (StoreModelV4 store : item.stores) {
                    if (store.getId() != null && store.getId().equals(selected.getSelectedStoreId())) {
                        item.selectedStore = store;
                    }
                }
            }
            item.selectedTimeSlot = selected.getSelectedTimeSlot();
        }
        item.doSynchronizedShipment();
        return item;
    }

    /**
     * One row for every shipment of the pre-checkout with this uniqueId: the first one gives the
     * seller, methods and choices, the others are added to the shipments the choices apply to.
     */
    public static CheckoutSellerItem filterShipment(String uniqueId, PreCheckoutResponse preCheckout) {
        CheckoutSellerItem item = null;
        if (preCheckout.getShipments() != null) {
            for (ShipmentResponse shipment : preCheckout.getShipments()) {
                if (uniqueId == null || !uniqueId.equals(shipment.getUniqueId())) {
                    continue;
                }
                if (item == null) {
                    item = plainConversion(shipment, preCheckout.getOrderNo(), preCheckout.getCustomerInfo(), preCheckout);
                } else {
                    item.shipments.add(shipment);
                }
            }
        }
        if (item == null) {
            item = new CheckoutSellerItem();
            item.uniqueId = orEmpty(uniqueId);
            item.orderNumber = orEmpty(preCheckout.getOrderNo());
        }
        item.sellerMultiWarehouse = true;
        item.doSynchronizedShipment();
        return item;
    }

    public static boolean isStorePickup(ShipmentMethodResponse method) {
        String code = method.getCode();
        return code != null && (code.equalsIgnoreCase(CODE_O2O) || code.equalsIgnoreCase(CODE_STORE_PICKUP));
    }

    /**
     * Marks the chosen method as the selected one of every shipment of the row, with the chosen
     * store, date and time slot, and moves the shipments to the chosen address. Then works out
     * the status: complete (0) needs a usable method, stock, a pin point where one is needed, a
     * store for a store pick-up and a time slot where the day offers slots.
     */
    public void doSynchronizedShipment() {
        String code = selectedShipmentMethod != null ? selectedShipmentMethod.getCode() : null;
        for (ShipmentResponse shipment : shipments) {
            if (selectedAddress != null) {
                shipment.setAddressId(selectedAddress.getId());
            }
            if (shipment.getShipmentMethods() == null) {
                continue;
            }
            for (ShipmentMethodResponse method : shipment.getShipmentMethods()) {
                boolean chosen = code != null && code.equalsIgnoreCase(method.getCode());
                method.setSelected(chosen);
                if (!chosen) {
                    continue;
                }
                method.setSelectedStoreId(selectedStore != null ? selectedStore.getId() : null);
                method.setSelectedDate(selectedTimeSlotWrapper != null ? selectedTimeSlotWrapper.getDate() : null);
                method.setSelectedTimeSlot(selectedTimeSlot);
                if (method.getListStoreModelV4() != null) {
                    for (StoreModelV4 store : method.getListStoreModelV4()) {
                        store.setSelected(selectedStore != null && store.getId() != null
                                && store.getId().equals(selectedStore.getId()));
                    }
                }
            }
            shipment.setAmbilDiTokoSelected(selectedShipmentMethod != null && isStorePickup(selectedShipmentMethod));
        }
        status = computeStatus();
    }

    private int computeStatus() {
        errorMessage = "";
        if (stockChecking) {
            return 1;
        }
        if (selectedShipmentMethod == null || selectedShipmentMethod.getCode() == null) {
            return 3;
        }
        String code = selectedShipmentMethod.getCode();
        if (code.isEmpty() || code.equalsIgnoreCase("WARN") || code.equalsIgnoreCase("error")) {
            return 3;
        }
        boolean pickup = isStorePickup(selectedShipmentMethod);
        if (Boolean.TRUE.equals(selectedShipmentMethod.getError())) {
            String message = selectedShipmentMethod.getErrorMessage();
            errorMessage = message != null && !message.isEmpty() ? message : "Metode Pengiriman tidak tersedia";
            return 11;
        }
        if (!pickup && selectedAddress == null) {
            return 8;
        }
        if (!pinPointAvailable) {
            errorMessage = "Mohon tentukan titik lokasi alamat pengiriman!";
            return 11;
        }
        if (!stockAvailable) {
            return 2;
        }
        if (pickup && selectedStore == null) {
            return 7;
        }
        boolean needsStore = code.equalsIgnoreCase("kd") || code.equalsIgnoreCase("gosend");
        if (!pickup && needsStore && selectedStore == null) {
            return 5;
        }
        if (selectedTimeSlotWrapper != null && selectedTimeSlotWrapper.getTimeSlots() != null
                && !selectedTimeSlotWrapper.getTimeSlots().isEmpty() && selectedTimeSlot == null) {
            return pickup ? 6 : 4;
        }
        return 0;
    }

    private static AddressResponse findAddress(PreCheckoutResponse preCheckout, long addressId) {
        if (preCheckout == null) {
            return null;
        }
        if (preCheckout.getAddresses() != null) {
            for (AddressResponse address : preCheckout.getAddresses()) {
                if (address.getId() == addressId) {
                    return address;
                }
            }
        }
        return preCheckout.getSelectedAddress();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String joinNonEmpty(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.trim().isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(part.trim());
        }
        return sb.toString();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerAddress() {
        return sellerAddress;
    }

    public boolean getSendingAvailability() {
        return sendingAvailability;
    }

    public boolean getPickupAvailability() {
        return pickupAvailability;
    }

    public AddressResponse getSelectedAddress() {
        return selectedAddress;
    }

    public void setSelectedAddress(AddressResponse selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public ShipmentMethodResponse getSelectedShipmentMethod() {
        return selectedShipmentMethod;
    }

    public void setSelectedShipmentMethod(ShipmentMethodResponse selectedShipmentMethod) {
        this.selectedShipmentMethod = selectedShipmentMethod;
    }

    public StoreModelV4 getSelectedStore() {
        return selectedStore;
    }

    public void setSelectedStore(StoreModelV4 selectedStore) {
        this.selectedStore = selectedStore;
    }

    public int getStatus() {
        return status;
    }

    public CheckoutSellerViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CheckoutSellerViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
