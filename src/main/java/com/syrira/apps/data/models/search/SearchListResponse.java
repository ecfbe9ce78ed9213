/*
 * Holds a list-search reply as Gson reads it from JSON: the echoed query, category and paging, a
 * promotion, the result set, a suggestion, a default result, lists of categories, facets and
 * popups, the sort, stats, an html string and a barcode. It extends SolrResponse, whose status and
 * error fields Gson fills from the same JSON object. Its own CREATOR and writeToParcel handle the
 * seventeen fields declared here in one fixed order, using writeList and readArrayList for the
 * three lists and writeValue and readValue for everything else. Objects are built by the
 * constructor, setters or chained with methods, all of which store references as given.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchListResponse extends SolrResponse implements Parcelable
{

	@SerializedName( "qtext" )
	public String					qtext;

	@SerializedName( "category_id" )
	public int						categoryId;

	@SerializedName( "category_name" )
	public String					categoryName;

	@SerializedName( "rows" )
	public int						rows;

	@SerializedName( "page" )
	public int						page;

	@SerializedName( "promo" )
	public Promo					promo;

	@SerializedName( "read_promo" )
	public boolean					readPromo;

	@SerializedName( "result" )
	public SearchListResult			result;

	@SerializedName( "suggestion" )
	public Suggestion				suggestion;

	@SerializedName( "default_result" )
	public DefaultResult			defaultResult;

	/**
	 * Filled from the JSON key "category", and stays null when that key is missing.
	 */
	@SerializedName( "category" )
	public List< Category >			categories	= null;

	@SerializedName( "facet" )
	public List< Facet >				facets		= null;

	/**
	 * Filled from the JSON key "sortString" rather than "sort".
	 */
	@SerializedName( "sortString" )
	public Sort						sort;

	/**
	 * Filled from the JSON key "stats".
	 */
	@SerializedName( "stats" )
	public Stat						stat;

	@SerializedName( "html" )
	public String					html;

	@SerializedName( "popups" )
	public List< Popup >			popups		= null;

	@SerializedName( "barcode" )
	public String					barcode;

	/**
	 * Declared again in this class so that a parcel holding a SearchListResponse is rebuilt as
	 * this subclass rather than as a plain SolrResponse.
	 */
	public static final Parcelable.Creator< SearchListResponse > CREATOR = new Parcelable.Creator< SearchListResponse >() {
		@SuppressWarnings( {
			"unchecked"
		} )

		public SearchListResponse createFromParcel( Parcel parcel )
		{
			SearchListResponse instance = new SearchListResponse();
			instance.qtext = (String) parcel.readValue( ( String.class.getClassLoader() ) );
			// Primitive fields were written as boxed values, so readValue returns an Integer or
			// Boolean and the casts unbox it.
			instance.categoryId = (int) parcel.readValue( ( int.class.getClassLoader() ) );
			instance.categoryName = (String) parcel.readValue( ( String.class.getClassLoader() ) );
			instance.rows = (int) parcel.readValue( ( int.class.getClassLoader() ) );
			instance.page = (int) parcel.readValue( ( int.class.getClassLoader() ) );
			instance.promo = (Promo) parcel.readValue( ( Promo.class.getClassLoader() ) );
			instance.readPromo = (boolean) parcel.readValue( ( boolean.class.getClassLoader() ) );
			// SearchListResult is Parcelable, so writeValue stored it as a Parcelable and
			// readValue rebuilds it through that class's own CREATOR.
			instance.result = (SearchListResult) parcel.readValue(
				( SearchListResult.class.getClassLoader() ) );
			instance.suggestion = (Suggestion) parcel.readValue( ( Suggestion.class.getClassLoader() ) );
			instance.defaultResult = (DefaultResult) parcel.readValue(
				( DefaultResult.class.getClassLoader() ) );
			// These lists were written with writeList, so they are read with readArrayList into
			// the instance's list fields.
			instance.categories = parcel.readArrayList( ( Category.class.getClassLoader() ) );
			instance.facets = parcel.readArrayList( ( Facet.class.getClassLoader() ) );
			instance.sort = (Sort) parcel.readValue( ( Sort.class.getClassLoader() ) );
			instance.stat = (Stat) parcel.readValue( ( Stat.class.getClassLoader() ) );
			instance.html = (String) parcel.readValue( ( String.class.getClassLoader() ) );
			// popups is the third list and is read after html, matching the position of its
			// writeList call in writeToParcel.
			instance.popups = parcel.readArrayList( ( Popup.class.getClassLoader() ) );
			instance.barcode = (String) parcel.readValue( ( String.class.getClassLoader() ) );

			return instance;
		}

		public SearchListResponse[] newArray( int size )
		{
			return ( new SearchListResponse[size] );
		}
	};

	public SearchListResponse()
	{}

	/**
	 * Takes fifteen of the seventeen parceled fields; html and popups are not parameters and stay
	 * null until setHtml or setPopups is called.
	 */
	public SearchListResponse( String qtext, int categoryId, String categoryName, int rows, int page,
		Promo promo, boolean readPromo, SearchListResult result, Suggestion suggestion,
		DefaultResult defaultResult, List< Category > categories, List< Facet > facets, Sort sort,
		Stat stat, String barcode )
	{
		this.qtext = qtext;
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.rows = rows;
		this.page = page;
		this.promo = promo;
		this.readPromo = readPromo;
		this.result = result;
		this.suggestion = suggestion;
		this.defaultResult = defaultResult;
		this.categories = categories;
		this.facets = facets;
		this.sort = sort;
		this.stat = stat;
		this.barcode = barcode;
	}

	public String getBarcode()
	{
		return barcode;
	}

	public List< Category > getCategories()
	{
		return categories;
	}

	public int getCategoryId()
	{
		return categoryId;
	}

	public String getCategoryName()
	{
		return categoryName;
	}

	public DefaultResult getDefaultResult()
	{
		return defaultResult;
	}

	public List< Facet > getFacets()
	{
		return facets;
	}

	public String getHtml()
	{
		return html;
	}

	public int getPage()
	{
		return page;
	}

	public List< Popup > getPopups()
	{
		return popups;
	}

	public Promo getPromo()
	{
		return promo;
	}

	public String getQtext()
	{
		return qtext;
	}

	public boolean getReadPromo()
	{
		return readPromo;
	}

	public SearchListResult getResult()
	{
		return result;
	}

	public int getRows()
	{
		return rows;
	}

	public Sort getSort()
	{
		return sort;
	}

	public Stat getStat()
	{
		return stat;
	}

	public Suggestion getSuggestion()
	{
		return suggestion;
	}

	public void setCategories( List< Category > categories )
	{
		this.categories = categories;
	}

	public void setCategoryId( int categoryId )
	{
		this.categoryId = categoryId;
	}

	public void setCategoryName( String categoryName )
	{
		this.categoryName = categoryName;
	}

	public void setDefaultResult( DefaultResult defaultResult )
	{
		this.defaultResult = defaultResult;
	}

	public void setFacets( List< Facet > facets )
	{
		this.facets = facets;
	}

	public void setHtml( String html )
	{
		this.html = html;
	}

	public void setPage( int page )
	{
		this.page = page;
	}

	public void setPopups( List< Popup > popups )
	{
		this.popups = popups;
	}

	public void setPromo( Promo promo )
	{
		this.promo = promo;
	}

	public void setQtext( String qtext )
	{
		this.qtext = qtext;
	}

	public void setReadPromo( boolean readPromo )
	{
		this.readPromo = readPromo;
	}

	public void setResult( SearchListResult result )
	{
		this.result = result;
	}

	public void setRows( int rows )
	{
		this.rows = rows;
	}

	public void setSort( Sort sort )
	{
		this.sort = sort;
	}

	public void setStat( Stat stat )
	{
		this.stat = stat;
	}

	public void setSuggestion( Suggestion suggestion )
	{
		this.suggestion = suggestion;
	}

	/**
	 * Sets the categories list and returns this; the singular name follows the JSON key
	 * "category".
	 */
	public SearchListResponse withCategory( List< Category > categories )
	{
		this.categories = categories;
		return this;
	}

	public SearchListResponse withDefaultResult( DefaultResult defaultResult )
	{
		this.defaultResult = defaultResult;
		return this;
	}

	public SearchListResponse withFacets( List< Facet > facets )
	{
		this.facets = facets;
		return this;
	}

	public SearchListResponse withPage( int page )
	{
		this.page = page;
		return this;
	}

	public SearchListResponse withPromo( Promo promo )
	{
		this.promo = promo;
		return this;
	}

	public SearchListResponse withQtext( String qtext )
	{
		this.qtext = qtext;
		return this;
	}

	public SearchListResponse withReadPromo( boolean readPromo )
	{
		this.readPromo = readPromo;
		return this;
	}

	public SearchListResponse withResult( SearchListResult result )
	{
		this.result = result;
		return this;
	}

	public SearchListResponse withRows( int rows )
	{
		this.rows = rows;
		return this;
	}

	public SearchListResponse withSort( Sort sort )
	{
		this.sort = sort;
		return this;
	}

	public SearchListResponse withStat( Stat stat )
	{
		this.stat = stat;
		return this;
	}

	public SearchListResponse withSuggestion( Suggestion suggestion )
	{
		this.suggestion = suggestion;
		return this;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Writes the fields in exactly the order createFromParcel reads them; adding or moving a field
	 * needs the same change on both sides, or every later read gets the wrong value or fails its
	 * cast.
	 */
	@Override
	public void writeToParcel( Parcel parcel, int flags )
	{
		parcel.writeValue( qtext );
		parcel.writeValue( categoryId );
		parcel.writeValue( categoryName );
		parcel.writeValue( rows );
		parcel.writeValue( page );
		parcel.writeValue( promo );
		parcel.writeValue( readPromo );
		parcel.writeValue( result );
		parcel.writeValue( suggestion );
		parcel.writeValue( defaultResult );
		parcel.writeList( categories );
		parcel.writeList( facets );
		parcel.writeValue( sort );
		parcel.writeValue( stat );
		// html is parceled even though the constructor does not take it, so a value set with
		// setHtml survives the round trip.
		parcel.writeValue( html );
		parcel.writeList( popups );
		parcel.writeValue( barcode );
	}

	/**
	 * Overloads withQtext by parameter type: an int argument sets categoryId, leaves qtext
	 * unchanged, and returns this.
	 */
	public SearchListResponse withQtext( int categoryId )
	{
		this.categoryId = categoryId;
		return this;
	}
}
