/*
 * Recycler adapter for one cart product. It lists the product's tier prices, adds a trailing
 * quantity-picker row, and turns taps into quantity changes. Picker and tier taps restart one
 * shared Timer, so only the last tap within the delay schedules its task. updateQuantity checks
 * the maximum sale quantity and writes the quantity locally through RealmHelper. When the cart
 * activity's refreshLoginState returns true, it also sends the quantity to the server with device
 * details. A server reply replaces the row's product and reselects its tier; a refusal goes to
 * showRefused.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.local.RealmHelper;
import com.syrira.apps.data.models.request.UpdateQTYRemoteCartRequest;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.v4.CartResponse;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;
import com.syrira.apps.data.models.v4.TierPrice;
import com.syrira.apps.ui.cart.CartActivity;
import com.syrira.apps.utils.DeviceHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class TierPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Bound to the looper of the thread that builds the adapter; it moves listener and adapter
     * calls onto that thread from timer and network threads.
     */
    public Handler handler;

    /**
     * There is at most one pending tap timer. Each tap cancels both the previous Timer and its
     * task before scheduling a new one, which debounces rapid taps.
     */
    public Timer refreshTimer;
    public TimerTask refreshTask;

    public Context context;
    public ProductCartModelRealm cart;
    public List<TierPrice> tierPrices;
    public TierPriceListener listener;
    /**
     * -9999 means no tier is selected; it never equals a row position, so no tier row is
     * highlighted.
     */
    public int selectedIndex = -9999;

    public TierPriceAdapter(Context context, ProductCartModelRealm cart, TierPriceListener listener) {
        handler = new Handler();
        this.context = context;
        this.cart = cart;
        // The list may be null; getItemCount treats null or empty as zero rows, and the
        // constructor returns early.
        this.tierPrices = cart.getTierPricesList();
        this.listener = listener;

        if (cart.getTierPricesList() == null) {
            return;
        }

        // The first tier whose quantity equals the cart quantity is preselected. With tiers of 1,
        // 5 and 10 and a quantity of 5, position 1 is selected; with no match, selectedIndex stays
        // -9999.
        for (int index = 0; index < cart.getTierPricesList().size(); index++) {

            TierPrice tierPrice = cart.getTierPricesList().get(index);

            if (cart.getQty() == tierPrice.getTierQuantity()) {
                this.selectedIndex = index;
                break;
            }

        }

    }

    public static void updateQuantity(final TierPriceAdapter adapter, final long productId, final long cartProductId, final int qty) {

        // Continues only when qty is at most getMaxSaleQty: with a maximum of 10, a qty of 10 goes
        // ahead and 11 does not.
        if (adapter.cart.getMaxSaleQty() >= qty) {

            // The loading state is posted through the handler because this method may run off the
            // main thread. The listener must also be a CartItemListener.
            adapter.handler.post(() -> ((CartItemListener) adapter.listener).setLoading(true));

            try {

                // The local write happens before the login check, so the stored quantity changes
                // even when the server is not contacted. A failure here is printed and the method
                // carries on.
                RealmHelper.updateProductQty(productId, qty, new RealmTransactionCallback(adapter, productId, cartProductId, qty));

            } catch (Exception e) {
                e.printStackTrace();
            }


            // When this returns true, the change is also sent to the server; otherwise the rows
            // and the total are refreshed locally after a delay.
            if (((CartActivity) adapter.context).refreshLoginState()) {

                final UpdateQTYRemoteCartRequest updateQTYRemoteCartRequest = new UpdateQTYRemoteCartRequest();
                updateQTYRemoteCartRequest.setCartProductId(cartProductId);
                updateQTYRemoteCartRequest.setQuantity(qty);

                if (adapter.context instanceof CartActivity) {

                    CartActivity activity = (CartActivity) adapter.context;

                    // Before Android M, permissions are granted at install time, so the device
                    // details are read at once and the request is sent directly.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        Boolean backoffice = new CheckoutPayloadBuilder(activity).isBackoffice();
                        Boolean fakeorder = AppSessionHelper.isFakeOrder();
                        String imei1 = DeviceHelper.getImei(activity, 0);
                        String imei2 = DeviceHelper.getImei(activity, 1);
                        String model = Build.MODEL;
                        String androidid = Build.SERIAL;
                        String mac = DeviceHelper.getMacAddress();
                        String imsi = DeviceHelper.getImsi(activity);
                        String appinfo = AppInfoHelper.getAppInfo();

                        adapter.sendRemoteUpdate(updateQTYRemoteCartRequest, qty, backoffice, fakeorder, imei1, imei2, model, androidid, mac, imsi, appinfo);
                    } else {

                        // On Android M and later, CartPermissionListener receives the result of
                        // the phone-state and storage permission request, together with the
                        // request and the quantity.
                        Dexter.withActivity(activity).withPermissions(
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new CartPermissionListener(adapter, updateQTYRemoteCartRequest, qty, activity))
                                .check();
                    }
                }
            } else {
                try {

                    // Runs on the handler thread after 500 ms: it rebinds the rows, recalculates
                    // the activity's total and clears the loading state.
                    adapter.handler.postDelayed(() -> {
                        adapter.notifyDataSetChanged();
                        // updateTotalPrice
                        ((CartActivity) adapter.context).updateTotalPrice();
                        ((CartItemListener) adapter.listener).setLoading(false);
                    }, 500);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Over the limit: the rows rebind, so the picker shows the stored quantity again, and
            // nothing is written or sent.
            adapter.handler.post(adapter::notifyDataSetChanged);
        }

    }

    /**
     * Used by the permission-rationale dialog: it closes the dialog, then cancels the pending
     * request so the permission flow ends without a system prompt.
     */
    public static void cancelPermission(PermissionToken token, DialogInterface dialog, int which) {
        dialog.dismiss();
        token.cancelPermissionRequest();
    }

    /**
     * The counterpart of cancelPermission: it closes the dialog, then lets the pending permission
     * request go on to the system prompt.
     */
    public static void continuePermission(PermissionToken token, DialogInterface dialog, int which) {
        dialog.dismiss();
        token.continuePermissionRequest();
    }

    /**
     * Sends the quantity change with the session flags and device details through the cart
     * controller. The callback clears the loading state and sends every failure kind to
     * showRefused.
     */
    public final void sendRemoteUpdate(final UpdateQTYRemoteCartRequest updateQTYRemoteCartRequest, final int qty,
                                  Boolean backoffice, Boolean fake, String imei1, String imei2,
                                  String model, String androidid, String mac, String imsi, String appinfo) {

        Syrira.getInstance().getCartController().updateQTYRemoteCart(
                updateQTYRemoteCartRequest, backoffice, fake, imei1, imei2, model, androidid, mac,
                imsi, appinfo, new CartCallback() {

                    @Override
                    public void onDone() {
                        // Called directly when already on the main looper, otherwise posted to the
                        // adapter's handler.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            ((CartItemListener) listener).setLoading(false);
                        } else {
                            handler.post(() -> ((CartItemListener) listener).setLoading(false));
                        }
                    }

                    @Override
                    public void onNetNotConnected() {
                        // No network, an empty body and a thrown failure carry no server message,
                        // so showRefused receives null and shows the default error.
                        showRefused(null);
                    }

                    @Override
                    public void onResponseNotSuccessful(String message) {
                        // The unsuccessful response's body text is passed on for showRefused to
                        // parse as an ErrorReturnBody.
                        showRefused(message);
                    }

                    @Override
                    public void onNullResponse() {
                        showRefused(null);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        showRefused(null);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        // The reply's cart is searched for this row's product by id. The first
                        // match replaces cart and tierPrices and reselects the tier whose quantity
                        // equals the sent qty: sending 10 with tiers of 1, 5 and 10 selects
                        // position 2.
                        CartResponse cartResponse = (CartResponse) response;

                        // A missing cart, product list or tier list throws NullPointerException,
                        // which is caught and printed. That also skips setting skipNextRefresh and
                        // the phone-permission request that follow the loop.
                        try {

                            for (int i = 0; i < cartResponse.getCart().getProductCart().size(); i++) {

                                ProductCartModelRealm pModel = cartResponse.getCart().getProductCart().get(i);

                                if (pModel.getProductId() == cart.getProductId()) {
                                    cart = pModel;
                                    tierPrices = cart.getTierPricesList();
                                    // Reset first, so a qty that matches no tier leaves nothing
                                    // highlighted.
                                    selectedIndex = -9999;
                                    for (int index = 0; index < tierPrices.size(); index++) {
                                        if (tierPrices.get(index).getTierQuantity() == qty) {
                                            selectedIndex = index;
                                            break;
                                        }
                                    }
                                    notifyDataSetChanged();
                                    break;
                                }
                            }
                            ((CartActivity) context).skipNextRefresh = true;
                            ((CartActivity) context).requestPhonePermissions();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * A quantity the shop did not take: the shop's message (the timeout hint where there is none)
     * is shown, and the cart is loaded again, so the row and its local copy show the shop's
     * quantity.
     */
    public final void showRefused(String errorBody) {
        handler.post(() -> {
            CartActivity activity = (CartActivity) context;
            try {
                // Gson returns null for a null body, and the NullPointerException that follows
                // falls through to showError(null), as malformed JSON does.
                activity.showError(new Gson().fromJson(errorBody, ErrorReturnBody.class).getMessage());
            } catch (JsonSyntaxException | NullPointerException e) {
                activity.showError(null);
            }
            CartActivity.requestCartAction(activity, 1);
        });
    }

    @Override
    public int getItemCount() {
        // The rows are the tiers plus one trailing picker row, or none at all when there are no
        // tiers, so 3 tiers give 4 rows.
        if (tierPrices == null || tierPrices.size() == 0) return 0;
        return tierPrices.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position, equal to the tier count, is the picker row of type 200; every earlier
        // position is a tier row of type 100.
        return (position == tierPrices.size()) ? 200 : 100;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        switch (getItemViewType(position)) {
            case 100:

                final TierPriceViewHolder tierPriceViewHolder = (TierPriceViewHolder) holder;
                TierPrice tierPrice = tierPrices.get(position);
                tierPriceViewHolder.quantityText.setText(String.format("Beli %s", String.valueOf(tierPrice.getTierQuantity())));
                tierPriceViewHolder.lowestPriceText.setText(String.format("@Rp %s", AppUtils.formatDouble(tierPrice.getTierPrice())));

                // The price line shows only while the cart product has tier pricing.
                if (cart.isTierPrice()) {
                    tierPriceViewHolder.lowestPriceText.setVisibility(View.VISIBLE);
                } else {
                    tierPriceViewHolder.lowestPriceText.setVisibility(View.GONE);
                }

                // The selected row is drawn in red on the red accent background; the others are
                // drawn in black on gray.
                if (position == selectedIndex) {
                    tierPriceViewHolder.quantityText.setTextColor(Color.RED);
                    tierPriceViewHolder.lowestPriceText.setTextColor(Color.RED);
                    tierPriceViewHolder.cellLayout.setBackgroundResource(R.drawable.button_red_accent);
                } else {
                    tierPriceViewHolder.quantityText.setTextColor(Color.BLACK);
                    tierPriceViewHolder.lowestPriceText.setTextColor(Color.BLACK);
                    tierPriceViewHolder.cellLayout.setBackgroundResource(R.drawable.button_gray_accent);
                }

                break;
            case 200:
                final QuantityViewHolder quantityViewHolder = (QuantityViewHolder) holder;
                // The picker text is reset to the cart's stored quantity on every bind, including
                // rebinds made while a tap's timer is still pending.
                quantityViewHolder.quantityText.setText(String.format(Locale.getDefault(), "%d", cart.getQty()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 100:
                View view = AppUtils2.inflate(parent, R.layout.row_tier_price_small, parent, false);
                return new TierPriceViewHolder(view);
            case 200:
                View viewQuantity = AppUtils2.inflate(parent, R.layout.row_quantity_picker2, parent, false);
                return new QuantityViewHolder(viewQuantity);
            default:
                // Only the two view types returned by getItemViewType are expected; any other type
                // fails at once.
                throw new RuntimeException("Invalid viewType");
        }
    }

    /**
     * Picker row. Its buttons change only the displayed number straight away and schedule a task
     * with the new number once 1 s passes with no further tap.
     */
    public class QuantityViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout pickerLayout;
        public AppCompatImageView minusButton;
        public TextView quantityText;
        public AppCompatImageView plusButton;

        public QuantityViewHolder(View cell) {
            super(cell);

            this.pickerLayout = (LinearLayout) cell.findViewById(R.id.llQuantityPicker);
            this.minusButton = (AppCompatImageView) cell.findViewById(R.id.btnMinus);
            this.quantityText = (TextView) cell.findViewById(R.id.etQuantity);
            this.plusButton = (AppCompatImageView) cell.findViewById(R.id.btnPlus);

            this.quantityText.setText(String.format(Locale.getDefault(), "%d", cart.getQty()));

            // The picker is hidden once the quantity reaches the maximum sale quantity, so a
            // maximum of 0 hides it for any non-negative quantity.
            if (cart.getQty() < cart.getMaxSaleQty()) {
                pickerLayout.setVisibility(View.VISIBLE);
            } else {
                pickerLayout.setVisibility(View.GONE);
            }

            this.minusButton.setOnClickListener(view -> {
                int newqty = Integer.parseInt(quantityText.getText().toString().trim());
                // At zero, minus only rewrites the text. Above zero, it drops by the increment but
                // not below zero, so 3 with an increment of 5 gives 0.
                if (newqty > 0) {
                    newqty = Math.max(0, newqty - cart.getQtyIncrement());

                    // Both the old Timer and its task are cancelled, so only the latest tap's
                    // quantity is scheduled.
                    if (refreshTimer != null) refreshTimer.cancel();
                    if (refreshTask != null) refreshTask.cancel();

                    refreshTimer = new Timer();
                    refreshTask = new DecreaseQuantityTask(this, newqty);
                    refreshTimer.schedule(refreshTask, 1000);
                }
                // The text shows the new value at once, before the delayed task runs.
                quantityText.setText(String.format(Locale.getDefault(), "%d", newqty));
            });

            this.plusButton.setOnClickListener(view -> {
                int newqty = Integer.parseInt(quantityText.getText().toString().trim());
                int invalidqty = newqty;
                boolean allowhit = true;
                // A positive maximum caps the quantity; a maximum of 0 or less means no cap, and
                // the increment is always added.
                if (cart.getMaxSaleQty() > 0) {
                    // At or above the cap, nothing is scheduled, the picker is hidden and the text
                    // is rewritten unchanged: a maximum of 10 at 10 stays 10.
                    if (newqty >= cart.getMaxSaleQty()) {
                        invalidqty = -99999;
                        allowhit = false;
                        pickerLayout.setVisibility(View.GONE);
                    } else {
                        // The increment is added without clamping, so 8 with an increment of 5 and
                        // a maximum of 10 gives 13.
                        newqty += cart.getQtyIncrement();
                        pickerLayout.setVisibility(View.VISIBLE);
                        invalidqty = newqty;
                    }
                } else {
                    newqty += cart.getQtyIncrement();
                    invalidqty = newqty;
                }

                if (allowhit) {
                    if (refreshTimer != null) refreshTimer.cancel();
                    if (refreshTask != null) refreshTask.cancel();

                    refreshTimer = new Timer();
                    refreshTask = new IncreaseQuantityTask(this, invalidqty);
                    refreshTimer.schedule(refreshTask, 1000);
                }
                quantityText.setText(String.format(Locale.getDefault(), "%d", newqty));
            });

        }

    }

    public class TierPriceViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout cellLayout;
        public TextView quantityText;
        public TextView lowestPriceText;

        public TierPriceViewHolder(View cell) {
            super(cell);

            this.cellLayout = cell.findViewById(R.id.llCell);
            this.quantityText = (TextView) cell.findViewById(R.id.tv_quantity);
            this.lowestPriceText = (TextView) cell.findViewById(R.id.tv_lowest_price);

            cell.setOnClickListener(this::onClick);
        }

        public void onClick(View view) {
            // The tapped row is highlighted at once by the rebind at the end of this method.
            selectedIndex = getAdapterPosition();

            if (refreshTimer != null) refreshTimer.cancel();
            if (refreshTask != null) refreshTask.cancel();

            // The row position, not the tier's quantity, is passed to TierSelectionTask: tapping
            // the third tier passes 2.
            final int newQty = selectedIndex;
            refreshTimer = new Timer();
            refreshTask = new TierSelectionTask(this, newQty);
            // A 300 ms delay, shorter than the picker's 1 s. Because it shares the same timer
            // fields, a tier tap also cancels a pending picker update.
            refreshTimer.schedule(refreshTask, 300);

            notifyDataSetChanged();
        }

    }

    /**
     * Empty marker; updateQuantity and sendRemoteUpdate need the listener to also be a
     * CartItemListener.
     */
    public interface TierPriceListener {

    }

}
