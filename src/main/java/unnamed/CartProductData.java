package unnamed;

import com.syrira.apps.data.models.v4.ProductCartModelRealm;

import java.io.Serializable;

public class CartProductData implements Serializable {

    public KeyValueItem product;

    public String source = "";

    public boolean selected = true;
    public boolean visible = true;

    public static CartProductData fromRealm(final ProductCartModelRealm model, final String source) {
        final CartProductData data = new CartProductData();
        final KeyValueItem item = new KeyValueItem();

        item.name = model.getName();
        // String.valueOf makes a non-null sku a string whatever type the model returns.
        item.sku = model.getSku() == null ? null : String.valueOf(model.getSku());
        item.price = String.valueOf(ProductPriceUtils.getPrice(model));
        // Null or empty brand, category and type, and a zero buy quantity, leave the item's own
        // defaults in place.
        if (model.getBrand() != null && model.getBrand().length() > 0) {
            item.brand = model.getBrand();
        }
        if (model.getCategoryName() != null && model.getCategoryName().length() > 0) {
            item.categoryName = model.getCategoryName();
        }
        if (model.getType() != null && model.getType().length() > 0) {
            item.type = model.getType();
        }
        if (model.getBuyQty() > 0) {
            item.buyQty = model.getBuyQty();
        }

        data.product = item;
        model.getSellerName();
        data.source = source;

        return data;
    }

}
