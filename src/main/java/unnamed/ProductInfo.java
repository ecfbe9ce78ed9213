/*
 * Realm model for one product's descriptive fields, such as SKU, category, variant, brand and
 * image URL. productId is read and written only through the realmGet$ and realmSet$ accessors.
 */
package unnamed;

public class ProductInfo extends RealmBaseObject {

	public String productId;
	public String sku;
	public String category;
	public String variant;
	public String brand;
	public String imageUrl;

	/**
	 * Casts this to RealmProxy, so constructing a plain ProductInfo that is not a RealmProxy
	 * throws ClassCastException.
	 */
	public ProductInfo() {
		((RealmProxy) this).injectContext();
	}

	public String getCategory() {
		return category;
	}

	public String getSku() {
		return sku;
	}

	public String getVariant() {
		return variant;
	}

	public String getBrand() {
		return brand;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public void setVariant(String variant) {
		this.variant = variant;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String realmGet$productId() {
		return productId;
	}

	public void realmSet$productId(String productId) {
		this.productId = productId;
	}
}
