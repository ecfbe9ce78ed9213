/*
 * Describes one page of search results as read from JSON: a total count, the product list, a type
 * string, a message, and a suggested term with a flag. The class is Parcelable, with writeToParcel
 * and createFromParcel agreeing on the order resultCount, products, type, message, suggestTerm,
 * suggestLink. Values are set by the constructor, setters or chained with methods, each of which
 * stores its argument as given.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchListResult implements Parcelable
{
	// Constants used in Response body
	public static final String										TYPE_RESULT_FOUND			= "result_found";
	public static final String										TYPE_NO_RESULT				= "no_result_found";
	public static final String										TYPE_SUGGESTION_WITH_RESULT	= "suggestion_with_result";
	public static final String										TYPE_SUGGESTION_WITHOUT_RESULT	= "suggestion_no_result";
	public static final String										PLACEHOLDER_SUGGESTED_TERM	= "#{suggested_term}";

	/**
	 * Gson reads "result_count" into an int, and getResultCount widens it to long.
	 */
	@SerializedName( "result_count" )
	public int													resultCount;

	/**
	 * Holds the "result_products" array, and is null until JSON or a setter supplies a list.
	 */
	@SerializedName( "result_products" )
	public List< Product >										products					= null;

	@SerializedName( "type" )
	public String												type;

	@SerializedName( "message" )
	public String												message;

	@SerializedName( "suggest_term" )
	public String												suggestTerm;

	/**
	 * A primitive boolean read from "suggest_link", so it is false when the key is absent.
	 */
	@SerializedName( "suggest_link" )
	public boolean												suggestLink;

	public static final Parcelable.Creator< SearchListResult > CREATOR = new Parcelable.Creator< SearchListResult >() {
		@SuppressWarnings( {
			"unchecked"
		} )

		public SearchListResult createFromParcel( Parcel parcel )
		{
			SearchListResult instance = new SearchListResult();
			instance.resultCount = (int) parcel.readValue( ( int.class.getClassLoader() ) );
			// The list is created first because readList adds into an existing list instead of
			// returning one, so products is never null after unparceling.
			instance.products = new ArrayList< Product >();
			parcel.readList( instance.products, ( Product.class.getClassLoader() ) );
			instance.type = (String) parcel.readValue( ( String.class.getClassLoader() ) );
			instance.message = (String) parcel.readValue( ( String.class.getClassLoader() ) );
			instance.suggestTerm = (String) parcel.readValue( ( String.class.getClassLoader() ) );
			instance.suggestLink = (boolean) parcel.readValue( ( boolean.class.getClassLoader() ) );

			return instance;
		}

		public SearchListResult[] newArray( int size )
		{
			return ( new SearchListResult[size] );
		}

	};

	public SearchListResult()
	{}

	public SearchListResult( int resultCount, List< Product > products, String type, String message,
		String suggestTerm, boolean suggestLink )
	{
		this.resultCount = resultCount;
		this.products = products;
		this.type = type;
		this.message = message;
		this.suggestTerm = suggestTerm;
		this.suggestLink = suggestLink;
	}

	public String getMessage()
	{
		return message;
	}

	public List< Product > getProducts()
	{
		return products;
	}

	/**
	 * Returns the int field widened to long, e.g. a stored count of 42 comes back as 42L.
	 */
	public long getResultCount()
	{
		return resultCount;
	}

	public boolean getSuggestLink()
	{
		return suggestLink;
	}

	public String getSuggestTerm()
	{
		return suggestTerm;
	}

	public String getType()
	{
		return type;
	}

	public void setMessage( String message )
	{
		this.message = message;
	}

	public void setProducts( List< Product > products )
	{
		this.products = products;
	}

	public void setResultCount( int resultCount )
	{
		this.resultCount = resultCount;
	}

	public void setSuggestLink( boolean suggestLink )
	{
		this.suggestLink = suggestLink;
	}

	public void setSuggestTerm( String suggestTerm )
	{
		this.suggestTerm = suggestTerm;
	}

	public void setType( String type )
	{
		this.type = type;
	}

	public SearchListResult withMessage( String message )
	{
		this.message = message;
		return this;
	}

	public SearchListResult withResultCount( int resultCount )
	{
		this.resultCount = resultCount;
		return this;
	}

	/**
	 * Sets the products field; the method name follows the JSON key "result_products" rather than
	 * the field name.
	 */
	public SearchListResult withResultProducts( List< Product > products )
	{
		this.products = products;
		return this;
	}

	public SearchListResult withSuggestLink( boolean suggestLink )
	{
		this.suggestLink = suggestLink;
		return this;
	}

	public SearchListResult withSuggestTerm( String suggestTerm )
	{
		this.suggestTerm = suggestTerm;
		return this;
	}

	public SearchListResult withType( String type )
	{
		this.type = type;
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
		parcel.writeValue( resultCount );
		// products is written with writeList, which is why createFromParcel reads it with readList
		// in second place.
		parcel.writeList( products );
		parcel.writeValue( type );
		parcel.writeValue( message );
		parcel.writeValue( suggestTerm );
		parcel.writeValue( suggestLink );
	}
}
