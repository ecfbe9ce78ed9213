/*
 * Holds one product as Gson maps it from JSON through the @SerializedName keys, plus some
 * client-side state, and derives flash-sale timing and the effective price from those fields.
 * getStartFlashSaleDate and getEndFlashSaleDate share one lazy step. The first call to either one
 * normalizes the four flash-sale date and time strings, parses them, and caches both Dates and
 * timelimit. The validity checks and the two timer methods then compare those Dates with the
 * current clock, shifted by the Syrira time offset. getPrice and getShowFalsePrice apply the same
 * special-price test, and getTierString turns the tier list into JSON ordered by quantity.
 */
package com.syrira.apps.data.models.v2;

import com.syrira.apps.Syrira;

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

public class ProductModel implements Serializable {

    @SerializedName("attributeSetId")
    public int pAttributeSetId;

    @SerializedName("cid")
    public int pCategoryId;

    @SerializedName("id")
    public long pId;

    @SerializedName("sku")
    public String pSku;

    @SerializedName("skuSeller")
    public String pSkuSeller;

    @SerializedName("skuSupplier")
    public String pSkuSupplier;

    @SerializedName("price")
    public double pPrice;

    @SerializedName("priceSpecial")
    public double pSpecialPrice;

    @SerializedName("brand")
    public String pBrand;

    @SerializedName("specialTag")
    public String pSpecialTag;

    @SerializedName("specialPriceStartDate")
    public String pSpecialPriceStartDate;

    @SerializedName("specialPriceEndDate")
    public String pSpecialPriceEndData;

    @SerializedName("rating")
    public float pRating;

    @SerializedName("discount")
    public double pDiscount;

    @SerializedName("isGroceries")
    public int pIsGroceries;

    @SerializedName("inStock")
    public boolean pInStock;

    @SerializedName("title")
    public String pTitle;

    @SerializedName("imageSmall")
    public String pImageSmall;

    @SerializedName("shortDescription")
    public String pShortDescription;

    @SerializedName("description")
    public String pDescription;

    @SerializedName("urlKey")
    public String pUrlKey;

    @SerializedName("userId")
    public int pUserId;

    @SerializedName("storeId")
    public int pStoreId;

    /**
     * Gson builds instances through the no-argument constructor, so this initializer and the one
     * on isNew stay in place when the key is missing from the JSON.
     */
    @SerializedName("qty")
    public int pQty = 0;

    @SerializedName("manageStock")
    public int pManageStock;

    @SerializedName("status")
    public int pStatus;

    @SerializedName("imagesObject")
    public List<ImageObject> pImagesObject;

    @SerializedName("categoryPath")
    public String pCategoryPath;

    @SerializedName("createdAt")
    public String pCreatedAt;

    @SerializedName("updatedAt")
    public String pUpdatedAt;

    @SerializedName("categoryName")
    public String pCategoryName;

    @SerializedName("weight")
    public float pWeight;

    @SerializedName("barcode")
    public String pBarcode;

    @SerializedName("categoryLevel")
    public int pCategoryLevel;

    @SerializedName("namaToko")
    public String pNamaToko;

    @SerializedName("sellerLocation")
    public String pSellerLocation;

    @SerializedName("bayarDiTempat")
    public boolean pBayarDiTempat;

    @SerializedName("bayarDiToko")
    public boolean pBayarDiToko;

    @SerializedName("type")
    public String pType;

    @SerializedName("imageSmallCache")
    public String pImageSmallCache;

    @SerializedName("imageThumb")
    public String pImageThumb;

    @SerializedName("imageThumbCache")
    public String pImageThumbCache;

    @SerializedName("gallery")
    public String pGallery;

    @SerializedName("gallerMedia")
    public String pGallerMedia;

    @SerializedName("entityTypeId")
    public int pEntityTypeId;

    @SerializedName("installment")
    public int pInstallment;

    @SerializedName("isAlfaProduct")
    public int pIsAlfaProduct;

    @SerializedName("isFlashSale")
    public int pIsFlashSale;

    @SerializedName("flashSaleStartDate")
    public String pFlashSaleStartDate;

    @SerializedName("flashSaleEndDate")
    public String pFlashSaleEndDate;

    @SerializedName("flashSaleStartTime")
    public String pFlashSaleStartTime;

    @SerializedName("flashSaleEndTime")
    public String pFlashSaleEndTime;

    @SerializedName("flashSeq")
    public int pFlashSeq;

    @SerializedName("flashStatus")
    public String pFlashStatus;

    @SerializedName("barcodeAlt")
    public String pBarcodeAlt;

    @SerializedName("qtyMinSale")
    public double pQtyMinSale;

    @SerializedName("qtyMaxSale")
    public double pQtyMaxSale;

    @SerializedName("qtyMin")
    public double pQtyMin;

    @SerializedName("alfaProduct")
    public int alfaProduct;

    @SerializedName("pickupAvailability")
    public int pPickupAvailability;

    @SerializedName("ompStatus")
    public int pOmpStatus;

    @SerializedName("urlPath")
    public String pUrlPath;

    @SerializedName("optionModel")
    public List<OptionModel> pOptionModel;

    @SerializedName("qtyIncrement")
    public int qtyIncrement;

    @SerializedName("tierObject")
    public List<TierModel> pTierModel;

    @SerializedName("wishlishAddedAt")
    public String wishlishAddedAt;

    @SerializedName("wishlistQty")
    public int wishlistQty;

    @SerializedName("wishlistDescription")
    public String wishlistDescription;

    @SerializedName("isNew")
    public int isNew = 0;

    public String LOG_TAG = ProductModel.class.getSimpleName();
    /**
     * Cache for the parsed flash-sale start, shared with endFlashSaleDate below. It stays null
     * until a parse succeeds, and it is still null after a ParseException, so the next getter call
     * parses again.
     */
    public Date startFlashSaleDate;
    public Date endFlashSaleDate;

    /**
     * Length of the flash sale in milliseconds (end minus start), written by the lazy parse. For
     * example, 10:00:00 to 12:30:00 on the same day gives 9,000,000.
     */
    public long timelimit;
    /**
     * Stays -1 until setFlashType assigns a value; nothing in this class reads it except the
     * getter.
     */
    public int flashType = -1;
    public long wishlistQtyAdded = 0;
    public boolean isValidWislhistQty = false;
    public boolean selected = false;
    public boolean imageLoaded = false;

    public ProductModel() {
    }

    /**
     * Counts down to the start of an upcoming flash sale and returns the hours, minutes and
     * seconds as two-digit strings. The hour string holds total hours, so whole days are folded
     * into it.
     */
    public String[] getComingSaleTimerComponents() {

        DecimalFormat formatter = new DecimalFormat("00");

        String[] response = {"00", "00", "00"};

        long now = System.currentTimeMillis();

        // Shifts the device clock by the app-wide offset from Syrira, so every comparison below
        // uses the same adjusted now; each time-based method in this class does the same
        // adjustment.
        if (Syrira.getInstance().getTimeOffset() != 0) {
            now = now - Syrira.getInstance().getTimeOffset();
        }

        // getStartFlashSaleDate() can return null if the date strings failed to parse, so both
        // dates are checked before use.
        if (getStartFlashSaleDate() != null && getEndFlashSaleDate() != null && getStartFlashSaleDate().getTime() > now && getEndFlashSaleDate().getTime() > now) {
            // Worked example: a difference of 90,061,000 ms gives Seconds 1, Minutes 1, Hours 1
            // and Days 1, so the result is 25, 01, 01.
            long difference = (getStartFlashSaleDate().getTime() - now);
            int Seconds = (int) (difference / 1000) % 60;
            int Minutes = (int) ((difference / (1000 * 60)) % 60);
            int Hours = (int) ((difference / (1000 * 60 * 60)) % 24);
            int Days = (int) ((difference / (1000 * 60 * 60 * 24)));

            // DecimalFormat("00") pads to at least two digits but does not cap the width, so 100
            // total hours prints as 100.
            if (Days > 0) {
                //use days
                response[0] = formatter.format((Days * 24) + Hours);
                response[1] = formatter.format(Minutes);
                response[2] = formatter.format(Seconds);
            } else {
                //use time
                response[0] = formatter.format(Hours);
                response[1] = formatter.format(Minutes);
                response[2] = formatter.format(Seconds);
            }
        }

        // Stays 00, 00, 00 when either date is null or the sale has already started or ended.
        return response;
    }

    /**
     * Lazily parses the flash-sale window, caches both Dates and timelimit, and returns the end,
     * or null when parsing throws ParseException. The body matches getStartFlashSaleDate, so
     * whichever getter runs first fills both caches and the other one returns from the cache.
     */
    public Date getEndFlashSaleDate() {
        if (endFlashSaleDate == null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dnStart;
            Date dnEnd;
            try {
                // Missing strings get a fixed past date and midnight. A product with no flash-sale
                // data therefore parses to a window that is already over, and both validity checks
                // return false.
                if (this.pFlashSaleStartDate == null) this.pFlashSaleStartDate = "2001-01-01";
                if (this.pFlashSaleEndDate == null) this.pFlashSaleEndDate = "2001-01-01";
                if (this.pFlashSaleStartTime == null) this.pFlashSaleStartTime = "00:00:00";
                if (this.pFlashSaleEndTime == null) this.pFlashSaleEndTime = "00:00:00";

                // These writes change the public fields themselves, so after the call the strings
                // hold the normalized form: 14.30 becomes 14:30 here and then 14:30:00 below.
                this.pFlashSaleStartTime = this.pFlashSaleStartTime.replace(".", ":");
                this.pFlashSaleEndTime = this.pFlashSaleEndTime.replace(".", ":");

                String[] startTime = this.pFlashSaleStartTime.split(":");
                String[] endTime = this.pFlashSaleEndTime.split(":");

                // Pads by segment count: a single part such as 9 becomes 9:00:00, and two parts
                // get :00 appended. A value such as ":" splits to zero parts, because trailing
                // empty strings are dropped, and is replaced by midnight. Three or more parts are
                // left as they are.
                if (startTime.length == 2) {
                    this.pFlashSaleStartTime = this.pFlashSaleStartTime + ":00";
                } else if (startTime.length == 1) {
                    this.pFlashSaleStartTime = this.pFlashSaleStartTime + ":00:00";
                } else if (startTime.length < 1) {
                    this.pFlashSaleStartTime = "00:00:00";
                }

                if (endTime.length == 2) {
                    this.pFlashSaleEndTime = this.pFlashSaleEndTime + ":00";
                } else if (endTime.length == 1) {
                    this.pFlashSaleEndTime = this.pFlashSaleEndTime + ":00:00";
                } else if (endTime.length < 1) {
                    this.pFlashSaleEndTime = "00:00:00";
                }

                String startDatetime = pFlashSaleStartDate + " " + pFlashSaleStartTime;
                String endDatetime = pFlashSaleEndDate + " " + pFlashSaleEndTime;

                // Both parses run before either setter, so if the end fails to parse, neither
                // cache is written and both getters return null.
                dnStart = formatter.parse(startDatetime);
                dnEnd = formatter.parse(endDatetime);

                this.setStartFlashSaleDate(dnStart);
                this.setEndFlashSaleDate(dnEnd);

                long calculatedTime = dnEnd.getTime() - dnStart.getTime();

                this.setTimelimit(calculatedTime);
            } catch (final ParseException ex) {
                ex.printStackTrace();
            }
        }

        return this.endFlashSaleDate;
    }

    /**
     * Chooses the countdown by phase. While the sale runs, it counts to the end; before the sale
     * starts, it counts to the start. In every other case, including now exactly equal to the
     * start or the end, all three parts stay 00.
     */
    public String[] getFlashTimerComponents() {

        DecimalFormat formatter = new DecimalFormat("00");

        String[] response = {"00", "00", "00"};

        long now = System.currentTimeMillis();
        long difference = 0;
        int Seconds = 0;
        int Minutes = 0;
        int Hours = 0;
        int Days = 0;

        if (Syrira.getInstance().getTimeOffset() != 0) {
            now = now - Syrira.getInstance().getTimeOffset();
        }

        // Returns zeros when either parsed date is null, before any getTime call below could
        // dereference it.
        if (getStartFlashSaleDate() == null || getEndFlashSaleDate() == null) return response;

        if (getStartFlashSaleDate().getTime() < now && getEndFlashSaleDate().getTime() > now) {
            //flash already started
            difference = (getEndFlashSaleDate().getTime() - now);
            Seconds = (int) (difference / 1000) % 60;
            Minutes = (int) ((difference / (1000 * 60)) % 60);
            Hours = (int) ((difference / (1000 * 60 * 60)) % 24);
            Days = (int) ((difference / (1000 * 60 * 60 * 24)));

        } else if (getStartFlashSaleDate().getTime() > now && getEndFlashSaleDate().getTime() > now) {
            //flash not started yet, count down to the start time
            difference = (getStartFlashSaleDate().getTime() - now);
            Seconds = (int) (difference / 1000) % 60;
            Minutes = (int) ((difference / (1000 * 60)) % 60);
            Hours = (int) ((difference / (1000 * 60 * 60)) % 24);
            Days = (int) (difference / (1000 * 60 * 60 * 24));
        }

        // Days are folded into the hour string: 2 days and 3 hours gives 51.
        if (Days > 0) {
            //use days
            response[0] = formatter.format((Days * 24) + Hours);
            response[1] = formatter.format(Minutes);
            response[2] = formatter.format(Seconds);
        } else {
            //use time
            response[0] = formatter.format(Hours);
            response[1] = formatter.format(Minutes);
            response[2] = formatter.format(Seconds);
        }

        return response;
    }

    public int getFlashType() {
        return flashType;
    }

    public void setFlashType(int flashType) {
        this.flashType = flashType;
    }

    /**
     * The special price wins only when it is positive and strictly below the regular price. With
     * pPrice 50000, a pSpecialPrice of 45000 returns 45000, while 0 or 55000 returns 50000.
     */
    public double getPrice() {
        if (pSpecialPrice > 0 && pSpecialPrice < pPrice) {
            return pSpecialPrice;
        }
        return pPrice;
    }

    /**
     * Uses exactly the same test as getPrice, so this is true whenever getPrice returns the
     * special price instead of pPrice.
     */
    public boolean getShowFalsePrice() {
        if (pSpecialPrice > 0 && pSpecialPrice < pPrice) {
            return true;
        }
        return false;
    }

    /**
     * Runs the same lazy parse as getEndFlashSaleDate, keyed on its own cache field. It returns
     * null after a ParseException, and every caller in this class checks for that null.
     */
    public Date getStartFlashSaleDate() {
        if (startFlashSaleDate == null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dnStart;
            Date dnEnd;
            try {
                if (this.pFlashSaleStartDate == null) this.pFlashSaleStartDate = "2001-01-01";
                if (this.pFlashSaleEndDate == null) this.pFlashSaleEndDate = "2001-01-01";
                if (this.pFlashSaleStartTime == null) this.pFlashSaleStartTime = "00:00:00";
                if (this.pFlashSaleEndTime == null) this.pFlashSaleEndTime = "00:00:00";

                this.pFlashSaleStartTime = this.pFlashSaleStartTime.replace(".", ":");
                this.pFlashSaleEndTime = this.pFlashSaleEndTime.replace(".", ":");

                String[] startTime = this.pFlashSaleStartTime.split(":");
                String[] endTime = this.pFlashSaleEndTime.split(":");

                if (startTime.length == 2) {
                    this.pFlashSaleStartTime = this.pFlashSaleStartTime + ":00";
                } else if (startTime.length == 1) {
                    this.pFlashSaleStartTime = this.pFlashSaleStartTime + ":00:00";
                } else if (startTime.length < 1) {
                    this.pFlashSaleStartTime = "00:00:00";
                }

                if (endTime.length == 2) {
                    this.pFlashSaleEndTime = this.pFlashSaleEndTime + ":00";
                } else if (endTime.length == 1) {
                    this.pFlashSaleEndTime = this.pFlashSaleEndTime + ":00:00";
                } else if (endTime.length < 1) {
                    this.pFlashSaleEndTime = "00:00:00";
                }

                String startDatetime = pFlashSaleStartDate + " " + pFlashSaleStartTime;
                String endDatetime = pFlashSaleEndDate + " " + pFlashSaleEndTime;

                dnStart = formatter.parse(startDatetime);
                dnEnd = formatter.parse(endDatetime);

                this.setStartFlashSaleDate(dnStart);
                this.setEndFlashSaleDate(dnEnd);

                long calculatedTime = dnEnd.getTime() - dnStart.getTime();

                this.setTimelimit(calculatedTime);
            } catch (final ParseException ex) {
                ex.printStackTrace();
            }
        }

        return this.startFlashSaleDate;
    }

    public void setEndFlashSaleDate(Date endFlashSaleDate) {
        this.endFlashSaleDate = endFlashSaleDate;
    }

    public void setStartFlashSaleDate(Date startFlashSaleDate) {
        this.startFlashSaleDate = startFlashSaleDate;
    }

    /**
     * Returns the raw int from isAlfaProduct, not the separate alfaProduct field.
     */
    public int isAlfaProduct() {
        return this.pIsAlfaProduct;
    }

    /**
     * True when both start and end lie after the adjusted now. This is the same condition under
     * which getComingSaleTimerComponents computes a countdown.
     */
    public boolean isComingSaleStillValid() {

        long now = System.currentTimeMillis();

        if (Syrira.getInstance().getTimeOffset() != 0) {
            now = now - Syrira.getInstance().getTimeOffset();
        }

        return getStartFlashSaleDate() != null && getEndFlashSaleDate() != null && getStartFlashSaleDate().getTime() > now && getEndFlashSaleDate().getTime() > now;
    }

    /**
     * True only while the adjusted now is strictly between start and end; at either boundary the
     * result is false.
     */
    public boolean isFlashStillValid() {

        long now = System.currentTimeMillis();

        if (Syrira.getInstance().getTimeOffset() != 0) {
            now = now - Syrira.getInstance().getTimeOffset();
        }

        boolean valid = getStartFlashSaleDate() != null && getEndFlashSaleDate() != null && getStartFlashSaleDate().getTime() < now && getEndFlashSaleDate().getTime() > now;

        return valid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTimelimit(long timelimit) {
        this.timelimit = timelimit;
    }

    public boolean isValidWislhistQty() {
        return isValidWislhistQty;
    }

    public void setValidWislhistQty(boolean validWislhistQty) {
        isValidWislhistQty = validWislhistQty;
    }

    public long getWishlistQtyAdded() {
        return wishlistQtyAdded;
    }

    public void setWishlistQtyAdded(long wishlistQtyAdded) {
        this.wishlistQtyAdded = wishlistQtyAdded;
    }

    public String getpFlashSaleStartDate() {
        return pFlashSaleStartDate;
    }

    public String getpFlashSaleEndDate() {
        return pFlashSaleEndDate;
    }

    public void setpFlashSaleEndDate(String pFlashSaleEndDate) {
        this.pFlashSaleEndDate = pFlashSaleEndDate;
    }

    public void setpFlashSaleStartDate(String pFlashSaleStartDate) {
        this.pFlashSaleStartDate = pFlashSaleStartDate;
    }

    //Serializes the tiers, sorted by ascending tier quantity
    public String getTierString(GsonHelper gsonHelper) {
        // Returns the empty string, not an empty JSON array, for a null or empty tier list.
        if (pTierModel == null) return "";
        if (pTierModel.size() < 1) return "";

        //sort
        long[] array = new long[pTierModel.size()];

        for (int a = 0; a < pTierModel.size(); a++) {
            // Copies each tier quantity into a long array so Arrays.sort can order the quantities;
            // pTierModel itself is never reordered.
            array[a] = (long) (pTierModel.get(a).getTierQty());
        }

        int size = array.length;
        Arrays.sort(array);

        List<TierModel> sorted = new ArrayList<>();
        for (int a = 0; a < size; a++) {
            long current = array[a];
            // Skips repeated quantities after sorting, so each distinct quantity is scanned only
            // once; the inner loop then adds every tier with that quantity, in list order.
            // Example: quantities 10, 5, 10 yield the tier with 5, then the first tier, then the
            // third.
            if (a > 0 && array[a - 1] == current) continue;
            for (int b = 0; b < pTierModel.size(); b++) {
                TierModel tier = pTierModel.get(b);
                if (tier.getTierQty() == current) sorted.add(tier);
            }
        }

        //result
        return gsonHelper.toJson(sorted);
    }

}
