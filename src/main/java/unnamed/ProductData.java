/*
 * Holds one product's analytics fields copied from a ProductModel, with the price taken from
 * RequestHelper and the currency fixed to IDR.
 */
package unnamed;

import com.syrira.apps.data.models.v2.ProductModel;

public class ProductData {
    public String sku;
    public String name;
    public String category;
    public double price = 0D;
    public String currency;
    /**
     * fromProduct never sets this, so each product counts as 1 unless a caller changes it.
     */
    public long quantity = 1l;

    public static ProductData fromProduct(ProductModel item) {
        ProductData data = new ProductData();
        data.sku = item.pSku;
        data.name = item.pTitle;
        data.category = item.pCategoryName;
        data.price = RequestHelper.getPrice(item);
        data.currency = "IDR";
        return data;
    }
}
