/*
 * Holds the fields of a search request, mapped to JSON keys through Gson's SerializedName and
 * flattened into an Android Parcel. Instances are filled by the all-fields constructor, by
 * setters, or by chaining the with methods, which change this object and return it. writeToParcel
 * and CREATOR.createFromParcel must handle the five fields in the same order: qtext, facets, sort,
 * rows, then page.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Request implements Parcelable
{

	@SerializedName( "qtext" )
	public String qtext;

	/**
	 * Gson reads the JSON key "facet" into this list, and it stays null when that key is absent.
	 */
	@SerializedName( "facet" )
	public List< Facet > facets = null;

	@SerializedName( "sortString" )
	public Sort sort;

	@SerializedName( "rows" )
	public int rows;

	@SerializedName( "page" )
	public int page;

	public static final Parcelable.Creator< Request > CREATOR = new Parcelable.Creator< Request >() {
		@SuppressWarnings( {
				"unchecked"
		} )

		public Request createFromParcel( Parcel parcel )
		{
			Request instance = new Request();
			instance.qtext = (String) parcel.readValue( ( String.class.getClassLoader() ) );
			instance.facets = (List< Facet >) parcel.readValue( ( Facet.class.getClassLoader() ) );
			instance.sort = (Sort) parcel.readValue( ( Sort.class.getClassLoader() ) );
			// rows and page are primitives, so writeValue always stored them as boxed Integers and
			// the cast unboxes what readValue returns; int.class has no class loader, which is
			// enough for a boxed Integer.
			instance.rows = (int) parcel.readValue( ( int.class.getClassLoader() ) );
			instance.page = (int) parcel.readValue( ( int.class.getClassLoader() ) );

			return instance;
		}

		public Request[] newArray( int size )
		{
			return (new Request[size]);
		}
	};

	public Request() {}

	public Request( String qtext, List< Facet > facets, Sort sort, int rows, int page )
	{
		this.qtext = qtext;
		this.facets = facets;
		this.sort = sort;
		this.rows = rows;
		this.page = page;
	}

	public List< Facet > getFacets()
	{
		return facets;
	}

	public int getPage()
	{
		return page;
	}

	public String getQtext()
	{
		return qtext;
	}

	public int getRows()
	{
		return rows;
	}

	public Sort getSort()
	{
		return sort;
	}

	public void setFacets( List< Facet > facets )
	{
		this.facets = facets;
	}

	public void setPage( int page )
	{
		this.page = page;
	}

	public void setQtext( String qtext )
	{
		this.qtext = qtext;
	}

	public void setRows( int rows )
	{
		this.rows = rows;
	}

	public void setSort( Sort sort )
	{
		this.sort = sort;
	}

	/**
	 * Stores the given list reference, not a copy, and returns this so calls chain, e.g. new
	 * Request().withQtext(text).withPage(1).withRows(20).
	 */
	public Request withFilter( List< Facet > facets )
	{
		this.facets = facets;
		return this;
	}

	public Request withPage( int page )
	{
		this.page = page;
		return this;
	}

	public Request withQtext( String qtext )
	{
		this.qtext = qtext;
		return this;
	}

	public Request withRows( int rows )
	{
		this.rows = rows;
		return this;
	}

	public Request withSort( Sort sort )
	{
		this.sort = sort;
		return this;
	}

	@Override
	public int describeContents()
	{
		// Zero tells Android the flattened form carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel( Parcel parcel, int flags )
	{
		parcel.writeValue( qtext );
		// The list goes through writeValue, so createFromParcel reads it back with readValue and a
		// cast; switching one side to writeList would need the other side changed as well.
		parcel.writeValue( facets );
		parcel.writeValue( sort );
		parcel.writeValue( rows );
		parcel.writeValue( page );
	}
}
