/*
 * Carries the parameters of a list search (query text, category id, paging, filters, sort, barcode
 * and a promotion flag) for JSON through Gson and for passing inside an Android Parcel. Callers
 * fill it through the constructor, setters or chained with methods, and resetContents clears part
 * of it so it can be reused. writeToParcel and createFromParcel must keep the same field order;
 * filters alone goes through writeList and readArrayList, while every other field goes through
 * writeValue and readValue.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchListRequest implements Parcelable
{

	@SerializedName( "qtext" )
	public String				qtext;

	@SerializedName( "category_id" )
	public int				categoryId;

	@SerializedName( "rows" )
	public int				rows;

	@SerializedName( "page" )
	public int				page;

	/**
	 * Serialized under the JSON key "filter", and null until a list is set.
	 */
	@SerializedName( "filter" )
	public ArrayList< Filter >	filters			= null;

	@SerializedName( "sort" )
	public Sort				sort;

	@SerializedName( "barcode" )
	public String				barcode;

	/**
	 * A primitive boolean, so it is false when never set and is parceled as a boxed Boolean.
	 */
	@SerializedName( "fetch_promotion" )
	public boolean			fetchPromotion;

	public static final Creator< SearchListRequest >	CREATOR	= new Creator< SearchListRequest >() {

		@SuppressWarnings( "unchecked" )
		@Override
		public SearchListRequest createFromParcel( Parcel parcel )
		{
			SearchListRequest instance = new SearchListRequest();
			instance.qtext = (String)parcel.readValue( ( String.class.getClassLoader() ) );
			instance.categoryId = (int)parcel.readValue( ( int.class.getClassLoader() ) );
			instance.rows = (int) parcel.readValue( ( int.class.getClassLoader() ) );
			instance.page = (int) parcel.readValue( ( int.class.getClassLoader() ) );
			// readArrayList returns a raw ArrayList, which is why the creator suppresses unchecked
			// warnings for this assignment.
			instance.filters = parcel.readArrayList( ( Filter.class.getClassLoader() ) );
			instance.sort = (Sort) parcel.readValue( ( Sort.class.getClassLoader() ) );
			instance.barcode = (String)parcel.readValue( ( String.class.getClassLoader() ) );
			instance.fetchPromotion = (boolean)parcel.readValue( ( boolean.class.getClassLoader() ) );

			return instance;
		}

		@Override
		public SearchListRequest[] newArray( int size )
		{
			return ( new SearchListRequest[size] );
		}
	};

	public SearchListRequest()
	{}

	public SearchListRequest( String qtext, int categoryId, int rows, int page, ArrayList< Filter > filters,
		Sort sort, String barcode, boolean fetchPromotion )
	{
		this.qtext = qtext;
		this.categoryId = categoryId;
		this.rows = rows;
		this.page = page;
		this.filters = filters;
		this.sort = sort;
		this.barcode = barcode;
		this.fetchPromotion = fetchPromotion;
	}

	public String getBarcode()
	{
		return barcode;
	}

	public int getCategoryId()
	{
		return categoryId;
	}

	public boolean getFetchPromotion()
	{
		return fetchPromotion;
	}

	/**
	 * Returns the stored ArrayList typed as List, the same object that was passed to setFilters or
	 * withFilter.
	 */
	public List< Filter > getFilters()
	{
		return filters;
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

	/**
	 * Uses "" for the text fields and -1 for the numeric ones as empty markers, e.g. after a reset
	 * getPage() returns -1; filters, sort and fetchPromotion keep their current values.
	 */
	public void resetContents()
	{
		this.qtext = "";
		this.categoryId = -1;
		this.rows = -1;
		this.page = -1;
		this.barcode = "";
	}

	public void setBarcode( String barcode )
	{
		this.barcode = barcode;
	}

	public void setCategoryId( int categoryId )
	{
		this.categoryId = categoryId;
	}

	public void setFetchPromotion( boolean fetchPromotion )
	{
		this.fetchPromotion = fetchPromotion;
	}

	public void setFilters( ArrayList< Filter > filters )
	{
		this.filters = filters;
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

	public SearchListRequest withBarcode( String barcode )
	{
		this.barcode = barcode;
		return this;
	}

	public SearchListRequest withCategoryId( int categoryId )
	{
		this.categoryId = categoryId;
		return this;
	}

	public SearchListRequest withFetchPromotion( boolean fetchPromotion )
	{
		this.fetchPromotion = fetchPromotion;
		return this;
	}

	/**
	 * Stores the given list by reference and returns this; the method name follows the JSON key
	 * "filter" rather than the field name filters.
	 */
	public SearchListRequest withFilter( ArrayList< Filter > filters )
	{
		this.filters = filters;
		return this;
	}

	public SearchListRequest withPage( int page )
	{
		this.page = page;
		return this;
	}

	public SearchListRequest withQtext( String qtext )
	{
		this.qtext = qtext;
		return this;
	}

	public SearchListRequest withRows( int rows )
	{
		this.rows = rows;
		return this;
	}

	public SearchListRequest withSort( Sort sort )
	{
		this.sort = sort;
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
		parcel.writeValue( this.qtext );
		parcel.writeValue( this.categoryId );
		parcel.writeValue( this.rows );
		parcel.writeValue( this.page );
		// Must stay paired with readArrayList in createFromParcel, in fifth position after qtext,
		// categoryId, rows and page.
		parcel.writeList( this.filters );
		parcel.writeValue( this.sort );
		parcel.writeValue( this.barcode );
		parcel.writeValue( this.fetchPromotion );
	}
}
