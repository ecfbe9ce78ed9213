/*
 * Pairs a facet value string with its count, read from the JSON keys "value" and "count", and can
 * be carried through an Android Parcel. writeToParcel and createFromParcel both use the order
 * value, then count.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResultFacet implements Parcelable
{
	@SerializedName( "value" )
	public String	value;

	@SerializedName( "count" )
	public int		count;

	public static final Parcelable.Creator< ResultFacet > CREATOR = new Parcelable.Creator< ResultFacet >() {
		@SuppressWarnings( {
			"unchecked"
		} )
		public ResultFacet createFromParcel( Parcel parcel )
		{
			ResultFacet instance = new ResultFacet();
			instance.value = (String)parcel.readValue( ( String.class.getClassLoader() ) );
			// count is a primitive, so it was written as a boxed Integer and this cast unboxes it.
			instance.count = (int)parcel.readValue( ( int.class.getClassLoader() ) );

			return instance;
		}

		public ResultFacet[] newArray( int size )
		{
			return ( new ResultFacet[size] );
		}

	};

	public ResultFacet()
	{}

	public ResultFacet( String value, int count )
	{
		this.value = value;
		this.count = count;
	}

	public int getCount()
	{
		return count;
	}

	public String getValue()
	{
		return value;
	}

	public void setCount( int count )
	{
		this.count = count;
	}

	public void setValue( String value )
	{
		this.value = value;
	}

	/**
	 * Sets count and returns this, so withValue and withCount can be chained on one instance.
	 */
	public ResultFacet withCount( int count )
	{
		this.count = count;
		return this;
	}

	public ResultFacet withValue( String value )
	{
		this.value = value;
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
		parcel.writeValue( value );
		parcel.writeValue( count );
	}
}
