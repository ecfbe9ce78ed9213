/*
 * Holds a status code and an error text, read from the JSON keys "status" and "error", and serves
 * as the base class of SearchListResponse. Its own parcel code writes and reads status first, then
 * error.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SolrResponse implements Parcelable
{	
	@SerializedName( "status" )
	public int	status;

	@SerializedName( "error" )
	public String	error;

	public static final Parcelable.Creator< SolrResponse > CREATOR = new Parcelable.Creator< SolrResponse >() {
		@SuppressWarnings( {
			"unchecked"
		} )

		public SolrResponse createFromParcel( Parcel parcel )
		{
			SolrResponse instance = new SolrResponse();		
			// status is a primitive int, written as a boxed Integer, so the cast unboxes the value
			// that readValue returns.
			instance.status = (int) parcel.readValue( ( int.class.getClassLoader() ) );
			instance.error = (String) parcel.readValue( ( String.class.getClassLoader() ) );

			return instance;
		}

		public SolrResponse[] newArray( int size )
		{
			return ( new SolrResponse[size] );
		}
	};

	public SolrResponse()
	{}

	public SolrResponse( int status, String error )
	{
		this.status = status;
		this.error = error;
	}

	public String getError()
	{
		return error;
	}

	public int getStatus()
	{
		return status;
	}

	public void setError( String error )
	{
		this.error = error;
	}

	public void setStatus( int status )
	{
		this.status = status;
	}

	/**
	 * Sets error and returns this typed as SolrResponse, so a chain started on a subclass loses
	 * the subclass type after this call.
	 */
	public SolrResponse withError( String error )
	{
		this.error = error;
		return this;
	}

	public SolrResponse withStatus( int status )
	{
		this.status = status;
		return this;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel parcel, int flags )
	{
		parcel.writeValue( status );
		parcel.writeValue( error );
	}
}
