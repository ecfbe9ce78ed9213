/*
 * Holds the three kinds of option that Gson can read under the radio, multi and range keys; the
 * same three strings are exposed as constants. Any field may be null. writeValue stores a null
 * marker for a null field and readValue returns null for it, so a Type with only one kind set
 * survives parceling.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Type implements Parcelable {

	/**
	 * These strings equal the SerializedName keys of the three fields below.
	 */
	public static final String RADIO = "radio";
	public static final String MULTI = "multi";
	public static final String RANGE = "range";
	/**
	 * Reads radio, multi and range in the order writeToParcel writes them. Radio, Multi and Range
	 * must each be a type Parcel.writeValue accepts.
	 */
	public static final Creator<Type> CREATOR = new Creator<Type>() {
		@Override
		public Type createFromParcel(Parcel in) {
			Type instance = new Type();
			instance.radio = ((Radio) in.readValue((Radio.class.getClassLoader())));
			instance.multi = ((Multi) in.readValue((Multi.class.getClassLoader())));
			instance.range = ((Range) in.readValue((Range.class.getClassLoader())));
			return instance;
		}

		@Override
		public Type[] newArray(int size) {
			return new Type[size];
		}
	};

	@SerializedName("radio")
	public Radio radio;
	@SerializedName("multi")
	public Multi multi;
	@SerializedName("range")
	public Range range;

	public Type() {
	}

	public Multi getMulti() {
		return multi;
	}

	public Radio getRadio() {
		return radio;
	}

	public Range getRange() {
		return range;
	}

	public void setMulti(Multi multi) {
		this.multi = multi;
	}

	public void setRadio(Radio radio) {
		this.radio = radio;
	}

	public void setRange(Range range) {
		this.range = range;
	}

	public Type withMulti(Multi multi) {
		this.multi = multi;
		return this;
	}

	public Type withRadio(Radio radio) {
		this.radio = radio;
		return this;
	}

	public Type withRange(Range range) {
		this.range = range;
		return this;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(radio);
		dest.writeValue(multi);
		dest.writeValue(range);
	}

	public Type(Radio radio, Multi multi, Range range) {
		super();
		this.radio = radio;
		this.multi = multi;
		this.range = range;
	}

}
