/*
 * Builds product-impression records for analytics from three product shapes and turns them into a
 * DataLayer map. Each factory copies the id, name and price, adds brand, category or variant only
 * when the source value is non-empty, and stores the list name with a position clamped to zero or
 * above. Fields a factory does not set keep their inherited defaults.
 */
package unnamed;

import com.syrira.apps.data.models.productdetail.ProductDetails;
import com.syrira.apps.data.models.search.Product;
import com.syrira.apps.data.models.v2.ProductModel;
import com.google.android.gms.tagmanager.DataLayer;

import java.util.Map;

public class ProductImpression extends ProductEventFactory {
  /**
   * Name of the list the product appeared in, copied as given, including null.
   */
  public String list;
  /**
   * The factories never set this below zero.
   */
  public int position;

  public static ProductImpression fromProductDetails(ProductDetails product, String listName, int position) {
    ProductImpression productImpression = new ProductImpression();
    productImpression.id = String.valueOf(product.getSku());
    productImpression.name = product.getName();
    // The price is whatever RequestHelper.getPrice returns for this product, converted to a
    // string.
    productImpression.price = String.valueOf(RequestHelper.getPrice(product));

    // An empty string is treated like null, so the field keeps its inherited default rather than
    // becoming "".
    if (product.getBrand() != null && product.getBrand().length() > 0) {
      productImpression.brand = product.getBrand();
    }

    if (product.getCategoryName() != null && product.getCategoryName().length() > 0) {
      productImpression.category = product.getCategoryName();
    }

    if (product.getType() != null && product.getType().length() > 0) {
      productImpression.variant = product.getType();
    }

    productImpression.list = listName;
    // For example, a position of -3 or 0 is stored as 0, and 5 stays 5.
    productImpression.position = position <= 0 ? 0 : position;

    return productImpression;
  }

  /**
   * From this source only brand is copied conditionally; category and variant are never set.
   */
  public static ProductImpression fromProduct(Product product, String listName, int position) {
    ProductImpression productImpression = new ProductImpression();
    // Here the SKU is used directly as a String, while the other factories convert it with
    // String.valueOf.
    productImpression.id = product.getSku();
    productImpression.name = product.getName();
    productImpression.price = String.valueOf(RequestHelper.getPrice(product));

    if (product.getBrand() != null && product.getBrand().length() > 0) {
      productImpression.brand = product.getBrand();
    }

    productImpression.list = listName;
    productImpression.position = position <= 0 ? 0 : position;

    return productImpression;
  }

  /**
   * The impression of a search result; same as fromProduct.
   */
  public static ProductImpression create(Product product, String listName, int position) {
    return fromProduct(product, listName, position);
  }

  /**
   * Reads the model's public fields directly instead of calling getters; otherwise it follows the
   * same steps as fromProductDetails.
   */
  @Deprecated
  public static ProductImpression fromProductModel(ProductModel product, String listName, int position) {
    ProductImpression productImpression = new ProductImpression();
    productImpression.id = String.valueOf(product.pSku);
    productImpression.name = product.pTitle;
    productImpression.price = String.valueOf(RequestHelper.getPrice(product));

    if (product.pBrand != null && product.pBrand.length() > 0) {
      productImpression.brand = product.pBrand;
    }

    if (product.pCategoryName != null && product.pCategoryName.length() > 0) {
      productImpression.category = product.pCategoryName;
    }

    if (product.pType != null && product.pType.length() > 0) {
      productImpression.variant = product.pType;
    }

    productImpression.list = listName;
    productImpression.position = position <= 0 ? 0 : position;

    return productImpression;
  }

  /**
   * DataLayer.mapOf takes alternating keys and values. Optional fields that were never set go in
   * with whatever value they hold, which may be null, and position is boxed to an Integer.
   */
  public Map<String, Object> toDataLayerMap() {
    return DataLayer.mapOf(
        "name", this.name,
        "id", this.id,
        "price", this.price,
        "brand", this.brand,
        "category", this.category,
        "variant", this.variant,
        "list", this.list,
        "position", this.position
    );
  }
}
