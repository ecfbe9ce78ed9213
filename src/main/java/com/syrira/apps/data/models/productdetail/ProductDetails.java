/*
 * Holds one product as read from JSON, where the @SerializedName alternates let several key
 * spellings fill the same field, plus client-side state such as selection, the chosen buy quantity
 * and a current maximum limit. The quantity stepper methods first call getShowQtySetter, which
 * replaces zero increment, minimum and buy quantities with defaults before deciding whether the
 * stepper applies. Flash sale checks and countdowns read start and end Dates that are parsed from
 * the string times on first use and then cached, against the current time shifted by the Syrira
 * time offset. Price helpers build on getSpecialPrice, which reports negative special prices as
 * zero.
 */
package com.syrira.apps.data.models.productdetail;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.review.ReviewItem;
import com.syrira.apps.data.models.v2.ImageObject;
import com.syrira.apps.data.models.v4.TierPrice;
import com.syrira.apps.data.models.v5.remote.Promo;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.GsonHelper;

/**
 * Java serialization of an instance also writes every non-null nested object it references, such
 * as reviews, tier prices, images, promo and seller data, so those types must be serializable as
 * well.
 */
public class ProductDetails implements Serializable {
    /**
     * Compared with currentMaxLimit: a zero limit hides the quantity setter for unselected items
     * and makes stepPlus do nothing even for selected ones.
     */
    public static final int QUANTITY_OOS = 0;
    public static final int MAX_SALE_QUANTITY_UNLIMITED = 0;
    /**
     * Character count of a time in the "yyyy-MM-dd HH:mm:ss" pattern, e.g. "2001-01-01 00:00:00"
     * has 19; parseFlashSaleDate replaces any time string of another length with that fallback
     * before parsing.
     */
    public static final int DEFAULT_DATE_LENGTH = 19;

    @SerializedName(value = "productId", alternate = {"id"})
    public long productId;
    @SerializedName(value = "name", alternate = "title")
    public String name;
    public String url;
    public String brand;
    public String sku;
    public String type;
    /**
     * Read through getSpecialPrice, which turns a negative value into 0, so every price helper
     * below sees at least 0.
     */
    @SerializedName(value = "specialPrice", alternate = {"special_price", "priceSpecial"})
    public double specialPrice;
    public double price;
    @SerializedName(value = "description", alternate = {"desc"})
    public String description;
    public String shortDescription;
    public int quantity;
    /**
     * A value of 0, which is also what the field holds when the JSON omits it, is rewritten to 1
     * by getShowQtySetter.
     */
    @SerializedName(value = "quantityIncrement", alternate = "increment_qty")
    public int quantityIncrement;
    public float rating;
    @SerializedName(value = "ratingCount", alternate = "rating_count")
    public int ratingCount;
    public List<ReviewItem> reviews;
    @SerializedName(value = "specialStartDate", alternate = "special_date_start")
    public String specialStartDate;
    @SerializedName(value = "specialEndDate", alternate = "special_date_end")
    public String specialEndDate;
    public String image;
    public String imageCache;
    public String imageThumb;
    public String imageThumbCache;
    public String imageSmall;
    public String imageSmallCache;
    public int status;
    public int installment;
    @SerializedName(value = "isInStock", alternate = "inStock")
    public boolean inStock;
    public boolean taken;
    @SerializedName(value = "isPonta")
    public boolean isPonta;
    public List<TierPrice> tierPrices;
    @SerializedName(value = "isNew", alternate = "is_new")
    public boolean isNew;
    public boolean manageStock;
    public List<ImageObject> imageObject;
    /**
     * The stepper is shown only when this is greater than both minSaleQuantity and 1, so 0 or 1
     * hides it.
     */
    @SerializedName(value = "maxSaleQuantity", alternate = {"max_sale_qty", "qtyMaxSale"})
    public int maxSaleQuantity;
    /**
     * Values below 1 are replaced by quantityIncrement in getShowQtySetter, so the minimum becomes
     * one step.
     */
    @SerializedName(value = "minSaleQuantity", alternate = {"min_sale_qty", "qtyMinSale"})
    public int minSaleQuantity;
    public int minQuantity;
    @SerializedName(value = "isVisible")
    public boolean visible;
    @SerializedName(value = "show_price_flag")
    public boolean showPriceFlag;
    public String discountText;
    @SerializedName(value = "discount_percent_flag")
    public boolean discountPercentFlag;
    @SerializedName(value = "strike_through_flag")
    public boolean strikeThroughFlag;
    public String categoryName;
    @SerializedName(value = "seller_title")
    public String sellerTitle;
    @SerializedName(value = "discount", alternate = "discount_percent")
    public int discount;
    @SerializedName(value = "promo")
    public Promo promo;
    @SerializedName(value = "seller_id")
    public long sellerId;
    @SerializedName(value = "isFlashSale")
    public boolean flashSale;
    @SerializedName(value = "flash_start_date")
    public String flashStartDate;
    @SerializedName(value = "flash_end_date")
    public String flashEndDate;
    @SerializedName(value = "flash_start_time")
    public String flashStartTime;
    @SerializedName(value = "flash_end_time")
    public String flashEndTime;
    @SerializedName(value = "enable_step_input")
    public boolean enableStepInput;
    /**
     * Set by parseFlashSaleDate to end minus start in milliseconds; with both times on the
     * fallback string it becomes 0.
     */
    public long timelimit;
    public boolean isGroceries;
    @SerializedName(value = "isMultiFC")
    public boolean isMultiFC;
    public boolean pickupAvailability;
    /**
     * Source strings for flashSaleStartDate and flashSaleEndDate; parsing may overwrite them with
     * the fallback time, so reading them after a timer call can return a different value from the
     * one set.
     */
    public String flashSaleStartTime;
    public String flashSaleEndTime;
    /**
     * Filled on first use by the private getters and not parsed again while non-null, so a later
     * setFlashSaleStartTime or setFlashSaleEndTime changes nothing until these Dates are cleared.
     */
    public Date flashSaleStartDate;
    public Date flashSaleEndDate;
    public boolean selected = false;
    /**
     * Starts at 1 so a fresh item is not treated as out of stock; a value equal to QUANTITY_OOS
     * blocks the stepper.
     */
    public int currentMaxLimit = 1;
    /**
     * Zero means no quantity chosen yet; getShowQtySetter replaces it with the minimum sale
     * quantity.
     */
    public int buyQuantity = 0;
    public boolean imageLoaded = false;
    public boolean bayarDiToko;
    public boolean bayarDiTempat;
    public boolean certainArea;
    @SerializedName(value = "isTierPrice")
    public boolean tierPrice;
    @SerializedName(value = "created_at")
    public String createdAt;
    @SerializedName(value = "isAlfaProduct")
    public boolean alfaProduct;
    public SellerData sellerData;

    public String productListSource;

    public int weight;

    public List<ImageObject> getImageObject() {
        return imageObject;
    }

    public void setImageObject(List<ImageObject> imageObject) {
        this.imageObject = imageObject;
    }

    public boolean isAlfaProduct() {
        return alfaProduct;
    }

    public void setAlfaProduct(boolean alfaProduct) {
        this.alfaProduct = alfaProduct;
    }

    public String getFlashSaleStartTime() {
        return flashSaleStartTime;
    }

    public void setFlashSaleStartTime(String flashSaleStartTime) {
        this.flashSaleStartTime = flashSaleStartTime;
    }

    public String getFlashSaleEndTime() {
        return flashSaleEndTime;
    }

    public void setFlashSaleEndTime(String flashSaleEndTime) {
        this.flashSaleEndTime = flashSaleEndTime;
    }

    public boolean isCertainArea() {
        return certainArea;
    }

    public void setCertainArea(boolean certainArea) {
        this.certainArea = certainArea;
    }

    public boolean isBayarDiToko() {
        return bayarDiToko;
    }

    public void setBayarDiToko(boolean bayarDiToko) {
        this.bayarDiToko = bayarDiToko;
    }

    public boolean isBayarDiTempat() {
        return bayarDiTempat;
    }

    public void setBayarDiTempat(boolean bayarDiTempat) {
        this.bayarDiTempat = bayarDiTempat;
    }

    public int getBuyQuantity() {
        return buyQuantity;
    }

    public void setBuyQuantity(int buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public int getCurrentMaxLimit() {
        return currentMaxLimit;
    }

    public void setCurrentMaxLimit(int currentMaxLimit) {
        this.currentMaxLimit = currentMaxLimit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Normalizes state as a side effect before answering, so stepMinus and stepPlus call it first.
     * Example: increment 0, min 0, buy 0, max 5 becomes increment 1, min 1, buy 1, and the result
     * is true because 5 is above both 1 and the minimum; with max 1 the same input returns false.
     */
    public boolean getShowQtySetter() {
        // The order matters: the minimum may be taken from the increment and the buy quantity from
        // the minimum, so each default must be in place before the next line reads it.
        if (getQuantityIncrement() == 0) setQuantityIncrement(1);
        if (getMinSaleQuantity() < 1) setMinSaleQuantity(getQuantityIncrement());
        if (getBuyQuantity() == 0) setBuyQuantity(getMinSaleQuantity());
        // Selected items skip this out-of-stock exit, so the setter stays visible for an item
        // already chosen even after its limit drops to zero.
        if (!isSelected() && getCurrentMaxLimit() == QUANTITY_OOS) return false;
        return !(getMaxSaleQuantity() <= getMinSaleQuantity() || getMaxSaleQuantity() <= 1);
    }

    /**
     * Decreases by one increment only while the current value is above the minimum; with min 2,
     * increment 2 and buy 4 one call gives 2 and the next changes nothing.
     */
    public void stepMinus() {
        if (!getShowQtySetter()) return;
        if (getBuyQuantity() <= getMinSaleQuantity()) return;
        setBuyQuantity(getBuyQuantity() - getQuantityIncrement());
    }

    /**
     * Compares the value before adding, e.g. max 6 and increment 2 go 2, 4, 6 and then stop.
     */
    public void stepPlus() {
        if (!getShowQtySetter()) return;
        if (getBuyQuantity() >= getMaxSaleQuantity()) return;
        // Needed beyond getShowQtySetter because a selected item passes that check even when its
        // current limit is QUANTITY_OOS.
        if (getCurrentMaxLimit() == QUANTITY_OOS) return;
        setBuyQuantity(getBuyQuantity() + getQuantityIncrement());
    }

    /**
     * True only while now lies strictly between start and end. When both times fall back to the
     * same past string, start is before now but end is not after it, so the result is false.
     */
    public boolean isFlashStillValid() {
        long now = System.currentTimeMillis();
        // The offset is subtracted from the device clock so comparisons use the adjusted time; a
        // zero offset would leave now unchanged anyway.
        if (Syrira.getInstance().getTimeOffset() != 0) {
            now = now - Syrira.getInstance().getTimeOffset();
        }
        return
                getStartFlashSaleDate() != null
                        && getEndFlashSaleDate() != null
                        && getStartFlashSaleDate().getTime() < now
                        && getEndFlashSaleDate().getTime() > now;
    }

    /**
     * True when the sale has not started yet; end after now is also required, so a window whose
     * end is before its start never counts as coming.
     */
    public boolean isComingSaleStillValid() {
        long now = System.currentTimeMillis();
        if (Syrira.getInstance().getTimeOffset() != 0) {
            now = now - Syrira.getInstance().getTimeOffset();
        }
        return
                getStartFlashSaleDate() != null
                        && getEndFlashSaleDate() != null
                        && getStartFlashSaleDate().getTime() > now
                        && getEndFlashSaleDate().getTime() > now;
    }

    /**
     * Returns hours, minutes and seconds as two-digit strings: the time left until the end while
     * the sale runs, the time until the start before it begins, and "00" for each part otherwise
     * because difference stays 0. Days are folded into hours, so 90,061,000 ms (1 day, 1 hour, 1
     * minute, 1 second) gives "25", "01", "01"; "00" only sets a minimum width, so 120 hours
     * prints as "120".
     */
    public String[] getFlashTimerComponents() {
        DecimalFormat f = new DecimalFormat("00");
        int seconds;
        int minutes;
        int hours;
        int days;
        String[] time = new String[]{"00", "00", "00"};

        long today = System.currentTimeMillis();
        long difference = 0;
        if (Syrira.getInstance().getTimeOffset() != 0) {
            today = today - Syrira.getInstance().getTimeOffset();
        }
        // The Date getters are called here without a null check, so this relies on
        // parseFlashSaleDate having produced both dates.
        if (getStartFlashSaleDate().getTime() < today && getEndFlashSaleDate().getTime() > today) {
            difference = getEndFlashSaleDate().getTime() - today;
        } else if (getStartFlashSaleDate().getTime() > today && getEndFlashSaleDate().getTime() > today) {
            difference = getStartFlashSaleDate().getTime() - today;
        }
        seconds = (int) (difference / 1000) % 60;
        minutes = (int) ((difference / (1000 * 60)) % 60);
        hours = (int) ((difference / (1000 * 60 * 60)) % 24);
        // 1000 * 60 * 60 * 24 is 86,400,000, which fits in an int, so the divisor does not
        // overflow before division by the long difference.
        days = (int) ((difference / (1000 * 60 * 60 * 24)));
        if (days > 0) {
            time[0] = f.format(24 * days + hours);
            time[1] = f.format(minutes);
            time[2] = f.format(seconds);
        } else {
            time[0] = f.format(hours);
            time[1] = f.format(minutes);
            time[2] = f.format(seconds);
        }
        return time;
    }

    /**
     * Same formatting as getFlashTimerComponents but counts only toward the start of a sale that
     * has not begun; during or after the sale it returns "00", "00", "00".
     */
    public String[] getComingSaleTimerComponents() {
        DecimalFormat f = new DecimalFormat("00");
        int seconds;
        int minutes;
        int hours;
        int days;
        String[] time = new String[]{"00", "00", "00"};
        long today = System.currentTimeMillis();
        if (Syrira.getInstance().getTimeOffset() != 0) {
            today = today - Syrira.getInstance().getTimeOffset();
        }
        if (getStartFlashSaleDate().getTime() > today && getEndFlashSaleDate().getTime() > today) {
            long difference = getStartFlashSaleDate().getTime() - today;
            seconds = (int) (difference / 1000) % 60;
            minutes = (int) ((difference / (1000 * 60)) % 60);
            hours = (int) ((difference / (1000 * 60 * 60)) % 24);
            days = (int) ((difference / (1000 * 60 * 60 * 24)));
            if (days > 0) {
                time[0] = f.format(24 * days + hours);
                time[1] = f.format(minutes);
                time[2] = f.format(seconds);
            } else {
                time[0] = f.format(hours);
                time[1] = f.format(minutes);
                time[2] = f.format(seconds);
            }
        }
        return time;
    }

    /**
     * Either Date getter parses both times at once, so after the first call the other getter reads
     * the cached value.
     */
    private Date getEndFlashSaleDate() {
        if (flashSaleEndDate == null) {
            parseFlashSaleDate();
        }
        return flashSaleEndDate;
    }

    private Date getStartFlashSaleDate() {
        if (flashSaleStartDate == null) {
            parseFlashSaleDate();
        }
        return flashSaleStartDate;
    }

    /**
     * Uses a new SimpleDateFormat on each call, and parses in the device's default time zone, so
     * the same string maps to different instants on devices set to different zones.
     */
    private void parseFlashSaleDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Missing or malformed times fall back to a date far in the past
            if (flashSaleStartTime == null || flashSaleStartTime.length() != DEFAULT_DATE_LENGTH) {
                flashSaleStartTime = "2001-01-01 00:00:00";
            }
            if (flashSaleEndTime == null || flashSaleEndTime.length() != DEFAULT_DATE_LENGTH) {
                flashSaleEndTime = "2001-01-01 00:00:00";
            }
            // Only the length is checked beforehand, so a 19-character string that does not match
            // the pattern throws ParseException here.
            flashSaleStartDate = format.parse(flashSaleStartTime);
            flashSaleEndDate = format.parse(flashSaleEndTime);
            timelimit = flashSaleEndDate.getTime() - flashSaleStartDate.getTime();
        } catch (NullPointerException | ParseException e) {
            e.printStackTrace();
        }
    }

    public String getProductListSource() {
        return productListSource;
    }

    public void setProductListSource(String productListSource) {
        this.productListSource = productListSource;
    }

    public boolean isEnableStepInput() {
        return enableStepInput;
    }

    public void setEnableStepInput(boolean enableStepInput) {
        this.enableStepInput = enableStepInput;
    }

    public SellerData getSellerData() {
        return sellerData;
    }

    public void setSellerData(SellerData sellerData) {
        this.sellerData = sellerData;
    }

    public boolean isFlashSale() {
        return flashSale;
    }

    public void setFlashSale(boolean flashSale) {
        this.flashSale = flashSale;
    }

    public long getSellerId() {
        return sellerId;
    }

    public String getFlashStartDate() {
        return flashStartDate;
    }

    public void setFlashStartDate(String flashStartDate) {
        this.flashStartDate = flashStartDate;
    }

    public String getFlashEndDate() {
        return flashEndDate;
    }

    public String getFlashStartTime() {
        return flashStartTime;
    }

    public String getFlashEndTime() {
        return flashEndTime;
    }

    public Promo getPromo() {
        return promo;
    }

    public void setPromo(Promo promo) {
        this.promo = promo;
    }


    public String getImageCache() {
        return imageCache;
    }

    public void setImageCache(String imageCache) {
        this.imageCache = imageCache;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getSellerTitle() {
        return sellerTitle;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isDiscountPercentFlag() {
        return discountPercentFlag;
    }

    public boolean isStrikeThroughFlag() {
        return strikeThroughFlag;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public String getDiscountText() {
        return discountText;
    }

    public boolean isShowPriceFlag() {
        return showPriceFlag;
    }

    public void setShowPriceFlag(boolean showPriceFlag) {
        this.showPriceFlag = showPriceFlag;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public int getMinSaleQuantity() {
        return minSaleQuantity;
    }

    public void setMinSaleQuantity(int minSaleQuantity) {
        this.minSaleQuantity = minSaleQuantity;
    }

    public int getMaxSaleQuantity() {
        return maxSaleQuantity;
    }

    public void setMaxSaleQuantity(int maxSaleQuantity) {
        this.maxSaleQuantity = maxSaleQuantity;
    }

    public boolean isManageStock() {
        return manageStock;
    }

    public void setManageStock(boolean manageStock) {
        this.manageStock = manageStock;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public List<TierPrice> getTierPrices() {
        return tierPrices;
    }

    public boolean isInStock() {
        return inStock;
    }

    public void setTierPrices(List<TierPrice> tierPrices) {
        this.tierPrices = tierPrices;
    }

    public void setIsInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public boolean isTaken() {
        return taken;
    }

    public void setTaken(boolean taken) {
        this.taken = taken;
    }

    public boolean isTierPrice() {
        return tierPrice;
    }

    /**
     * Returns "" when there are no tiers; otherwise the JSON of all tiers ordered by ascending
     * tier quantity, where tiers with equal quantities keep their list order. Example: quantities
     * 10, 5, 10 sort to 5, 10, 10; step 0 adds the 5 tier, step 1 adds both 10 tiers in list
     * order, and step 2 is skipped.
     */
    public String getTierString(GsonHelper gsonHelper) {
        if (tierPrices == null) return "";
        if (tierPrices.size() < 1) return "";
        long[] intArray = new long[tierPrices.size()];
        List<TierPrice> items = new ArrayList<>();

        for (int i = 0; i < tierPrices.size(); i++) {
            intArray[i] = tierPrices.get(i).getTierQuantity();
        }

        Arrays.sort(intArray);

        // Tiers ordered by ascending quantity
        for (int k = 0; k < intArray.length; k++) {
            long i = intArray[k];
            // Without this skip a repeated quantity would add its matching tiers once for each
            // repeat, duplicating them in the output.
            if (k > 0 && intArray[k - 1] == i) continue;
            for (int j = 0; j < tierPrices.size(); j++) {
                if (tierPrices.get(j).getTierQuantity() == i) {
                    items.add(tierPrices.get(j));
                }
            }
        }

        return gsonHelper.toJson(items);
    }

    public int getInstallment() {
        return installment;
    }

    public void setInstallment(int installment) {
        this.installment = installment;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Delegates to isMultiFC, so both names read the same isMultiFC field.
     */
    public boolean isMultiWarehouse() {
        return isMultiFC();
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImageThumb() {
        return imageThumb;
    }

    public void setImageThumb(String imageThumb) {
        this.imageThumb = imageThumb;
    }

    public String getImageThumbCache() {
        return imageThumbCache;
    }

    public void setImageThumbCache(String imageThumbCache) {
        this.imageThumbCache = imageThumbCache;
    }

    public String getImageSmall() {
        return imageSmall;
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    public String getImageSmallCache() {
        return imageSmallCache;
    }

    public void setImageSmallCache(String imageSmallCache) {
        this.imageSmallCache = imageSmallCache;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getSpecialStartDate() {
        return specialStartDate;
    }

    public void setSpecialStartDate(String specialStartDate) {
        this.specialStartDate = specialStartDate;
    }

    public String getSpecialEndDate() {
        return specialEndDate;
    }

    public void setSpecialEndDate(String specialEndDate) {
        this.specialEndDate = specialEndDate;
    }

    /**
     * Clamps negative values to 0 so getShowFalsePrice and getCheapestPrice never see a special
     * price below zero.
     */
    public double getSpecialPrice() {
        if (specialPrice < 0) return 0;
        return specialPrice;
    }

    public void setSpecialPrice(double specialPrice) {
        this.specialPrice = specialPrice;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public double getPrice() {
        return price;
    }

    /**
     * True only for a positive special price below the regular price, e.g. price 100 and special
     * 80 give true, while special 0 or 120 give false.
     */
    public boolean getShowFalsePrice() {
        return getSpecialPrice() > 0 && getSpecialPrice() < getPrice();
    }

    /**
     * Lacks the positive check, so price 100 with special 0, or a negative special read as 0,
     * returns true.
     */
    public boolean getShowFalsePriceOnPromo() {
        return getSpecialPrice() < getPrice();
    }

    /**
     * Falls back to the regular price whenever the special price is zero or not lower, e.g. price
     * 100 and special 120 return 100.
     */
    public double getCheapestPrice() {
        if (getShowFalsePrice()) {
            return getSpecialPrice();
        }
        return getPrice();
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantityIncrement() {
        return quantityIncrement;
    }

    public void setQuantityIncrement(int quantityIncrement) {
        this.quantityIncrement = quantityIncrement;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public List<ReviewItem> getReviews() {
        return reviews;
    }

    // Falls back through the cached, small and thumbnail variants until one is set
    public String getImage() {
        // Writes the chosen fallback back into image, so later calls return it at once and later
        // changes to the cache, small or thumbnail fields no longer affect the result; if every
        // variant is empty the result is the last value tried.
        if (image == null || image.length() < 1) {
            image = getImageCache();
        }
        if (image == null || image.length() < 1) {
            image = getImageSmallCache();
        }
        if (image == null || image.length() < 1) {
            image = getImageSmall();
        }
        if (image == null || image.length() < 1) {
            image = getImageThumbCache();
        }
        if (image == null || image.length() < 1) {
            image = getImageThumb();
        }
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


    public boolean isPonta() {
        return isPonta;
    }

    public boolean isIsGroceries() {
        return isGroceries;
    }

    public void setIsGroceries(boolean isGroceries) {
        this.isGroceries = isGroceries;
    }

    public void setMultiFC(boolean multiFC) {
        isMultiFC = multiFC;
    }

    public boolean isMultiFC() {
        return isMultiFC;
    }

    public void setPickupAvailability(boolean pickupAvailability) {
        this.pickupAvailability = pickupAvailability;
    }

    public boolean isPickupAvailability() {
        return pickupAvailability;
    }
}
