/*
 * Serializes a whole ProductDetailResponse into an Android Parcel and back with Parceler,
 * delegating every nested model to its own wrapper's static write and read. One IdentityCollection
 * is created per top-level write or read and passed down through every nested call. As a result,
 * an object that appears in several places of the response is stored once and restored as a single
 * shared instance. The parcel is a flat sequence with no field names, so write and read must visit
 * the same fields in the same order.
 */
package com.syrira.apps.data.models.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.apps.data.models.v2.Installment;
import com.syrira.apps.data.models.v2.Installment$$Parcelable;
import com.syrira.apps.data.models.v2.InstallmentInfo$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ProductDetailResponse$$Parcelable implements Parcelable, ParcelWrapper<ProductDetailResponse> {

    /**
     * The response wrapped by this Parcelable; getParcel returns it.
     */
    public ProductDetailResponse productDetailResponse$$0;

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ProductDetailResponse$$Parcelable> CREATOR = new Parcelable.Creator<ProductDetailResponse$$Parcelable>() {
        @Override
        public ProductDetailResponse$$Parcelable createFromParcel(Parcel parcel) {
            // Each incoming parcel gets its own identity map, matching the one created in
            // writeToParcel.
            return new ProductDetailResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ProductDetailResponse$$Parcelable[] newArray(int size) {
            return new ProductDetailResponse$$Parcelable[size];
        }
    };

    public ProductDetailResponse$$Parcelable(ProductDetailResponse productDetailResponse$$2) {
        this.productDetailResponse$$0 = productDetailResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The same tracker goes to every nested write below.
        write(productDetailResponse$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ProductDetailResponse productDetailResponse$$2, Parcel parcel, int flags, IdentityCollection identityTracker) {
        int id = identityTracker.getKey(productDetailResponse$$2);
        // An id other than -1 means this response was already written in this pass, so only its id
        // is stored.
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        // Field order from here is installments, related products, options, request params,
        // product details, installment conditions, installment info. read consumes them in exactly
        // this order; inserting or moving a field on only one side misreads everything after it.
        parcel.writeInt(identityTracker.put(productDetailResponse$$2));

        // Each list is a size followed by its elements, with -1 standing for null; two
        // installments, for example, write 2 and then two nested records.
        if (productDetailResponse$$2.getInstallments() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productDetailResponse$$2.getInstallments().size());
            for (com.syrira.apps.data.models.v2.Installment installment : productDetailResponse$$2.getInstallments()) {
                Installment$$Parcelable.write(installment, parcel, flags, identityTracker);
            }
        }
        if (productDetailResponse$$2.getRelatedProducts() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productDetailResponse$$2.getRelatedProducts().size());
            for (com.syrira.apps.data.models.productdetail.RelatedProduct relatedProduct : productDetailResponse$$2.getRelatedProducts()) {
                RelatedProduct$$Parcelable.write(relatedProduct, parcel, flags, identityTracker);
            }
        }
        if (productDetailResponse$$2.getOptions() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productDetailResponse$$2.getOptions().size());
            for (com.syrira.apps.data.models.productdetail.Option option : productDetailResponse$$2.getOptions()) {
                Option$$Parcelable.write(option, parcel, flags, identityTracker);
            }
        }
        // Single nested objects have no size prefix. Their own write emits the id header, so an
        // instance already written is reduced to its id.
        GetProductChildParams$$Parcelable.write(productDetailResponse$$2.getRequestParams(), parcel, flags, identityTracker);
        ProductDetails$$Parcelable.write(productDetailResponse$$2.getProductDetails(), parcel, flags, identityTracker);
        if (productDetailResponse$$2.getInstallmentConditions() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productDetailResponse$$2.getInstallmentConditions().size());
            for (java.lang.String string : productDetailResponse$$2.getInstallmentConditions()) {
                parcel.writeString(string);
            }
        }
        // Last field written, so read must take it last too.
        InstallmentInfo$$Parcelable.write(productDetailResponse$$2.getInstallmentInfo(), parcel, flags, identityTracker);
    }

    public static ProductDetailResponse read(Parcel parcel, IdentityCollection identityTracker) {
        int id = parcel.readInt();
        // A known id returns the instance built earlier. A known but reserved id means a cycle
        // back into an object under construction, which this path rejects with an exception.
        if (identityTracker.containsKey(id)) {
            if (identityTracker.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProductDetailResponse) identityTracker.get(id);
        }
        int reservedId = identityTracker.reserve();
        ProductDetailResponse productDetailResponse$$0 = new ProductDetailResponse();
        // Registering the empty response before any nested read lets back-references to it resolve
        // to this instance.
        identityTracker.put(reservedId, productDetailResponse$$0);

        int installmentsSize = parcel.readInt();
        java.util.ArrayList<com.syrira.apps.data.models.v2.Installment> installments;
        // -1 restores null; 0 restores an empty list.
        if (installmentsSize < 0) {
            installments = null;
        } else {
            installments = new java.util.ArrayList<com.syrira.apps.data.models.v2.Installment>(installmentsSize);
            for (int i = 0; i < installmentsSize; i++) {
                // Nested reads share the tracker, so an installment seen earlier in the parcel
                // comes back as that same object.
                installments.add((Installment) Installment$$Parcelable.read(parcel, identityTracker));
            }
        }
        productDetailResponse$$0.setInstallments(installments);
        int relatedProductsSize = parcel.readInt();
        java.util.ArrayList<com.syrira.apps.data.models.productdetail.RelatedProduct> relatedProducts;
        if (relatedProductsSize < 0) {
            relatedProducts = null;
        } else {
            relatedProducts = new java.util.ArrayList<com.syrira.apps.data.models.productdetail.RelatedProduct>(relatedProductsSize);
            for (int i = 0; i < relatedProductsSize; i++) {
                relatedProducts.add((RelatedProduct) RelatedProduct$$Parcelable.read(parcel, identityTracker));
            }
        }
        productDetailResponse$$0.setRelatedProducts(relatedProducts);
        int optionsSize = parcel.readInt();
        java.util.ArrayList<com.syrira.apps.data.models.productdetail.Option> options;
        if (optionsSize < 0) {
            options = null;
        } else {
            options = new java.util.ArrayList<com.syrira.apps.data.models.productdetail.Option>(optionsSize);
            for (int i = 0; i < optionsSize; i++) {
                options.add((Option) Option$$Parcelable.read(parcel, identityTracker));
            }
        }
        productDetailResponse$$0.setOptions(options);
        // Request params and product details are read straight after the options list, mirroring
        // write.
        productDetailResponse$$0.setRequestParams(GetProductChildParams$$Parcelable.read(parcel, identityTracker));
        productDetailResponse$$0.setProductDetails(ProductDetails$$Parcelable.read(parcel, identityTracker));
        int installmentConditionsSize = parcel.readInt();
        java.util.ArrayList<java.lang.String> installmentConditions;
        // The strings are read directly with readString, one per counted entry.
        if (installmentConditionsSize < 0) {
            installmentConditions = null;
        } else {
            installmentConditions = new java.util.ArrayList<java.lang.String>(installmentConditionsSize);
            for (int i = 0; i < installmentConditionsSize; i++) {
                installmentConditions.add((java.lang.String) parcel.readString());
            }
        }
        productDetailResponse$$0.setInstallmentConditions(installmentConditions);
        productDetailResponse$$0.setInstallmentInfo(InstallmentInfo$$Parcelable.read(parcel, identityTracker));

        // Stored under the parcel id for any later reference.
        identityTracker.put(id, productDetailResponse$$0);

        return productDetailResponse$$0;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public ProductDetailResponse getParcel() {
        return productDetailResponse$$0;
    }
}
