/*
 * Holds the inner part of an autocomplete reply: the result list and the category_filter list,
 * both null until Gson or a setter fills them. The constructors, setters and with methods store
 * the given list references without copying. The with methods return this so calls can be chained,
 * as in new AutoCompleteSearchInnerResponse().withResult(r).withCategoryFilter(c).
 */
package com.syrira.apps.data.models.search;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AutoCompleteSearchInnerResponse {

	@SerializedName("result")
	public List<AutoCompleteSearchResult> result = null;

	@SerializedName("category_filter")
	public List<CategoryFilter> categoryFilter = null;

	public AutoCompleteSearchInnerResponse() {
	}

	public AutoCompleteSearchInnerResponse(List<AutoCompleteSearchResult> result, List<CategoryFilter> categoryFilter) {
		super();
		this.result = result;
		this.categoryFilter = categoryFilter;
	}

	public List<CategoryFilter> getCategoryFilter() {
		return categoryFilter;
	}

	public List<AutoCompleteSearchResult> getResult() {
		return result;
	}

	public void setCategoryFilter(List<CategoryFilter> categoryFilter) {
		this.categoryFilter = categoryFilter;
	}

	public void setResult(List<AutoCompleteSearchResult> result) {
		this.result = result;
	}

	public AutoCompleteSearchInnerResponse withCategoryFilter(List<CategoryFilter> categoryFilter) {
		this.categoryFilter = categoryFilter;
		return this;
	}

	public AutoCompleteSearchInnerResponse withResult(List<AutoCompleteSearchResult> result) {
		this.result = result;
		return this;
	}

}
