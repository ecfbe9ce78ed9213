/*
 * Bundles a search suggestion: a SuggestedMessage, a count, some text and two product lists,
 * mapped by Gson through the SerializedName keys. Parceling goes through writeToParcel and the
 * CREATOR, which must agree on order: message, count, text, then the suggested product list. The
 * with methods change this object and return it for chaining.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Suggestion implements Parcelable {
	public static final Creator<Suggestion> CREATOR = new Creator<Suggestion>() {
		@SuppressWarnings({
				"unchecked"
		})
		@Override
		public Suggestion createFromParcel(Parcel in) {
			Suggestion instance = new Suggestion();
			instance.suggestedMessage = ((SuggestedMessage) in.readValue((SuggestedMessage.class.getClassLoader())));
			// writeValue boxed the count, so this cast unboxes an Integer. Swapping the order of
			// the writes would put another type here and make the cast fail at runtime.
			instance.suggestedCount = ((int) in.readValue((int.class.getClassLoader())));
			instance.suggestedText = ((String) in.readValue((String.class.getClassLoader())));
			// readList fills an existing list, so one must be there first
			instance.suggestedProducts = new ArrayList<>();
			in.readList(instance.suggestedProducts, (Product.class.getClassLoader()));
			return instance;
		}

		@Override
		public Suggestion[] newArray(int size) {
			return new Suggestion[size];
		}
	};

	@SerializedName("suggested_message")
	public SuggestedMessage suggestedMessage;
	@SerializedName("suggested_count")
	public int suggestedCount;
	@SerializedName("suggested_text")
	public String suggestedText;
	/**
	 * Both lists start null and stay null until Gson or a setter fills them, so callers must check
	 * before iterating.
	 */
	@SerializedName("suggested_product")
	public List<Product> suggestedProducts = null;
	@SerializedName("default_products")
	public List<Product> defaultProducts = null;

	public Suggestion() {
	}

	public List<Product> getDefaultProducts() {
		return defaultProducts;
	}

	public int getSuggestedCount() {
		return suggestedCount;
	}

	public SuggestedMessage getSuggestedMessage() {
		return suggestedMessage;
	}

	public List<Product> getSuggestedProducts() {
		return suggestedProducts;
	}

	public String getSuggestedText() {
		return suggestedText;
	}

	public void setSuggestedCount(int suggestedCount) {
		this.suggestedCount = suggestedCount;
	}

	public void setSuggestedMessage(SuggestedMessage suggestedMessage) {
		this.suggestedMessage = suggestedMessage;
	}

	public void setSuggestedProducts(List<Product> suggestedProducts) {
		this.suggestedProducts = suggestedProducts;
	}

	public void setSuggestedText(String suggestedText) {
		this.suggestedText = suggestedText;
	}

	public Suggestion withSuggestedCount(int suggestedCount) {
		this.suggestedCount = suggestedCount;
		return this;
	}

	public Suggestion withSuggestedMessage(SuggestedMessage suggestedMessage) {
		this.suggestedMessage = suggestedMessage;
		return this;
	}

	/**
	 * Replaces the whole list reference. The caller's list is kept, not copied, so later changes
	 * to it show here.
	 */
	public Suggestion withSuggestedProduct(List<Product> suggestedProducts) {
		this.suggestedProducts = suggestedProducts;
		return this;
	}

	public Suggestion withSuggestedText(String suggestedText) {
		this.suggestedText = suggestedText;
		return this;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(suggestedMessage);
		dest.writeValue(suggestedCount);
		dest.writeValue(suggestedText);
		// writeList stores the size and then each element through writeValue, so every Product in
		// the list has to be a type Parcel can write.
		dest.writeList(suggestedProducts);
	}

	public Suggestion(SuggestedMessage suggestedMessage, int suggestedCount, String suggestedText,
	        List<Product> suggestedProducts) {
		super();
		this.suggestedMessage = suggestedMessage;
		this.suggestedCount = suggestedCount;
		this.suggestedText = suggestedText;
		this.suggestedProducts = suggestedProducts;
	}

}
