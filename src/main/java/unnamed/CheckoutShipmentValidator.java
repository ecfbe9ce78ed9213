/*
 * Checks a checkout's per-seller shipment choices before the order goes on, and copies each
 * seller's extra delivery details into its chosen shipment method. The caller builds it with the
 * activity and container, assigns the sellers list, then calls validateShipmentSelection. That
 * method walks the sellers in order and stops with a dialog at the first SP or O2O method that has
 * no store. It gathers the names of sellers without exactly one chosen method into a second dialog
 * and returns whether every seller was completed. Both dialogs scroll the activity to a seller's
 * view when OK is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.ViewGroup;

import com.syrira.apps.data.models.response.checkout.ShipmentMethodResponse;
import com.syrira.apps.data.models.response.checkout.TimeSlotsResponse;
import com.syrira.apps.data.models.v4.AsellerationModelV4;
import com.syrira.apps.data.models.v4.StoreModelV4;
import com.syrira.apps.ui.activities.CheckoutActivity;

import java.util.List;

public class CheckoutShipmentValidator {

    public String nameText = "";
    public String codeText = "";

    public CheckoutActivity activity;
    public ViewGroup container;
    /**
     * The constructor does not set this list; it must be assigned before either method runs, since
     * both loop over it.
     */
    public List<AsellerationModelV4> sellers;

    public CheckoutShipmentValidator(CheckoutActivity activity,
                                     ViewGroup container,
                                     String codeText,
                                     String nameText) {
        this.activity = activity;
        this.container = container;
        this.nameText = nameText;
        this.codeText = codeText;
    }

    public void prepareAdditionalInfos() {

        for (AsellerationModelV4 seller : sellers) {
            seller.getSelectedShipmentMethod().getCarriers();
            seller.getSelectedShipmentMethod().getSelectedStoreId();
            seller.getSelectedShipmentMethod().getPrice();

            // Only carriers O2O, KD or SP, compared ignoring case, get their seller's additional
            // infos stringified; other carriers are left untouched.
            if (seller.getSelectedShipmentMethod().getCarriers().equalsIgnoreCase("O2O") ||
                    seller.getSelectedShipmentMethod().getCarriers().equalsIgnoreCase("KD") ||
                    seller.getSelectedShipmentMethod().getCarriers().equalsIgnoreCase("SP")) {
                seller.getAdditionalInfos().stringify();
            }
        }
    }

    public boolean validateShipmentSelection() {

        String sellersText = "";

        int methodSelected = 0;
        int pos = 0;

        for (AsellerationModelV4 seller : sellers) {

            // Only a seller with exactly one selected method goes through the store and detail
            // checks; any other count adds the seller's name to the missing-method list below.
            if (seller.methodSelectedCount() == 1) {

                for (ShipmentMethodResponse method : seller.model.getShipmentMethods()) {

                    if (method.isSelected()) {

                        String code = method.getLogisticName();

                        // SP and O2O need a store. A store id that is blank after trimming shows a
                        // dialog naming this seller, and the whole call returns false at once, so
                        // later sellers and the missing-method dialog are skipped.
                        if (code.equalsIgnoreCase("SP") || code.equalsIgnoreCase("O2O")) {

                            String storeCode = method.getSelectedStoreId();

                            if (storeCode.trim().length() <= 0) {

                                String msg = "Silahkan pilih toko untuk seller: "+seller.getSellerName()+"";
                                AlertDialogBuilder dialog = AlertDialogBuilder.create(activity, true);

                                dialog.setMessage(msg);
                                dialog.builder.setPositiveButton("OK", ((dialogInterface, i) -> {
                                    activity.scrollToView(seller.getV());
                                }));

                                dialog.show();

                                return false;

                            }

                        }

                        // Only the first method marked selected is inspected.
                        break;
                    }
                }

                // Only a seller whose additional info is valid has it copied into the selected
                // method and counts toward a true result. An invalid one is passed over with no
                // message from this method.
                if (seller.additionalInfoValid()) {

                    for (ShipmentMethodResponse method : seller.model.getShipmentMethods()) {

                        if (method.isSelected()) {

                            method.setNama(seller.getAdditionalInfos().getNama());
                            method.setKeterangan(seller.getAdditionalInfos().getKeterangan());

                            String code = method.getLogisticName();

                            // KD and SP take three things from the seller: the first store flagged
                            // selected in the method's store list as the store id, plus the date
                            // and a time slot built from the additional info's slot id, time text
                            // and slot code. O2O takes only the store id.
                            if (code.equalsIgnoreCase("KD") || code.equalsIgnoreCase("SP")) {
                                for (StoreModelV4 store : method.getListStoreModelV4()) {
                                    if (store.isSelected()) {
                                        method.setSelectedStoreId(store.getId());
                                        break;
                                    }
                                }
                                method.setSelectedDate(seller.getAdditionalInfos().getTanggal());

                                TimeSlotsResponse timeSlotsResponse = new TimeSlotsResponse();
                                timeSlotsResponse.setId(seller.getAdditionalInfos().getTimeSlotId());
                                timeSlotsResponse.setDesc(seller.getAdditionalInfos().getWaktu());
                                timeSlotsResponse.setCode(seller.getAdditionalInfos().getSlotCode());
                                method.setSelectedTimeSlot(timeSlotsResponse);

                            } else if (code.equalsIgnoreCase("O2O")) {
                                for (StoreModelV4 store : method.getListStoreModelV4()) {
                                    if (store.isSelected()) {
                                        method.setSelectedStoreId(store.getId());
                                        break;
                                    }
                                }
                            }

                            break;
                        }
                    }

                    // Counts this seller as complete; the return value compares this count with
                    // the number of sellers.
                    methodSelected++;
                    String sellerId = seller.getSellerName();
                    String carrier = seller.getSelectedShipmentMethod().getCarriers();
                } else {
                    String sellerId = seller.getSellerName();
                    String carrier = seller.getSelectedShipmentMethod().getCarriers();
                }
            } else {
                // Builds a list such as "A, B dan C"; " dan " is used before the last seller
                // without exactly one selected method.
                if (sellersText.trim().length() == 0) {
                    sellersText = seller.getSellerName();
                } else if (!hasUnselectedAfter(pos)) {
                    sellersText += " dan " + seller.getSellerName();
                } else {
                    sellersText += ", " + seller.getSellerName();
                }
            }

            pos++;

        }

        // Shown only after the loop, so one dialog lists all such sellers. OK scrolls to the first
        // seller that still lacks exactly one selected method.
        if (sellersText.trim().length() > 0) {
            String msg = "Silahkan pilih metode pengiriman untuk seller: " + sellersText + "";
            AlertDialogBuilder dialog = AlertDialogBuilder.create(activity, true);

            dialog.setMessage(msg);
            dialog.builder.setPositiveButton("OK", ((dialogInterface, i) -> {
                for (AsellerationModelV4 seller : sellers) {
                    if (seller.methodSelectedCount() != 1){
                        activity.scrollToView(seller.getV());
                        break;
                    }
                }

            }));

            dialog.show();

        }

        // True only when every seller was completed; three sellers with one lacking a method give
        // 2 == 3, so false. An empty list gives 0 == 0, so true, with no dialog.
        return methodSelected == sellers.size();
    }

    /**
     * Whether any seller after index pos lacks exactly one selected method; this decides between
     * ", " and " dan " when names are joined.
     */
    private boolean hasUnselectedAfter(int pos) {
        for (int i = pos + 1; i < sellers.size(); i++) {
            if (sellers.get(i).methodSelectedCount() != 1) {
                return true;
            }
        }
        return false;
    }
}
