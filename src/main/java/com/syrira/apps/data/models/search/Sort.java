/*
 * Describes a sort order as a label string and a direction string, both read from JSON and carried
 * through an Android Parcel. String constants are kept alongside, but nothing in this class checks
 * label or direction against them. Writing and reading use the order label, then direction.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Sort implements Parcelable
{
	// Constants
	public static final String	ASCENDING	= "asc";
	public static final String	DESCENDING	= "desc";
	public static final String	BY_RELEVANCE		= "relevancy";
	public static final String	BY_RATING			= "rating";
	public static final String	BY_PRICE			= "price";
	public static final String	BY_NAME			= "name";
	public static final String	BY_CREATED_AT		= "created_at";
	public static final String	BY_POSITION		= "position";
	public static final String	BY_PROMOTION	= "promotion";

	/**
	 * Free text from the JSON key "label"; any string is accepted, including null.
	 */
	@SerializedName( "label" )
	public String	label;

	@SerializedName( "direction" )
	public String	direction;

	public static final Parcelable.Creator< Sort > CREATOR = new Parcelable.Creator< Sort >() {
		@SuppressWarnings( {
			"unchecked"
		} )
		public Sort createFromParcel( Parcel parcel )
		{
			Sort instance = new Sort();
			instance.label = (String) parcel.readValue( ( String.class.getClassLoader() ) );
			instance.direction = (String) parcel.readValue( ( String.class.getClassLoader() ) );

			return instance;
		}

		public Sort[] newArray( int size )
		{
			return ( new Sort[size] );
		}
	};

	public Sort()
	{}

	/**
	 * Stores both values unchecked with the label first; since both parameters are Strings, a
	 * swapped call still compiles.
	 */
	public Sort( String label, String direction )
	{
		this.label = label;
		this.direction = direction;
	}

	public String getDirection()
	{
		return direction;
	}

	public String getLabel()
	{
		return label;
	}

	public void setDirection( String direction )
	{
		this.direction = direction;
	}

	public void setLabel( String label )
	{
		this.label = label;
	}

	/**
	 * Sets direction and returns this, so withLabel can follow in the same expression.
	 */
	public Sort withDirection( String direction )
	{
		this.direction = direction;
		return this;
	}

	public Sort withLabel( String label )
	{
		this.label = label;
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
		// Label then direction, matching createFromParcel; because both are Strings, a mismatched
		// order would not fail but would silently exchange the two values.
		parcel.writeValue( label );
		parcel.writeValue( direction );
	}
}
