/*
 * Stores one product entry as a flat record of product, price, stock, seller and purchase-quantity
 * values, each in a public field. Every field has a realmGet$/realmSet$ pair that touches the
 * field directly. Most fields also have a plainer get/set wrapper that calls that pair rather than
 * the field. Because the wrappers go through overridable methods, a subclass, including one that
 * is a RealmProxy, can redirect each access without the wrappers changing. The constructor
 * prepares such a proxy before it stores an empty error message, so errorMessage is the only field
 * with a non-default starting value.
 */
package com.syrira.apps.data.models.v2;

import unnamed.RealmBaseObject;
import unnamed.RealmProxy;

/**
 * Adds no logic beyond storing values. No setter checks ranges, nulls or consistency between
 * related fields, so whatever a caller passes is kept as is.
 */
public class ReorderCartModel extends RealmBaseObject
{
	/**
	 * Runs the superclass constructor first, then the proxy step, then the single field
	 * initialisation. Every other field keeps its Java default, so a fresh plain instance reports
	 * pId 0, pPrice 0.0, pInStock false and null for strings such as pTitle.
	 */
	public ReorderCartModel()
	{
		super();
		// a managed proxy has to set up its object context before any field is written
		if (this instanceof RealmProxy) {
			((RealmProxy) this).injectObjectContext();
		}
		// Goes through the overridable setter rather than assigning the field, so a subclass
		// override also sees this write. On a plain instance, getErrorMessage() afterwards returns
		// an empty string, not null.
		realmSet$errorMessage("");
	}

	/**
	 * This id is a long, while pCategoryId, pIdToko, pStoreId and pUserId are ints. getpId and
	 * setpId keep the long type end to end.
	 */
	public long pId;
	public int pCategoryId;
	/**
	 * pCategoryName has no get/set wrapper, and neither do pBrand, pType, pImageThumbCache,
	 * pImageSmallCache and manageStock. Code outside has to use the realmGet$/realmSet$ pair or
	 * the public field itself.
	 */
	public String pCategoryName;
	public String pCategoryPath;
	public int pCategoryLevel;
	public String pTitle;
	public String pDescription;
	public String pShortDescription;
	public String pBrand;
	public int pEntityTypeId;
	public int pAttributeSetId;
	public String pType;
	public String pSku;
	public String pSkuSupplier;
	public String pSkuSeller;
	/**
	 * Prices and the discount are plain doubles with no rounding. pSpecialPrice and pDiscount sit
	 * beside pPrice, and nothing here derives one from another.
	 */
	public double pPrice;
	public String pSpecialTag;
	public String pGallerMedia;
	public double pSpecialPrice;
	/**
	 * Special-price and flash-sale dates and times are kept as strings with no parsing or format
	 * check, so the stored text is returned unchanged.
	 */
	public String pSpecialPriceStartDate;
	public String pSpecialPriceEndData;
	public int pInstallment;
	public double pDiscount;
	public String pFlashSaleStartDate;
	public String pFlashSaleEndDate;
	public String pFlashSaleStartTime;
	public String pFlashSaleEndTime;
	/**
	 * Several flags are ints rather than booleans, for example pIsFlashSale, pIsGroceries, pStatus
	 * and pOmpStatus. The class accepts any int for them, not only 0 and 1.
	 */
	public int pIsFlashSale;
	/**
	 * Declared int, although its public getter returns double; see getpQty and setpQty.
	 */
	public int pQty;
	/**
	 * The two cache image fields sit beside pImageThumb and pImageSmall, but no code here links
	 * them. Setting pImageThumb leaves pImageThumbCache as it was.
	 */
	public String pImageThumbCache;
	public String pImageSmallCache;
	public String pImageThumb;
	public String pImageSmall;
	public String pBarcode;
	public String pBarcodeAlt;
	public double pWeight;
	public int pIsAlfaProduct;
	public String pUrlKey;
	public String pUrlPath;
	public int pStatus;
	public String pCreatedAt;
	public String pUpdatedAt;
	/**
	 * The only float field. getpRating and setpRating keep it as float, so a value such as 4.35 is
	 * held at float precision, not double.
	 */
	public float pRating;
	public int pIsGroceries;
	public String pGallery;
	public String pFlashStatus;
	public int pIdToko; // pId toko
	public String pNamaToko;
	public int pOmpStatus;
	/**
	 * The quantity limits and step are doubles while buyQty is an int. Nothing here compares
	 * buyQty with pQtyMinSale, pQtyMaxSale or pIncrementQty, so buyQty 10 with pQtyMaxSale 5.0 is
	 * stored without complaint.
	 */
	public double pQtyMinSale;
	public double pQtyMaxSale;
	public double pIncrementQty;
	/**
	 * pInStock and noStock are separate booleans with no link between them. Both can be true at
	 * once, and each setter changes only its own field.
	 */
	public boolean pInStock;
	public boolean pBayarDiToko;
	public boolean pBayarDiTempat;
	public int pPickupAvailability;
	public boolean noStock;
	public double pQtyMin;
	public String pSellerLocation;
	public int pStoreId;
	public int pUserId;
	public int manageStock;
	/**
	 * The one quantity set through setBuyQty. There is no bound check, so 0 or a negative value is
	 * kept as given.
	 */
	public int buyQty;
	public String tierString;
	/**
	 * The constructor assigns this field an empty string. setErrorMessage(null) can still put null
	 * back afterwards.
	 */
	public String errorMessage;

	/**
	 * Reads through realmGet$buyQty instead of the field, so a subclass override of that method
	 * decides the result. The same holds for every get/is wrapper below.
	 */
	public int getBuyQty()
	{
		return realmGet$buyQty();
	}

	public String getErrorMessage()
	{
		return realmGet$errorMessage();
	}

	public String getTierString()
	{
		return realmGet$tierString();
	}

	public int getpAttributeSetId()
	{
		return realmGet$pAttributeSetId();
	}

	public String getpBarcode()
	{
		return realmGet$pBarcode();
	}

	public String getpBarcodeAlt()
	{
		return realmGet$pBarcodeAlt();
	}

	public int getpCategoryId()
	{
		return realmGet$pCategoryId();
	}

	public int getpCategoryLevel()
	{
		return realmGet$pCategoryLevel();
	}

	public String getpCategoryPath()
	{
		return realmGet$pCategoryPath();
	}

	/**
	 * Timestamps come back as the exact stored strings, not parsed dates. A value that was never
	 * set returns null.
	 */
	public String getpCreatedAt()
	{
		return realmGet$pCreatedAt();
	}

	public String getpDescription()
	{
		return realmGet$pDescription();
	}

	/**
	 * Returned as stored and never applied to pPrice in this class. A price of 100.0 with a
	 * discount of 10.0 still reads 100.0 from getpPrice.
	 */
	public double getpDiscount()
	{
		return realmGet$pDiscount();
	}

	public int getpEntityTypeId()
	{
		return realmGet$pEntityTypeId();
	}

	public String getpFlashSaleEndDate()
	{
		return realmGet$pFlashSaleEndDate();
	}

	public String getpFlashSaleEndTime()
	{
		return realmGet$pFlashSaleEndTime();
	}

	public String getpFlashSaleStartDate()
	{
		return realmGet$pFlashSaleStartDate();
	}

	public String getpFlashSaleStartTime()
	{
		return realmGet$pFlashSaleStartTime();
	}

	public String getpFlashStatus()
	{
		return realmGet$pFlashStatus();
	}

	public String getpGallerMedia()
	{
		return realmGet$pGallerMedia();
	}

	public String getpGallery()
	{
		return realmGet$pGallery();
	}

	/**
	 * Returns the full long id as stored, with no defaulting. A record that was never given an id
	 * reads 0.
	 */
	public long getpId()
	{
		return realmGet$pId();
	}

	public int getpIdToko()
	{
		return realmGet$pIdToko();
	}

	public String getpImageSmall()
	{
		return realmGet$pImageSmall();
	}

	public String getpImageThumb()
	{
		return realmGet$pImageThumb();
	}

	public double getpIncrementQty()
	{
		return realmGet$pIncrementQty();
	}

	public int getpInstallment()
	{
		return realmGet$pInstallment();
	}

	public int getpIsAlfaProduct()
	{
		return realmGet$pIsAlfaProduct();
	}

	public int getpIsFlashSale()
	{
		return realmGet$pIsFlashSale();
	}

	public int getpIsGroceries()
	{
		return realmGet$pIsGroceries();
	}

	public String getpNamaToko()
	{
		return realmGet$pNamaToko();
	}

	public int getpOmpStatus()
	{
		return realmGet$pOmpStatus();
	}

	public int getpPickupAvailability()
	{
		return realmGet$pPickupAvailability();
	}

	public double getpPrice()
	{
		return realmGet$pPrice();
	}

	/**
	 * The int from realmGet$pQty is widened to double on return, so a stored 3 reads back as 3.0.
	 * The matching setter still takes an int.
	 */
	public double getpQty()
	{
		return realmGet$pQty();
	}

	public double getpQtyMaxSale()
	{
		return realmGet$pQtyMaxSale();
	}

	public double getpQtyMin()
	{
		return realmGet$pQtyMin();
	}

	public double getpQtyMinSale()
	{
		return realmGet$pQtyMinSale();
	}

	public float getpRating()
	{
		return realmGet$pRating();
	}

	public String getpSellerLocation()
	{
		return realmGet$pSellerLocation();
	}

	public String getpShortDescription()
	{
		return realmGet$pShortDescription();
	}

	public String getpSku()
	{
		return realmGet$pSku();
	}

	public String getpSkuSeller()
	{
		return realmGet$pSkuSeller();
	}

	public String getpSkuSupplier()
	{
		return realmGet$pSkuSupplier();
	}

	/**
	 * Independent of the special-price date strings. The value is returned whether or not those
	 * dates were set.
	 */
	public double getpSpecialPrice()
	{
		return realmGet$pSpecialPrice();
	}

	public String getpSpecialPriceEndData()
	{
		return realmGet$pSpecialPriceEndData();
	}

	public String getpSpecialPriceStartDate()
	{
		return realmGet$pSpecialPriceStartDate();
	}

	public String getpSpecialTag()
	{
		return realmGet$pSpecialTag();
	}

	public int getpStatus()
	{
		return realmGet$pStatus();
	}

	public int getpStoreId()
	{
		return realmGet$pStoreId();
	}

	public String getpTitle()
	{
		return realmGet$pTitle();
	}

	public String getpUpdatedAt()
	{
		return realmGet$pUpdatedAt();
	}

	public String getpUrlKey()
	{
		return realmGet$pUrlKey();
	}

	public String getpUrlPath()
	{
		return realmGet$pUrlPath();
	}

	public int getpUserId()
	{
		return realmGet$pUserId();
	}

	public double getpWeight()
	{
		return realmGet$pWeight();
	}

	/**
	 * Reports noStock as stored; it is not computed from pQty or pInStock. With pQty 0 and noStock
	 * false, this still returns false.
	 */
	public boolean isNoStock()
	{
		return realmGet$noStock();
	}

	public boolean ispBayarDiTempat()
	{
		return realmGet$pBayarDiTempat();
	}

	public boolean ispBayarDiToko()
	{
		return realmGet$pBayarDiToko();
	}

	public boolean ispInStock()
	{
		return realmGet$pInStock();
	}

	/**
	 * Writes through realmSet$buyQty, so a subclass override handles the store. Like every setter
	 * here, it passes the value on untouched.
	 */
	public void setBuyQty(int buyQty)
	{
		realmSet$buyQty(buyQty);
	}

	/**
	 * Overwrites the empty string set by the constructor. Passing null makes getErrorMessage
	 * return null afterwards on a plain instance.
	 */
	public void setErrorMessage(String errorMessage)
	{
		realmSet$errorMessage(errorMessage);
	}

	public void setNoStock(boolean noStock)
	{
		realmSet$noStock(noStock);
	}

	public void setTierString(String tierString)
	{
		realmSet$tierString(tierString);
	}

	public void setpAttributeSetId(int attributeSetId)
	{
		realmSet$pAttributeSetId(attributeSetId);
	}

	public void setpBarcode(String barcode)
	{
		realmSet$pBarcode(barcode);
	}

	public void setpBarcodeAlt(String barcodeAlt)
	{
		realmSet$pBarcodeAlt(barcodeAlt);
	}

	public void setpBayarDiTempat(boolean bayarDiTempat)
	{
		realmSet$pBayarDiTempat(bayarDiTempat);
	}

	public void setpBayarDiToko(boolean bayarDiToko)
	{
		realmSet$pBayarDiToko(bayarDiToko);
	}

	public void setpCategoryId(int categoryId)
	{
		realmSet$pCategoryId(categoryId);
	}

	public void setpCategoryLevel(int categoryLevel)
	{
		realmSet$pCategoryLevel(categoryLevel);
	}

	public void setpCategoryPath(String categoryPath)
	{
		realmSet$pCategoryPath(categoryPath);
	}

	public void setpCreatedAt(String createdAt)
	{
		realmSet$pCreatedAt(createdAt);
	}

	public void setpDescription(String description)
	{
		realmSet$pDescription(description);
	}

	public void setpDiscount(double discount)
	{
		realmSet$pDiscount(discount);
	}

	public void setpEntityTypeId(int entityTypeId)
	{
		realmSet$pEntityTypeId(entityTypeId);
	}

	public void setpFlashSaleEndDate(String flashSaleEndDate)
	{
		realmSet$pFlashSaleEndDate(flashSaleEndDate);
	}

	public void setpFlashSaleEndTime(String flashSaleEndTime)
	{
		realmSet$pFlashSaleEndTime(flashSaleEndTime);
	}

	public void setpFlashSaleStartDate(String flashSaleStartDate)
	{
		realmSet$pFlashSaleStartDate(flashSaleStartDate);
	}

	public void setpFlashSaleStartTime(String flashSaleStartTime)
	{
		realmSet$pFlashSaleStartTime(flashSaleStartTime);
	}

	public void setpFlashStatus(String flashStatus)
	{
		realmSet$pFlashStatus(flashStatus);
	}

	public void setpGallerMedia(String gallerMedia)
	{
		realmSet$pGallerMedia(gallerMedia);
	}

	public void setpGallery(String gallery)
	{
		realmSet$pGallery(gallery);
	}

	/**
	 * Stores the id with no uniqueness or sign check, so two instances can hold the same pId, and
	 * a negative id is kept.
	 */
	public void setpId(long id)
	{
		realmSet$pId(id);
	}

	public void setpIdToko(int idToko)
	{
		realmSet$pIdToko(idToko);
	}

	public void setpImageSmall(String imageSmall)
	{
		realmSet$pImageSmall(imageSmall);
	}

	public void setpImageThumb(String imageThumb)
	{
		realmSet$pImageThumb(imageThumb);
	}

	/**
	 * Changes only pInStock and leaves noStock at its old value. To keep the two in line, a caller
	 * has to set each one.
	 */
	public void setpInStock(boolean inStock)
	{
		realmSet$pInStock(inStock);
	}

	public void setpIncrementQty(double incrementQty)
	{
		realmSet$pIncrementQty(incrementQty);
	}

	public void setpInstallment(int installment)
	{
		realmSet$pInstallment(installment);
	}

	public void setpIsAlfaProduct(int isAlfaProduct)
	{
		realmSet$pIsAlfaProduct(isAlfaProduct);
	}

	public void setpIsFlashSale(int isFlashSale)
	{
		realmSet$pIsFlashSale(isFlashSale);
	}

	public void setpIsGroceries(int isGroceries)
	{
		realmSet$pIsGroceries(isGroceries);
	}

	public void setpNamaToko(String namaToko)
	{
		realmSet$pNamaToko(namaToko);
	}

	public void setpOmpStatus(int ompStatus)
	{
		realmSet$pOmpStatus(ompStatus);
	}

	public void setpPickupAvailability(int pickupAvailability)
	{
		realmSet$pPickupAvailability(pickupAvailability);
	}

	public void setpPrice(double price)
	{
		realmSet$pPrice(price);
	}

	/**
	 * Takes an int to match the field, while getpQty returns double. A value read from getpQty
	 * must be cast back to int before it can be passed here, which drops any fraction, so 2.7
	 * becomes 2.
	 */
	public void setpQty(int qty)
	{
		realmSet$pQty(qty);
	}

	public void setpQtyMaxSale(double qtyMaxSale)
	{
		realmSet$pQtyMaxSale(qtyMaxSale);
	}

	public void setpQtyMin(double qtyMin)
	{
		realmSet$pQtyMin(qtyMin);
	}

	public void setpQtyMinSale(double qtyMinSale)
	{
		realmSet$pQtyMinSale(qtyMinSale);
	}

	public void setpRating(float rating)
	{
		realmSet$pRating(rating);
	}

	public void setpSellerLocation(String sellerLocation)
	{
		realmSet$pSellerLocation(sellerLocation);
	}

	public void setpShortDescription(String shortDescription)
	{
		realmSet$pShortDescription(shortDescription);
	}

	public void setpSku(String sku)
	{
		realmSet$pSku(sku);
	}

	public void setpSkuSeller(String skuSeller)
	{
		realmSet$pSkuSeller(skuSeller);
	}

	public void setpSkuSupplier(String skuSupplier)
	{
		realmSet$pSkuSupplier(skuSupplier);
	}

	public void setpSpecialPrice(double specialPrice)
	{
		realmSet$pSpecialPrice(specialPrice);
	}

	public void setpSpecialPriceEndData(String specialPriceEndData)
	{
		realmSet$pSpecialPriceEndData(specialPriceEndData);
	}

	public void setpSpecialPriceStartDate(String specialPriceStartDate)
	{
		realmSet$pSpecialPriceStartDate(specialPriceStartDate);
	}

	public void setpSpecialTag(String specialTag)
	{
		realmSet$pSpecialTag(specialTag);
	}

	public void setpStatus(int status)
	{
		realmSet$pStatus(status);
	}

	public void setpStoreId(int storeId)
	{
		realmSet$pStoreId(storeId);
	}

	public void setpTitle(String title)
	{
		realmSet$pTitle(title);
	}

	public void setpUpdatedAt(String updatedAt)
	{
		realmSet$pUpdatedAt(updatedAt);
	}

	public void setpUrlKey(String urlKey)
	{
		realmSet$pUrlKey(urlKey);
	}

	public void setpUrlPath(String urlPath)
	{
		realmSet$pUrlPath(urlPath);
	}

	public void setpUserId(int userId)
	{
		realmSet$pUserId(userId);
	}

	public void setpWeight(double weight)
	{
		realmSet$pWeight(weight);
	}

	/**
	 * The realmGet$ methods are the layer that reads fields directly. They are the override points
	 * the get/is wrappers rely on, so changing one changes the matching wrapper's result too.
	 */
	public int realmGet$buyQty()
	{
		return buyQty;
	}

	public String realmGet$errorMessage()
	{
		return errorMessage;
	}

	/**
	 * manageStock has no wrapper, so this method and realmSet$manageStock are the only accessor
	 * methods for it.
	 */
	public int realmGet$manageStock()
	{
		return manageStock;
	}

	public boolean realmGet$noStock()
	{
		return noStock;
	}

	public int realmGet$pAttributeSetId()
	{
		return pAttributeSetId;
	}

	public String realmGet$pBarcode()
	{
		return pBarcode;
	}

	public String realmGet$pBarcodeAlt()
	{
		return pBarcodeAlt;
	}

	public boolean realmGet$pBayarDiTempat()
	{
		return pBayarDiTempat;
	}

	public boolean realmGet$pBayarDiToko()
	{
		return pBayarDiToko;
	}

	/**
	 * Like pCategoryName, pType and the image cache fields, pBrand is read only through this
	 * method or the public field.
	 */
	public String realmGet$pBrand()
	{
		return pBrand;
	}

	public int realmGet$pCategoryId()
	{
		return pCategoryId;
	}

	public int realmGet$pCategoryLevel()
	{
		return pCategoryLevel;
	}

	public String realmGet$pCategoryName()
	{
		return pCategoryName;
	}

	public String realmGet$pCategoryPath()
	{
		return pCategoryPath;
	}

	public String realmGet$pCreatedAt()
	{
		return pCreatedAt;
	}

	public String realmGet$pDescription()
	{
		return pDescription;
	}

	public double realmGet$pDiscount()
	{
		return pDiscount;
	}

	public int realmGet$pEntityTypeId()
	{
		return pEntityTypeId;
	}

	public String realmGet$pFlashSaleEndDate()
	{
		return pFlashSaleEndDate;
	}

	public String realmGet$pFlashSaleEndTime()
	{
		return pFlashSaleEndTime;
	}

	public String realmGet$pFlashSaleStartDate()
	{
		return pFlashSaleStartDate;
	}

	public String realmGet$pFlashSaleStartTime()
	{
		return pFlashSaleStartTime;
	}

	public String realmGet$pFlashStatus()
	{
		return pFlashStatus;
	}

	public String realmGet$pGallerMedia()
	{
		return pGallerMedia;
	}

	public String realmGet$pGallery()
	{
		return pGallery;
	}

	public long realmGet$pId()
	{
		return pId;
	}

	public int realmGet$pIdToko()
	{
		return pIdToko;
	}

	public String realmGet$pImageSmall()
	{
		return pImageSmall;
	}

	public String realmGet$pImageSmallCache()
	{
		return pImageSmallCache;
	}

	public String realmGet$pImageThumb()
	{
		return pImageThumb;
	}

	public String realmGet$pImageThumbCache()
	{
		return pImageThumbCache;
	}

	public boolean realmGet$pInStock()
	{
		return pInStock;
	}

	public double realmGet$pIncrementQty()
	{
		return pIncrementQty;
	}

	public int realmGet$pInstallment()
	{
		return pInstallment;
	}

	public int realmGet$pIsAlfaProduct()
	{
		return pIsAlfaProduct;
	}

	public int realmGet$pIsFlashSale()
	{
		return pIsFlashSale;
	}

	public int realmGet$pIsGroceries()
	{
		return pIsGroceries;
	}

	public String realmGet$pNamaToko()
	{
		return pNamaToko;
	}

	public int realmGet$pOmpStatus()
	{
		return pOmpStatus;
	}

	public int realmGet$pPickupAvailability()
	{
		return pPickupAvailability;
	}

	public double realmGet$pPrice()
	{
		return pPrice;
	}

	/**
	 * Returns the raw int. getpQty widens this same value to double on its way out, so the two
	 * disagree in type but not in value.
	 */
	public int realmGet$pQty()
	{
		return pQty;
	}

	public double realmGet$pQtyMaxSale()
	{
		return pQtyMaxSale;
	}

	public double realmGet$pQtyMin()
	{
		return pQtyMin;
	}

	public double realmGet$pQtyMinSale()
	{
		return pQtyMinSale;
	}

	public float realmGet$pRating()
	{
		return pRating;
	}

	public String realmGet$pSellerLocation()
	{
		return pSellerLocation;
	}

	public String realmGet$pShortDescription()
	{
		return pShortDescription;
	}

	public String realmGet$pSku()
	{
		return pSku;
	}

	public String realmGet$pSkuSeller()
	{
		return pSkuSeller;
	}

	public String realmGet$pSkuSupplier()
	{
		return pSkuSupplier;
	}

	public double realmGet$pSpecialPrice()
	{
		return pSpecialPrice;
	}

	public String realmGet$pSpecialPriceEndData()
	{
		return pSpecialPriceEndData;
	}

	public String realmGet$pSpecialPriceStartDate()
	{
		return pSpecialPriceStartDate;
	}

	public String realmGet$pSpecialTag()
	{
		return pSpecialTag;
	}

	public int realmGet$pStatus()
	{
		return pStatus;
	}

	public int realmGet$pStoreId()
	{
		return pStoreId;
	}

	public String realmGet$pTitle()
	{
		return pTitle;
	}

	/**
	 * No wrapper in this class calls this method. pType reaches outside code only through it or
	 * through the field.
	 */
	public String realmGet$pType()
	{
		return pType;
	}

	public String realmGet$pUpdatedAt()
	{
		return pUpdatedAt;
	}

	public String realmGet$pUrlKey()
	{
		return pUrlKey;
	}

	public String realmGet$pUrlPath()
	{
		return pUrlPath;
	}

	public int realmGet$pUserId()
	{
		return pUserId;
	}

	public double realmGet$pWeight()
	{
		return pWeight;
	}

	public String realmGet$tierString()
	{
		return tierString;
	}

	/**
	 * The realmSet$ methods assign straight to the field with no check. On a plain instance, the
	 * public setters and the constructor all end up here.
	 */
	public void realmSet$buyQty(int buyQty)
	{
		this.buyQty = buyQty;
	}

	/**
	 * Target of the constructor's call. On a plain instance, this assigns the empty string during
	 * construction, before any caller can touch the object.
	 */
	public void realmSet$errorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}

	/**
	 * Accepts any int; the class gives manageStock no meaning beyond the stored number and no
	 * wrapper for it.
	 */
	public void realmSet$manageStock(int manageStock)
	{
		this.manageStock = manageStock;
	}

	public void realmSet$noStock(boolean noStock)
	{
		this.noStock = noStock;
	}

	public void realmSet$pAttributeSetId(int pAttributeSetId)
	{
		this.pAttributeSetId = pAttributeSetId;
	}

	public void realmSet$pBarcode(String pBarcode)
	{
		this.pBarcode = pBarcode;
	}

	public void realmSet$pBarcodeAlt(String pBarcodeAlt)
	{
		this.pBarcodeAlt = pBarcodeAlt;
	}

	public void realmSet$pBayarDiTempat(boolean pBayarDiTempat)
	{
		this.pBayarDiTempat = pBayarDiTempat;
	}

	public void realmSet$pBayarDiToko(boolean pBayarDiToko)
	{
		this.pBayarDiToko = pBayarDiToko;
	}

	public void realmSet$pBrand(String pBrand)
	{
		this.pBrand = pBrand;
	}

	public void realmSet$pCategoryId(int pCategoryId)
	{
		this.pCategoryId = pCategoryId;
	}

	public void realmSet$pCategoryLevel(int pCategoryLevel)
	{
		this.pCategoryLevel = pCategoryLevel;
	}

	public void realmSet$pCategoryName(String pCategoryName)
	{
		this.pCategoryName = pCategoryName;
	}

	public void realmSet$pCategoryPath(String pCategoryPath)
	{
		this.pCategoryPath = pCategoryPath;
	}

	public void realmSet$pCreatedAt(String pCreatedAt)
	{
		this.pCreatedAt = pCreatedAt;
	}

	public void realmSet$pDescription(String pDescription)
	{
		this.pDescription = pDescription;
	}

	public void realmSet$pDiscount(double pDiscount)
	{
		this.pDiscount = pDiscount;
	}

	public void realmSet$pEntityTypeId(int pEntityTypeId)
	{
		this.pEntityTypeId = pEntityTypeId;
	}

	public void realmSet$pFlashSaleEndDate(String pFlashSaleEndDate)
	{
		this.pFlashSaleEndDate = pFlashSaleEndDate;
	}

	public void realmSet$pFlashSaleEndTime(String pFlashSaleEndTime)
	{
		this.pFlashSaleEndTime = pFlashSaleEndTime;
	}

	public void realmSet$pFlashSaleStartDate(String pFlashSaleStartDate)
	{
		this.pFlashSaleStartDate = pFlashSaleStartDate;
	}

	public void realmSet$pFlashSaleStartTime(String pFlashSaleStartTime)
	{
		this.pFlashSaleStartTime = pFlashSaleStartTime;
	}

	public void realmSet$pFlashStatus(String pFlashStatus)
	{
		this.pFlashStatus = pFlashStatus;
	}

	public void realmSet$pGallerMedia(String pGallerMedia)
	{
		this.pGallerMedia = pGallerMedia;
	}

	public void realmSet$pGallery(String pGallery)
	{
		this.pGallery = pGallery;
	}

	public void realmSet$pId(long pId)
	{
		this.pId = pId;
	}

	public void realmSet$pIdToko(int pIdToko)
	{
		this.pIdToko = pIdToko;
	}

	public void realmSet$pImageSmall(String pImageSmall)
	{
		this.pImageSmall = pImageSmall;
	}

	/**
	 * Independent of realmSet$pImageSmall, so writing one never updates the other. A caller that
	 * wants both in step must call both.
	 */
	public void realmSet$pImageSmallCache(String pImageSmallCache)
	{
		this.pImageSmallCache = pImageSmallCache;
	}

	public void realmSet$pImageThumb(String pImageThumb)
	{
		this.pImageThumb = pImageThumb;
	}

	public void realmSet$pImageThumbCache(String pImageThumbCache)
	{
		this.pImageThumbCache = pImageThumbCache;
	}

	public void realmSet$pInStock(boolean pInStock)
	{
		this.pInStock = pInStock;
	}

	public void realmSet$pIncrementQty(double pIncrementQty)
	{
		this.pIncrementQty = pIncrementQty;
	}

	public void realmSet$pInstallment(int pInstallment)
	{
		this.pInstallment = pInstallment;
	}

	public void realmSet$pIsAlfaProduct(int pIsAlfaProduct)
	{
		this.pIsAlfaProduct = pIsAlfaProduct;
	}

	public void realmSet$pIsFlashSale(int pIsFlashSale)
	{
		this.pIsFlashSale = pIsFlashSale;
	}

	public void realmSet$pIsGroceries(int pIsGroceries)
	{
		this.pIsGroceries = pIsGroceries;
	}

	public void realmSet$pNamaToko(String pNamaToko)
	{
		this.pNamaToko = pNamaToko;
	}

	public void realmSet$pOmpStatus(int pOmpStatus)
	{
		this.pOmpStatus = pOmpStatus;
	}

	public void realmSet$pPickupAvailability(int pPickupAvailability)
	{
		this.pPickupAvailability = pPickupAvailability;
	}

	public void realmSet$pPrice(double pPrice)
	{
		this.pPrice = pPrice;
	}

	/**
	 * Assigns the int directly. setpQty forwards its int argument here without any conversion or
	 * check.
	 */
	public void realmSet$pQty(int pQty)
	{
		this.pQty = pQty;
	}

	public void realmSet$pQtyMaxSale(double pQtyMaxSale)
	{
		this.pQtyMaxSale = pQtyMaxSale;
	}

	public void realmSet$pQtyMin(double pQtyMin)
	{
		this.pQtyMin = pQtyMin;
	}

	public void realmSet$pQtyMinSale(double pQtyMinSale)
	{
		this.pQtyMinSale = pQtyMinSale;
	}

	public void realmSet$pRating(float pRating)
	{
		this.pRating = pRating;
	}

	public void realmSet$pSellerLocation(String pSellerLocation)
	{
		this.pSellerLocation = pSellerLocation;
	}

	public void realmSet$pShortDescription(String pShortDescription)
	{
		this.pShortDescription = pShortDescription;
	}

	public void realmSet$pSku(String pSku)
	{
		this.pSku = pSku;
	}

	public void realmSet$pSkuSeller(String pSkuSeller)
	{
		this.pSkuSeller = pSkuSeller;
	}

	public void realmSet$pSkuSupplier(String pSkuSupplier)
	{
		this.pSkuSupplier = pSkuSupplier;
	}

	public void realmSet$pSpecialPrice(double pSpecialPrice)
	{
		this.pSpecialPrice = pSpecialPrice;
	}

	public void realmSet$pSpecialPriceEndData(String pSpecialPriceEndData)
	{
		this.pSpecialPriceEndData = pSpecialPriceEndData;
	}

	public void realmSet$pSpecialPriceStartDate(String pSpecialPriceStartDate)
	{
		this.pSpecialPriceStartDate = pSpecialPriceStartDate;
	}

	public void realmSet$pSpecialTag(String pSpecialTag)
	{
		this.pSpecialTag = pSpecialTag;
	}

	public void realmSet$pStatus(int pStatus)
	{
		this.pStatus = pStatus;
	}

	public void realmSet$pStoreId(int pStoreId)
	{
		this.pStoreId = pStoreId;
	}

	public void realmSet$pTitle(String pTitle)
	{
		this.pTitle = pTitle;
	}

	/**
	 * Only realmSet$pType writes pType by method, and no wrapper calls it. Outside code sets the
	 * field here or directly.
	 */
	public void realmSet$pType(String pType)
	{
		this.pType = pType;
	}

	public void realmSet$pUpdatedAt(String pUpdatedAt)
	{
		this.pUpdatedAt = pUpdatedAt;
	}

	public void realmSet$pUrlKey(String pUrlKey)
	{
		this.pUrlKey = pUrlKey;
	}

	public void realmSet$pUrlPath(String pUrlPath)
	{
		this.pUrlPath = pUrlPath;
	}

	public void realmSet$pUserId(int pUserId)
	{
		this.pUserId = pUserId;
	}

	public void realmSet$pWeight(double pWeight)
	{
		this.pWeight = pWeight;
	}

	/**
	 * tierString is stored as a single string with no parsing, so any structure inside it is left
	 * to the caller. null is accepted and returned by getTierString unchanged.
	 */
	public void realmSet$tierString(String tierString)
	{
		this.tierString = tierString;
	}
}
