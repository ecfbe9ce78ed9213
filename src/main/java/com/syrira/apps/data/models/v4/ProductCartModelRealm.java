/*
 * A cart line item stored through Realm and filled from JSON by Gson. It holds product identity,
 * quantity limits, prices, descriptions, images and seller data. Every public getter and setter
 * goes through a matching realmGet$/realmSet$ method, and that method reads or writes the backing
 * field directly. The exception is tierPricesList, whose accessors touch the field itself. A
 * subclass that overrides the realmGet$/realmSet$ pairs therefore changes where almost every value
 * lives, without any change to the public accessors.
 */
package com.syrira.apps.data.models.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.RealmBaseObject;
import unnamed.RealmProxy;

public class ProductCartModelRealm extends RealmBaseObject {

  /**
   * Two separate long ids: cartProductId is read from the "cartProductId" key and productId from
   * "productId". Nothing in the class links or checks them against each other.
   */
  @SerializedName("cartProductId")
  public long cartProductId;
  @SerializedName("productId")
  public long productId;
  /**
   * buyQty is a separate field from qty (JSON "qty"). Setting one leaves the other unchanged.
   */
  public int buyQty;
  public String categoryName;
  @SerializedName("message")
  public String message;
  /**
   * errorMessage is the one field the constructor initialises: it starts as an empty string rather
   * than null. Every other field starts at Java's default (null, 0, 0.0 or false).
   */
  public String errorMessage;
  @SerializedName("stock")
  public int stock;
  @SerializedName("name")
  public String name;
  /**
   * maxSaleQty, minSaleQty, qtyStep and qtyIncrement are stored as given. No setter checks that
   * min is at most max or that the step is positive, so 0 or negative values from JSON pass
   * through unchanged.
   */
  @SerializedName("maxSaleQty")
  public int maxSaleQty;
  @SerializedName("minSaleQty")
  public int minSaleQty;
  @SerializedName("qtyStep")
  public int qtyStep;
  @SerializedName("qtyIncrement")
  public int qtyIncrement;
  public @SerializedName("price") double price;
  /**
   * The JSON key is "tierPrice", while the field is isTierPrice. It is read by isTierPrice() and
   * written by setTierPrice(boolean).
   */
  @SerializedName("tierPrice") public boolean isTierPrice;
  @SerializedName("subtotal")
  public double subtotal;
  @SerializedName("savingPrice")
  public double savingPrice;
  @SerializedName("savingPercentage")
  public double savingPercentage;
  @SerializedName("weight")
  public double weight;
  /**
   * This class holds three description-like strings: description, shortDescription (JSON
   * "shortDescription") and shorDesciption (declared further down, with no annotation). Each one
   * has its own accessor.
   */
  public @SerializedName("description") String description;
  @SerializedName("shortDescription") public String shortDescription;
  public @SerializedName("image") String image;
  public String type;
  @SerializedName("sku")
  public String sku;
  @SerializedName("skuSeller") public String skuSeller;
  @SerializedName("qty") public int qty;
  public String brand;
  @SerializedName("sellerName")
  public String sellerName;
  public String campaignString;
  public String tierString;
  public @SerializedName("popUrl") String popUrl;
  public String productListSource;
  @SerializedName("profileUrl") public String profileUrl;
  public String pSellerLocation;
  /**
   * noStock is a stored flag, independent of stock and of pInStock. The class never derives any of
   * these from the others.
   */
  public boolean noStock;
  /**
   * pDiscount and pQtyMin are doubles with no JSON annotation. pQtyMin is a double, while
   * minSaleQty is an int.
   */
  public double pDiscount;
  public double pQtyMin;
  public int manageStock;

  /**
   * The quantity-rule getters and setters that follow only delegate to the realmGet$/realmSet$
   * pair for the same field.
   */
  public int getMinSaleQty() {
    return realmGet$minSaleQty();
  }

  public int getMaxSaleQty() {
    return realmGet$maxSaleQty();
  }

  public void setMinSaleQty(int minSaleQty) {
    this.realmSet$minSaleQty(minSaleQty);
  }

  public void setMaxSaleQty(int maxSaleQty) {
    this.realmSet$maxSaleQty(maxSaleQty);
  }

  public int getQtyStep() {
    return realmGet$qtyStep();
  }

  public void setQtyStep(int qtyStep) {
    this.realmSet$qtyStep(qtyStep);
  }

  public int getQtyIncrement() {
    return realmGet$qtyIncrement();
  }

  public void setQtyIncrement(int qtyIncrement) {
    this.realmSet$qtyIncrement(qtyIncrement);
  }

  public int getManageStock() {
    return realmGet$manageStock();
  }

  public String getMessage() {
    return realmGet$message();
  }

  public String getErrorMessage() {
    return realmGet$errorMessage();
  }

  public void setMessage(String message) {
    this.realmSet$message(message);
  }

  public void setErrorMessage(String errorMessage) {
    this.realmSet$errorMessage(errorMessage);
  }

  public void setManageStock(int manageStock) {
    this.realmSet$manageStock(manageStock);
  }

  /**
   * This list has no realmGet$/realmSet$ pair, so overriding those pairs does not cover it. It
   * also has no annotation, so Gson would use the key "tierPricesList".
   */
  public List<TierPrice> tierPricesList;

  /**
   * On a RealmProxy instance, injectObjectContext runs before realmSet$errorMessage. The first
   * accessor call therefore happens after the proxy's context is set.
   */
  public ProductCartModelRealm() {
    // Managed Realm proxies need their object context set up first
    if (this instanceof RealmProxy) {
      ((RealmProxy) this).injectObjectContext();
    }
    // This goes through realmSet$ rather than the field, so a proxy that overrides the accessor
    // receives the initial value too.
    realmSet$errorMessage("");
  }

  public String getImage() {
    return realmGet$image();
  }

  public double getPrice() {
    return realmGet$price();
  }

  public double getSubtotal() {
    return realmGet$subtotal();
  }

  public double getWeight() {
    return realmGet$weight();
  }

  /**
   * Returns the shorDesciption field, not shortDescription. The two hold different strings unless
   * both are set.
   */
  public String getShorDesciption() {
    return realmGet$shorDesciption();
  }

  public String getShortDescription() {
    return realmGet$shortDescription();
  }

  public String getDescription() {
    return realmGet$description();
  }

  public String getType() {
    return realmGet$type();
  }

  public String getSku() {
    return realmGet$sku();
  }

  public int getQty() {
    return realmGet$qty();
  }

  /**
   * Both setShorDesciption and setShortDesciption write shorDesciption. For example,
   * setShortDesciption("a") followed by getShortDescription() still returns the old
   * shortDescription, while getShorDesciption() returns "a".
   */
  public void setShorDesciption(String shorDesciption) {
    this.realmSet$shorDesciption(shorDesciption);
  }

  public void setShortDesciption(String shortDesciption) {
    this.realmSet$shorDesciption(shortDesciption);
  }

  /**
   * Only this setter writes shortDescription, the field Gson fills from the "shortDescription"
   * key.
   */
  public void setShortDescription(String shortDescription) {
    realmSet$shortDescription(shortDescription);
  }

  public void setImage(String image) {
    this.realmSet$image(image);
  }

  public void setDescription(String description) {
    this.realmSet$description(description);
  }

  public void setProductId(long productId) {
    this.realmSet$productId(productId);
  }

  public void setCategoryName(String categoryName) {
    this.realmSet$categoryName(categoryName);
  }

  public void setStock(int stock) {
    this.realmSet$stock(stock);
  }

  public void setName(String name) {
    this.realmSet$name(name);
  }

  public void setPrice(double price) {
    this.realmSet$price(price);
  }

  public void setSubtotal(double subtotal) {
    this.realmSet$subtotal(subtotal);
  }

  public void setSavingPrice(double savingPrice) {
    this.realmSet$savingPrice(savingPrice);
  }

  public void setSavingPercentage(double savingPercentage) {
    this.realmSet$savingPercentage(savingPercentage);
  }

  public void setWeight(double weight) {
    this.realmSet$weight(weight);
  }

  public void setType(String type) {
    this.realmSet$type(type);
  }

  public void setSku(String sku) {
    this.realmSet$sku(sku);
  }

  public void setQty(int qty) {
    this.realmSet$qty(qty);
  }

  public long getProductId() {
    return realmGet$productId();
  }

  public int getStock() {
    return realmGet$stock();
  }

  public String getName() {
    return realmGet$name();
  }

  public double getSavingPrice() {
    return realmGet$savingPrice();
  }

  public double getSavingPercentage() {
    return realmGet$savingPercentage();
  }

  public String getCategoryName() {
    return realmGet$categoryName();
  }

  public String getSkuSeller() {
    return realmGet$skuSeller();
  }

  public void setSkuSeller(String skuSeller) {
    this.realmSet$skuSeller(skuSeller);
  }

  public String getBrand() {
    return realmGet$brand();
  }

  public boolean isTierPrice() {
    return realmGet$isTierPrice();
  }

  public void setTierPrice(boolean tierPrice) {
    realmSet$isTierPrice(tierPrice);
  }

  /**
   * Returns the stored list reference itself, so changes made by the caller show up in this
   * object.
   */
  public List<TierPrice> getTierPricesList() {
    return tierPricesList;
  }

  /**
   * Stores the caller's list reference as is. A null argument makes getTierPricesList return null.
   */
  public void setTierPricesList(List<TierPrice> tierPricesList) {
    this.tierPricesList = tierPricesList;
  }

  public void setBrand(String brand) {
    this.realmSet$brand(brand);
  }

  public String getSellerName() {
    return realmGet$sellerName();
  }

  public void setSellerName(String sellerName) {
    this.realmSet$sellerName(sellerName);
  }

  public int getBuyQty() {
    return realmGet$buyQty();
  }

  public void setBuyQty(int buyQty) {
    this.realmSet$buyQty(buyQty);
  }

  public long getCartProductId() {
    return realmGet$cartProductId();
  }

  public void setCartProductId(long cartProductId) {
    this.realmSet$cartProductId(cartProductId);
  }

  public String getCampaignString() {
    return realmGet$campaignString();
  }

  public void setCampaignString(String campaignString) {
    this.realmSet$campaignString(campaignString);
  }

  public String getTierString() {
    return realmGet$tierString();
  }

  public void setTierString(String tierString) {
    this.realmSet$tierString(tierString);
  }

  public String getPopUrl() {
    return realmGet$popUrl();
  }

  public void setPopUrl(String popUrl) {
    this.realmSet$popUrl(popUrl);
  }

  public String getProductListSource() {
    return realmGet$productListSource();
  }

  public void setProductListSource(String productListSource) {
    this.realmSet$productListSource(productListSource);
  }

  public String getProfileUrl() {
    return realmGet$profileUrl();
  }

  public void setProfileUrl(String profileUrl) {
    this.realmSet$profileUrl(profileUrl);
  }

  /**
   * smallImage is declared further down, with JSON key "smallImage". Field order in Java does not
   * affect these accessors.
   */
  public String getSmallImage() {
    return realmGet$smallImage();
  }

  public void setSmallImage(String smallImage) {
    this.realmSet$smallImage(smallImage);
  }

  public String getpSellerLocation() {
    return realmGet$pSellerLocation();
  }

  public void setpSellerLocation(String pSellerLocation) {
    this.realmSet$pSellerLocation(pSellerLocation);
  }

  /**
   * Reads pInStock, a field separate from noStock. The two flags can disagree, because nothing
   * keeps them in sync.
   */
  public boolean ispInStock() {
    return realmGet$pInStock();
  }

  public void setpInStock(boolean pInStock) {
    this.realmSet$pInStock(pInStock);
  }

  public double getpDiscount() {
    return realmGet$pDiscount();
  }

  public void setpDiscount(double pDiscount) {
    this.realmSet$pDiscount(pDiscount);
  }

  public double getpQtyMin() {
    return realmGet$pQtyMin();
  }

  public void setpQtyMin(double pQtyMin) {
    this.realmSet$pQtyMin(pQtyMin);
  }

  public void setNoStock(boolean noStock) {
    this.realmSet$noStock(noStock);
  }

  public boolean isNoStock() {
    return realmGet$noStock();
  }

  /**
   * lowestPrice is filled from the JSON key "lowestPrice" and is separate from price. The class
   * never compares the two.
   */
  public double getLowestPrice() {
    return realmGet$lowestPrice();
  }

  public void setLowestPrice(double lowestPrice) {
    this.realmSet$lowestPrice(lowestPrice);
  }

  /**
   * smallImage, shorDesciption, lowestPrice and pInStock come after the methods, but they behave
   * like the fields at the top.
   */
  public @SerializedName("smallImage") String smallImage;
  public String shorDesciption;
  public @SerializedName("lowestPrice") double lowestPrice;

  public boolean pInStock;

  /**
   * From here on, each realmGet$/realmSet$ method is a plain read or write of one field. These
   * methods are the single place the public accessors reach the data.
   */
  public long realmGet$cartProductId() {
    return cartProductId;
  }

  public void realmSet$cartProductId(long cartProductId) {
    this.cartProductId = cartProductId;
  }

  public long realmGet$productId() {
    return productId;
  }

  public void realmSet$productId(long productId) {
    this.productId = productId;
  }

  public int realmGet$buyQty() {
    return buyQty;
  }

  public void realmSet$buyQty(int buyQty) {
    this.buyQty = buyQty;
  }

  public String realmGet$categoryName() {
    return categoryName;
  }

  public void realmSet$categoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public String realmGet$message() {
    return message;
  }

  public void realmSet$message(String message) {
    this.message = message;
  }

  public String realmGet$errorMessage() {
    return errorMessage;
  }

  public void realmSet$errorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public int realmGet$stock() {
    return stock;
  }

  public void realmSet$stock(int stock) {
    this.stock = stock;
  }

  public String realmGet$name() {
    return name;
  }

  public void realmSet$name(String name) {
    this.name = name;
  }

  public int realmGet$maxSaleQty() {
    return maxSaleQty;
  }

  public void realmSet$maxSaleQty(int maxSaleQty) {
    this.maxSaleQty = maxSaleQty;
  }

  public int realmGet$minSaleQty() {
    return minSaleQty;
  }

  public void realmSet$minSaleQty(int minSaleQty) {
    this.minSaleQty = minSaleQty;
  }

  public int realmGet$qtyStep() {
    return qtyStep;
  }

  public void realmSet$qtyStep(int qtyStep) {
    this.qtyStep = qtyStep;
  }

  public int realmGet$qtyIncrement() {
    return qtyIncrement;
  }

  public void realmSet$qtyIncrement(int qtyIncrement) {
    this.qtyIncrement = qtyIncrement;
  }

  public double realmGet$price() {
    return price;
  }

  public void realmSet$price(double price) {
    this.price = price;
  }

  public boolean realmGet$isTierPrice() {
    return isTierPrice;
  }

  public void realmSet$isTierPrice(boolean isTierPrice) {
    this.isTierPrice = isTierPrice;
  }

  public double realmGet$subtotal() {
    return subtotal;
  }

  public void realmSet$subtotal(double subtotal) {
    this.subtotal = subtotal;
  }

  public double realmGet$savingPrice() {
    return savingPrice;
  }

  public void realmSet$savingPrice(double savingPrice) {
    this.savingPrice = savingPrice;
  }

  public double realmGet$savingPercentage() {
    return savingPercentage;
  }

  public void realmSet$savingPercentage(double savingPercentage) {
    this.savingPercentage = savingPercentage;
  }

  public double realmGet$weight() {
    return weight;
  }

  public void realmSet$weight(double weight) {
    this.weight = weight;
  }

  public String realmGet$description() {
    return description;
  }

  public void realmSet$description(String description) {
    this.description = description;
  }

  public String realmGet$shortDescription() {
    return shortDescription;
  }

  public void realmSet$shortDescription(String shortDescription) {
    this.shortDescription = shortDescription;
  }

  public String realmGet$image() {
    return image;
  }

  public void realmSet$image(String image) {
    this.image = image;
  }

  public String realmGet$type() {
    return type;
  }

  public void realmSet$type(String type) {
    this.type = type;
  }

  public String realmGet$sku() {
    return sku;
  }

  public void realmSet$sku(String sku) {
    this.sku = sku;
  }

  public String realmGet$skuSeller() {
    return skuSeller;
  }

  public void realmSet$skuSeller(String skuSeller) {
    this.skuSeller = skuSeller;
  }

  public int realmGet$qty() {
    return qty;
  }

  public void realmSet$qty(int qty) {
    this.qty = qty;
  }

  public String realmGet$brand() {
    return brand;
  }

  public void realmSet$brand(String brand) {
    this.brand = brand;
  }

  public String realmGet$sellerName() {
    return sellerName;
  }

  public void realmSet$sellerName(String sellerName) {
    this.sellerName = sellerName;
  }

  public String realmGet$campaignString() {
    return campaignString;
  }

  public void realmSet$campaignString(String campaignString) {
    this.campaignString = campaignString;
  }

  public String realmGet$tierString() {
    return tierString;
  }

  public void realmSet$tierString(String tierString) {
    this.tierString = tierString;
  }

  public String realmGet$popUrl() {
    return popUrl;
  }

  public void realmSet$popUrl(String popUrl) {
    this.popUrl = popUrl;
  }

  public String realmGet$productListSource() {
    return productListSource;
  }

  public void realmSet$productListSource(String productListSource) {
    this.productListSource = productListSource;
  }

  public String realmGet$profileUrl() {
    return profileUrl;
  }

  public void realmSet$profileUrl(String profileUrl) {
    this.profileUrl = profileUrl;
  }

  public String realmGet$pSellerLocation() {
    return pSellerLocation;
  }

  public void realmSet$pSellerLocation(String pSellerLocation) {
    this.pSellerLocation = pSellerLocation;
  }

  /**
   * noStock gets its own accessor pair, separate from the pInStock pair at the end of the class.
   */
  public boolean realmGet$noStock() {
    return noStock;
  }

  public void realmSet$noStock(boolean noStock) {
    this.noStock = noStock;
  }

  public double realmGet$pDiscount() {
    return pDiscount;
  }

  public void realmSet$pDiscount(double pDiscount) {
    this.pDiscount = pDiscount;
  }

  public double realmGet$pQtyMin() {
    return pQtyMin;
  }

  public void realmSet$pQtyMin(double pQtyMin) {
    this.pQtyMin = pQtyMin;
  }

  public int realmGet$manageStock() {
    return manageStock;
  }

  public void realmSet$manageStock(int manageStock) {
    this.manageStock = manageStock;
  }

  public String realmGet$smallImage() {
    return smallImage;
  }

  public void realmSet$smallImage(String smallImage) {
    this.smallImage = smallImage;
  }

  public String realmGet$shorDesciption() {
    return shorDesciption;
  }

  public void realmSet$shorDesciption(String shorDesciption) {
    this.shorDesciption = shorDesciption;
  }

  public double realmGet$lowestPrice() {
    return lowestPrice;
  }

  public void realmSet$lowestPrice(double lowestPrice) {
    this.lowestPrice = lowestPrice;
  }

  /**
   * The last accessor pair. It backs ispInStock and setpInStock.
   */
  public boolean realmGet$pInStock() {
    return pInStock;
  }

  public void realmSet$pInStock(boolean pInStock) {
    this.pInStock = pInStock;
  }
}
