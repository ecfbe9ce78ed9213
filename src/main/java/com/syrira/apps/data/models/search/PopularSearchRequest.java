package com.syrira.apps.data.models.search;

import com.google.gson.annotations.SerializedName;

/**
 * Popular-search query: the number of terms to return.
 */
public class PopularSearchRequest {

	@SerializedName("result_limit")
	public int resultLimit;

	public PopularSearchRequest() {
	}

	public PopularSearchRequest(int resultLimit) {
		super();
		this.resultLimit = resultLimit;
	}

	public int getResultLimit() {
		return resultLimit;
	}

	public void setResultLimit(int resultLimit) {
		this.resultLimit = resultLimit;
	}
}
