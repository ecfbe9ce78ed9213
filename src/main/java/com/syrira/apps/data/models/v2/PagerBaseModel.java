package com.syrira.apps.data.models.v2;

import androidx.fragment.app.Fragment;

import com.syrira.apps.data.models.response.FragmentHomeModel;
import com.syrira.apps.data.models.response.GetProductDetailResponse;

/**
 * Pairs a Fragment with the data it shows: either a home model or a product-detail response. Each
 * constructor fills only one of the two data fields and leaves the other null, so callers must
 * check which one is set; the setters can fill either one later.
 */
public class PagerBaseModel {
    public FragmentHomeModel data;
    public Fragment fragment;
    /**
     * Set only by the second constructor or by setDetails; it stays null after the
     * FragmentHomeModel constructor.
     */
    public GetProductDetailResponse details;

    public PagerBaseModel(
            FragmentHomeModel data,
            Fragment fragment
    ) {
        this.data = data;
        this.fragment = fragment;
    }
    public PagerBaseModel(
            GetProductDetailResponse data,
            Fragment fragment
    ) {
        this.details = data;
        this.fragment = fragment;
    }

    public FragmentHomeModel getData() {
        return data;
    }

    public GetProductDetailResponse getDetails() {
        return details;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setData(FragmentHomeModel data) {
        this.data = data;
    }

    public void setDetails(GetProductDetailResponse details) {
        this.details = details;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

}
