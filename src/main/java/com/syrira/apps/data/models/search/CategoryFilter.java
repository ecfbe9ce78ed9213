package com.syrira.apps.data.models.search;

import com.google.gson.annotations.SerializedName;

/**
 * An autocomplete category suggestion: the query searched inside one category, shown as
 * "query dalam name (count)".
 */
public class CategoryFilter {

	@SerializedName("id")
	public String id;

	@SerializedName("name")
	public String name;

	/**
	 * product count of the query in this category
	 */
	@SerializedName("count")
	public int count;

	public CategoryFilter() {
	}

	public CategoryFilter(String id, String name, int count) {
		super();
		this.id = id;
		this.name = name;
		this.count = count;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

}
