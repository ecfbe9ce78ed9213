package unnamed;

import com.syrira.apps.data.models.search.Product;
import com.syrira.apps.data.models.v2.ProductModel;

import java.util.HashMap;
import java.util.Map;

/**
 * One product as Google Tag Manager's enhanced e-commerce reports it (name, id, price, brand,
 * category, variant), built from the app's product models. The cart item and impression classes
 * add their own fields on top.
 */
public class ProductEventFactory {
    public String id;
    public String name;
    public String price;
    public String brand;
    public String category;
    public String variant;

    /** The cart's names for the same fields: the sku, category name, type and quantity bought. */
    public String sku;
    public String categoryName;
    public String type;
    public int buyQty;

    /** The event the product was reported with, and its value. */
    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getEventName() {
        return key;
    }

    /** Forgets everything, so the object can describe another product. */
    public void clear() {
        id = null;
        name = null;
        price = null;
        brand = null;
        category = null;
        variant = null;
        sku = null;
        categoryName = null;
        type = null;
        buyQty = 0;
        key = null;
        value = null;
    }

    /** The product's fields, the cart's names standing in where the report's own are unset. */
    public Map<String, Object> buildBaseParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("id", id != null ? id : sku);
        params.put("price", price);
        params.put("brand", brand);
        params.put("category", category != null ? category : categoryName);
        params.put("variant", variant != null ? variant : type);
        return params;
    }

    /** The entry of the data layer's "products" list; a bought quantity is added when known. */
    public Map<String, Object> toProductMap() {
        Map<String, Object> params = buildBaseParams();
        if (buyQty > 0) {
            params.put("quantity", buyQty);
        }
        return params;
    }

    /** A product of the search results. */
    public static ProductEventFactory fromProduct(Product product) {
        ProductEventFactory event = new ProductEventFactory();
        event.id = product.getSku();
        event.name = product.getName();
        event.price = String.valueOf(RequestHelper.getPrice(product));
        if (product.getBrand() != null && product.getBrand().length() > 0) {
            event.brand = product.getBrand();
        }
        return event;
    }

    /** The product a search result opens. */
    public static ProductEventFactory createViewItem(Product product) {
        return fromProduct(product);
    }

    /** A product of the catalogue, wishlist or view history. */
    public static ProductEventFactory create(ProductModel product) {
        ProductEventFactory event = new ProductEventFactory();
        event.id = String.valueOf(product.pSku);
        event.name = product.pTitle;
        event.price = String.valueOf(RequestHelper.getPrice(product));
        if (product.pBrand != null && product.pBrand.length() > 0) {
            event.brand = product.pBrand;
        }
        if (product.pCategoryName != null && product.pCategoryName.length() > 0) {
            event.category = product.pCategoryName;
        }
        if (product.pType != null && product.pType.length() > 0) {
            event.variant = product.pType;
        }
        return event;
    }

    public static ProductEventFactory createProductEvent(ProductModel product) {
        return create(product);
    }
}
