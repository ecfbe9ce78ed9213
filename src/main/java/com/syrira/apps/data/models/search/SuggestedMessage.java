/*
 * Pairs message text with a Request, which Gson maps from the message and request keys. The class
 * is Parcelable so it can travel inside a Suggestion. The message is written before the request
 * and read back in that order.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SuggestedMessage implements Parcelable {

	public static final Creator<SuggestedMessage> CREATOR = new Creator<SuggestedMessage>() {
		@Override
		public SuggestedMessage createFromParcel(Parcel in) {
			SuggestedMessage instance = new SuggestedMessage();
			instance.message = ((String) in.readValue((String.class.getClassLoader())));
			// readValue rebuilds the Request through the given class loader. Request therefore has
			// to be a type Parcel.writeValue can write, such as a Parcelable, or writing fails.
			instance.request = ((Request) in.readValue((Request.class.getClassLoader())));
			return instance;
		}

		@Override
		public SuggestedMessage[] newArray(int size) {
			return new SuggestedMessage[size];
		}
	};

	@SerializedName("message")
	public String message;
	@SerializedName("request")
	public Request request;

	public SuggestedMessage() {
	}

	public String getMessage() {
		return message;
	}

	public Request getRequest() {
		return request;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public SuggestedMessage withMessage(String message) {
		this.message = message;
		return this;
	}

	public SuggestedMessage withRequest(Request request) {
		this.request = request;
		return this;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(message);
		dest.writeValue(request);
	}

	public SuggestedMessage(String message, Request request) {
		super();
		this.message = message;
		this.request = request;
	}

}
