/*
 * Builds the body of an autocomplete query: the text qtext and two caps, serialized by Gson as
 * result_limit and category_limit. Both limits are 0 after the no-argument constructor until they
 * are set.
 */
package com.syrira.apps.data.models.search;

import com.google.gson.annotations.SerializedName;

public class AutoCompleteSearchRequest {

	@SerializedName("result_limit")
	public int resultLimit;

	@SerializedName("category_limit")
	public int categoryLimit;

	@SerializedName("qtext")
	public String qtext;

	public AutoCompleteSearchRequest() {
	}

	/**
	 * The argument order differs from the field order: text first, then the result limit, then the
	 * category limit. So new AutoCompleteSearchRequest("shoe", 10, 5) sets resultLimit to 10 and
	 * categoryLimit to 5.
	 */
	public AutoCompleteSearchRequest(String qtext, int resultLimit, int categoryLimit) {
		super();
		this.qtext = qtext;
		this.resultLimit = resultLimit;
		this.categoryLimit = categoryLimit;
	}

	public int getCategoryLimit() {
		return categoryLimit;
	}

	public String getQtext() {
		return qtext;
	}

	public int getResultLimit() {
		return resultLimit;
	}

	public void setCategoryLimit(int categoryLimit) {
		this.categoryLimit = categoryLimit;
	}

	public void setQtext(String qtext) {
		this.qtext = qtext;
	}

	public void setResultLimit(int resultLimit) {
		this.resultLimit = resultLimit;
	}

	public AutoCompleteSearchRequest withCategoryLimit(int categoryLimit) {
		this.categoryLimit = categoryLimit;
		return this;
	}

	public AutoCompleteSearchRequest withQtext(String qtext) {
		this.qtext = qtext;
		return this;
	}

	public AutoCompleteSearchRequest withResultLimit(int resultLimit) {
		this.resultLimit = resultLimit;
		return this;
	}

}
