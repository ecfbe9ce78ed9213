/*
 * Moves an OrderHistoryDetailModel through an Android Parcel and back. write emits an identity
 * number, then every field except isVirtual in one fixed order. Each list goes out as a count
 * followed by its elements, or as -1 when the list is null. Nested address, key-value, product,
 * status and PulsaInfoObject values go through their own wrappers and share the same
 * IdentityCollection. read consumes the values in the identical order and rebuilds the model
 * through its setters, so the two methods must always be changed together. writeToParcel and the
 * CREATOR each begin with a new tracker.
 */
package com.syrira.apps.data.models.v3;

import android.os.Parcelable;

import com.syrira.apps.data.models.v2.KeyValuePairModel;
import com.syrira.apps.data.models.v2.KeyValuePairModel$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class OrderHistoryDetailModel$$Parcelable
        implements android.os.Parcelable, ParcelWrapper<OrderHistoryDetailModel> {

    /**
     * The model this wrapper carries; getParcel hands back this same reference.
     */
    public OrderHistoryDetailModel orderHistoryDetailModel$$0;

    public OrderHistoryDetailModel$$Parcelable(OrderHistoryDetailModel orderHistoryDetailModel$$2) {
        orderHistoryDetailModel$$0 = orderHistoryDetailModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Each top-level write gets its own tracker, so identity numbers are shared only among the
        // objects reached within this one call.
        write(orderHistoryDetailModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(OrderHistoryDetailModel item, android.os.Parcel parcel$$0, int flags, IdentityCollection parcelIdentityTracker$$0) {
        // getKey returns -1 for an object not yet in the tracker. Any other value means the model
        // was already written in this pass, so only that number is emitted, and the reader
        // resolves it to the instance it built earlier.
        int identity = parcelIdentityTracker$$0.getKey(item);
        if (identity != -1) {
            parcel$$0.writeInt(identity);
        } else {
            // put registers the model and returns its new identity number. That number goes out
            // first so the reader can map it back to the rebuilt instance.
            parcel$$0.writeInt(parcelIdentityTracker$$0.put(item));
            if (item.getHistoryAddresses() == null) {
                // -1 marks a null list, so read restores null. An empty list writes 0 and comes
                // back as an empty ArrayList, which keeps the two cases apart.
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(item.getHistoryAddresses().size());
                for (OrderHistoryAddressModel orderHistoryAddressModel : item.getHistoryAddresses()) {
                    // Elements share the tracker, so an address already written earlier in this
                    // pass appears again only as its identity number.
                    OrderHistoryAddressModel$$Parcelable.write(orderHistoryAddressModel, parcel$$0, flags, parcelIdentityTracker$$0);
                }
            }
            if (item.getVirtualInfo() == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(item.getVirtualInfo().size());
                for (KeyValuePairModel keyValuePairModel : item.getVirtualInfo()) {
                    KeyValuePairModel$$Parcelable.write(keyValuePairModel, parcel$$0, flags, parcelIdentityTracker$$0);
                }
            }
            // The scalar fields follow in a fixed order that read mirrors line for line.
            // Inserting, removing or reordering one here without the same change in read misaligns
            // every later value.
            parcel$$0.writeLong(item.getTotalQtyOrdered());
            parcel$$0.writeLong(item.getDiscountAmount());
            parcel$$0.writeLong(item.getShippingDiscountAmount());
            parcel$$0.writeLong(item.getShippingAddressId());
            // subTotal is the one double in the sequence and is matched by readDouble on the
            // reading side.
            parcel$$0.writeDouble(item.getSubTotal());
            parcel$$0.writeString(item.getPrepareCreated());
            parcel$$0.writeString(item.getConstDateText());
            parcel$$0.writeLong(item.getBillingAddressId());
            parcel$$0.writeLong(item.getShippingAmount());
            parcel$$0.writeString(item.getIncrementId());
            parcel$$0.writeString(item.getState());
            parcel$$0.writeString(item.getOrderUpdated());
            parcel$$0.writeString(item.getShipmentCreated());
            parcel$$0.writeString(item.getOrderCreated());
            parcel$$0.writeString(item.getFinishCreated());
            parcel$$0.writeString(item.getPulsaPhoneNumber());
            // The PulsaInfoObject is written inline at this position through its own wrapper and
            // the shared tracker, with no count or null marker added at this level.
            PulsaInfoObject$$Parcelable.write(item.getPulsaInfoObject(), parcel$$0, flags, parcelIdentityTracker$$0);
            parcel$$0.writeLong(item.getGrandTotal());
            parcel$$0.writeString(item.getShippingDesc());
            if (item.getHistoryProducts() == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(item.getHistoryProducts().size());
                for (OrderHistoryProductModel orderHistoryProductModel : item.getHistoryProducts()) {
                    OrderHistoryProductModel$$Parcelable.write(orderHistoryProductModel, parcel$$0, flags, parcelIdentityTracker$$0);
                }
            }
            parcel$$0.writeString(item.getKurir());
            parcel$$0.writeString(item.getAwb());
            parcel$$0.writeString(item.getExpectedTime());
            // Statuses are the last list; only the status and invoiceCreated strings follow them.
            if (item.getHistoryStatuses() == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(item.getHistoryStatuses().size());
                for (OrderHistoryStatusModel orderHistoryStatusModel : item.getHistoryStatuses()) {
                    OrderHistoryStatusModel$$Parcelable.write(orderHistoryStatusModel, parcel$$0, flags, parcelIdentityTracker$$0);
                }
            }
            parcel$$0.writeString(item.getStatus());
            parcel$$0.writeString(item.getInvoiceCreated());
        }
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public OrderHistoryDetailModel getParcel() {
        return orderHistoryDetailModel$$0;
    }

    public static final Parcelable.Creator<OrderHistoryDetailModel$$Parcelable> CREATOR = new Creator<OrderHistoryDetailModel$$Parcelable>() {


        @Override
        public OrderHistoryDetailModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A fresh tracker for each parcel means back-references resolve only within this one
            // parcel.
            return new OrderHistoryDetailModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public OrderHistoryDetailModel$$Parcelable[] newArray(int size) {
            return new OrderHistoryDetailModel$$Parcelable[size];
        }
    };

    /**
     * Must be called with the parcel positioned at an identity number produced by write. It
     * returns with the parcel positioned after invoiceCreated, ready for whatever the caller wrote
     * next.
     */
    public static OrderHistoryDetailModel read(android.os.Parcel parcel$$2, IdentityCollection parcelIdentityTracker$$1) {
        int i$$0 = parcel$$2.readInt();
        if (parcelIdentityTracker$$1.containsKey(i$$0)) {
            // A number that is known but still reserved belongs to a model whose read has not
            // finished. Reaching it again would mean looping back into an unfinished object, so
            // the read throws instead.
            if (parcelIdentityTracker$$1.isReserved(i$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OrderHistoryDetailModel) parcelIdentityTracker$$1.get(i$$0);
        }
        // The empty model is registered in a reserved slot before any nested read runs. Only at
        // the end is it stored under the identity number taken from the parcel.
        int id = parcelIdentityTracker$$1.reserve();
        OrderHistoryDetailModel orderHistoryDetailModel$$1 = new OrderHistoryDetailModel();
        parcelIdentityTracker$$1.put(id, orderHistoryDetailModel$$1);
        List<OrderHistoryAddressModel> orderHistoryAddressModels$$1;
        int size$$0 = parcel$$2.readInt();
        // A negative count is the null marker from write: for example, -1 yields a null address
        // list, while 0 yields an empty one.
        if (size$$0 < 0) {
            orderHistoryAddressModels$$1 = null;
        } else {
            // The list is sized from the count, and exactly that many elements are read in order.
            List<OrderHistoryAddressModel> historyAddresses$$4 = new ArrayList<OrderHistoryAddressModel>(size$$0);
            for (int i$$2 = 0; i$$2 < size$$0; i$$2++) {
                OrderHistoryAddressModel orderHistoryAddressModel$$2 = OrderHistoryAddressModel$$Parcelable.read(parcel$$2, parcelIdentityTracker$$1);
                historyAddresses$$4.add(orderHistoryAddressModel$$2);
            }
            orderHistoryAddressModels$$1 = historyAddresses$$4;
        }
        orderHistoryDetailModel$$1.setHistoryAddresses(orderHistoryAddressModels$$1);
        List<KeyValuePairModel> keyValuePairModels$$1;
        int size$$1 = parcel$$2.readInt();
        if (size$$1 < 0) {
            keyValuePairModels$$1 = null;
        } else {
            List<KeyValuePairModel> virtualInfo$$4 = new ArrayList<KeyValuePairModel>(size$$1);
            for (int i$$3 = 0; i$$3 < size$$1; i$$3++) {
                KeyValuePairModel keyValuePairModel$$2 = KeyValuePairModel$$Parcelable.read(parcel$$2, parcelIdentityTracker$$1);
                virtualInfo$$4.add(keyValuePairModel$$2);
            }
            keyValuePairModels$$1 = virtualInfo$$4;
        }
        orderHistoryDetailModel$$1.setVirtualInfo(keyValuePairModels$$1);
        // Each value is read with the same type and position that write used. For instance, four
        // longs come before the double subTotal, and billingAddressId's long sits between strings,
        // so reading it as a string would shift everything after it.
        long totalQtyOrdered = parcel$$2.readLong();
        orderHistoryDetailModel$$1.setTotalQtyOrdered(totalQtyOrdered);
        long discountAmount = parcel$$2.readLong();
        orderHistoryDetailModel$$1.setDiscountAmount(discountAmount);
        long shippingDiscountAmount = parcel$$2.readLong();
        orderHistoryDetailModel$$1.setShippingDiscountAmount(shippingDiscountAmount);
        long shippingAddressId = parcel$$2.readLong();
        orderHistoryDetailModel$$1.setShippingAddressId(shippingAddressId);
        double subTotal = parcel$$2.readDouble();
        orderHistoryDetailModel$$1.setSubTotal(subTotal);
        String prepareCreated = parcel$$2.readString();
        orderHistoryDetailModel$$1.setPrepareCreated(prepareCreated);
        String constDateText = parcel$$2.readString();
        orderHistoryDetailModel$$1.setConstDateText(constDateText);
        long billingAddressId$$1 = parcel$$2.readLong();
        orderHistoryDetailModel$$1.setBillingAddressId(billingAddressId$$1);
        long shippingAmount = parcel$$2.readLong();
        orderHistoryDetailModel$$1.setShippingAmount(shippingAmount);
        String incrementId$$1 = parcel$$2.readString();
        orderHistoryDetailModel$$1.setIncrementId(incrementId$$1);
        String state$$1 = parcel$$2.readString();
        orderHistoryDetailModel$$1.setState(state$$1);
        String orderUpdated$$1 = parcel$$2.readString();
        orderHistoryDetailModel$$1.setOrderUpdated(orderUpdated$$1);
        String shipmentCreated$$1 = parcel$$2.readString();
        orderHistoryDetailModel$$1.setShipmentCreated(shipmentCreated$$1);
        String orderCreated = parcel$$2.readString();
        orderHistoryDetailModel$$1.setOrderCreated(orderCreated);
        String finishCreated$$1 = parcel$$2.readString();
        orderHistoryDetailModel$$1.setFinishCreated(finishCreated$$1);
        String pulsaPhoneNumber$$1 = parcel$$2.readString();
        orderHistoryDetailModel$$1.setPulsaPhoneNumber(pulsaPhoneNumber$$1);
        // The PulsaInfoObject is read inline at the same point it was written, using this same
        // tracker.
        PulsaInfoObject pulsaInfoObject$$1 = PulsaInfoObject$$Parcelable.read(parcel$$2, parcelIdentityTracker$$1);
        orderHistoryDetailModel$$1.setPulsaInfoObject(pulsaInfoObject$$1);
        long grandTotal$$1 = parcel$$2.readLong();
        orderHistoryDetailModel$$1.setGrandTotal(grandTotal$$1);
        String shippingDesc = parcel$$2.readString();
        orderHistoryDetailModel$$1.setShippingDesc(shippingDesc);
        // Products use the same scheme as the other lists: a count, or -1 for null.
        List<OrderHistoryProductModel> orderHistoryProductModels$$1;
        int size$$2 = parcel$$2.readInt();
        if (size$$2 < 0) {
            orderHistoryProductModels$$1 = null;
        } else {
            List<OrderHistoryProductModel> historyProducts$$4 = new ArrayList<OrderHistoryProductModel>(size$$2);
            for (int i$$4 = 0; i$$4 < size$$2; i$$4++) {
                OrderHistoryProductModel orderHistoryProductModel$$2 = OrderHistoryProductModel$$Parcelable.read(parcel$$2, parcelIdentityTracker$$1);
                historyProducts$$4.add(orderHistoryProductModel$$2);
            }
            orderHistoryProductModels$$1 = historyProducts$$4;
        }
        orderHistoryDetailModel$$1.setHistoryProducts(orderHistoryProductModels$$1);
        String kurir$$1 = parcel$$2.readString();
        orderHistoryDetailModel$$1.setKurir(kurir$$1);
        String awb$$1 = parcel$$2.readString();
        orderHistoryDetailModel$$1.setAwb(awb$$1);
        String expectedTime$$1 = parcel$$2.readString();
        orderHistoryDetailModel$$1.setExpectedTime(expectedTime$$1);
        List<OrderHistoryStatusModel> orderHistoryStatusModels$$1;
        int size$$3 = parcel$$2.readInt();
        if (size$$3 < 0) {
            orderHistoryStatusModels$$1 = null;
        } else {
            List<OrderHistoryStatusModel> historyStatuses$$4 = new ArrayList<OrderHistoryStatusModel>(size$$3);
            for (int i$$5 = 0; i$$5 < size$$3; i$$5++) {
                OrderHistoryStatusModel orderHistoryStatusModel$$2 = OrderHistoryStatusModel$$Parcelable.read(parcel$$2, parcelIdentityTracker$$1);
                historyStatuses$$4.add(orderHistoryStatusModel$$2);
            }
            orderHistoryStatusModels$$1 = historyStatuses$$4;
        }
        orderHistoryDetailModel$$1.setHistoryStatuses(orderHistoryStatusModels$$1);
        String status$$1 = parcel$$2.readString();
        orderHistoryDetailModel$$1.setStatus(status$$1);
        String invoiceCreated = parcel$$2.readString();
        orderHistoryDetailModel$$1.setInvoiceCreated(invoiceCreated);
        // Records the finished model under the identity number read at the start, so later
        // back-references to that number in this parcel return this instance.
        parcelIdentityTracker$$1.put(i$$0, orderHistoryDetailModel$$1);
        return orderHistoryDetailModel$$1;
    }
}
