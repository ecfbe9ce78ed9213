package com.syrira.apps.data.models.search;

import com.google.gson.annotations.SerializedName;

/**
 * One autocomplete keyword suggestion with its position, like a popular search term.
 */
public class AutoCompleteSearchResult {

	@SerializedName("name")
	public String name;

	@SerializedName("pos")
	public int pos;

	public AutoCompleteSearchResult() {
	}

	public AutoCompleteSearchResult(String name, int pos) {
		super();
		this.name = name;
		this.pos = pos;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

}
