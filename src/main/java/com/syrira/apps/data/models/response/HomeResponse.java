/*
 * Extends BaseResponse with a list of FragmentHomeModel entries under "data", a single popup, a
 * popup list and a promo page, each read by Gson from its own key.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.PopUpModel;
import com.syrira.apps.data.models.v5.local.PromoPage;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HomeResponse extends BaseResponse {
    @SerializedName("data")
    public List<FragmentHomeModel> mData;

    @SerializedName("popup")
    public PopUpModel popup;

    /**
     * Kept separately from popup, since both keys can arrive together; this list has a getter but
     * no setter.
     */
    @SerializedName("popups")
    public List<PopUpModel> popups;

    @SerializedName("promoPage")
    public PromoPage promoPage;

    public List<FragmentHomeModel> getData() {
        return mData;
    }

    public PopUpModel getPopup() {
        return popup;
    }

    public List<PopUpModel> getPopups() {
        return popups;
    }

    public PromoPage getPromoPage() {
        return promoPage;
    }

    public void setPopup(PopUpModel popup) {
        this.popup = popup;
    }

    public void setPromoPage(PromoPage promoPage) {
        this.promoPage = promoPage;
    }

    public void setmData(List<FragmentHomeModel> mData) {
        this.mData = mData;
    }
}
