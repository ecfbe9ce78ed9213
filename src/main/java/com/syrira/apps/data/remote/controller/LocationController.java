/*
 * Fetches region lists (provinces, cities, subdistricts and villages), delivery estimates and
 * store search results from the remote service. Each method checks connectivity first and reports
 * onNetNotConnected then onDone when offline. Otherwise it enqueues a Retrofit call and maps the
 * reply to a success callback, onResponseNotSuccessful with error text, onNullResponse or
 * onFailure, with onDone last on each path. getCities, getDeliveryEstimation and getProvinces
 * detect a missing response by catching the NullPointerException thrown when its headers are read,
 * while the other methods test for null directly. storeSearch asks AppUtils about the network,
 * while the other methods use the base class's isConnected.
 */
package com.syrira.apps.data.remote.controller;

import android.content.Context;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.GetProductDetailEstimationResponse;
import com.syrira.apps.data.models.response.GetRegionResponse;
import com.syrira.apps.data.models.response.StoreSearchResponse;
import com.google.gson.JsonParseException;

import java.io.IOException;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.AppUtils;
import retrofit2.Call;
import unnamed.CitiesCallback;
import unnamed.EstimationCallback;
import unnamed.ResponseCallback;

public class LocationController extends BaseController
{
	public static final String LOG_TAG = "LocationController";
	
	public void getCities(final String provinceCode, final CitiesCallback callback)
	{
		if (! isConnected())
		{
			callback.onNetNotConnected();
			callback.onDone();
			return;
		}

		Call<GetRegionResponse> apiCall = Syrira.getInstance().getRetrofitHelper().getService().getCities(provinceCode);
		apiCall.enqueue(new ResponseCallback<GetRegionResponse>()
		{
			@Override
			public void onFailure(Call<GetRegionResponse> call, Throwable t)
			{
				callback.onFailure(t);
				callback.onDone();
			}

			@Override
			public void onResponse(Call<GetRegionResponse> call, ApiResponse<GetRegionResponse> response)
			{
				try
				{
					// A NullPointerException from this line, as when response is null, ends the
					// call as a null response.
					processEmergencyHeaders(response.raw.headers);
				}
				catch (NullPointerException e)
				{
					callback.onNullResponse();
					callback.onDone();
					return;
				}

				// Any body counts as success regardless of status, and the requested provinceCode
				// is passed back with it.
				if (response.body != null)
				{
					if (response.body != null)
						callback.onCitiesLoaded(provinceCode, response.body);
					else
						callback.onResponseNotSuccessful(response.errorBody.toString());
				}
				else
				{
					// Without a body or an error body, only onDone is called.
					if (response.errorBody != null)
					{
						try
						{
							String errorResponse = new String(response.errorBody.bytes());
							callback.onResponseNotSuccessful(errorResponse);
						}
						catch (JsonParseException | IOException e)
						{
							// If reading fails, the error body's toString() is sent instead of its
							// content.
							callback.onResponseNotSuccessful(response.errorBody.toString());
						}
					}
				}

				callback.onDone();
			}
		});
	}

	/**
	 * @param cityRC Regency Code
	 */
	public void getDeliveryEstimation(final String cityRC, int qtyOnCart, final float productWeight, final EstimationCallback callback)
	{
		if (! isConnected())
		{
			callback.onNetNotConnected();
			callback.onDone();
			return;
		}

		// The service takes weight before quantity, unlike this method's parameter order, so the
		// arguments are reordered here.
		Call<GetProductDetailEstimationResponse> apiCall = Syrira.getInstance().getRetrofitHelper().getService().getProductDetailEstimation(cityRC, productWeight, qtyOnCart);
		apiCall.enqueue(new ResponseCallback<GetProductDetailEstimationResponse>()
		{
			@Override
			public void onFailure(Call<GetProductDetailEstimationResponse> call, Throwable t)
			{
				callback.onFailure(t);
				callback.onDone();
			}

			@Override
			public void onResponse(Call<GetProductDetailEstimationResponse> call, ApiResponse<GetProductDetailEstimationResponse> response)
			{
				try
				{
					processEmergencyHeaders(response.raw.headers);
				}
				catch (NullPointerException e)
				{
					e.printStackTrace();
					callback.onNullResponse();
					callback.onDone();
					return;
				}
				
				// A body is delivered with the cityRC it was requested for, whatever the status. A
				// missing body is reported with the error body's toString(), not its bytes, or as
				// a null response when there is no error body either.
				if (response.body != null)
				{
					callback.onEstimationLoaded(response.body, cityRC);
				}
				else
				{
					if (response.errorBody != null)
						callback.onResponseNotSuccessful(response.errorBody.toString());
					else
						callback.onNullResponse();
				}

				callback.onDone();
			}
		});
	}

	public void getProvinces(final ApiCallback<GetRegionResponse> callback)
	{
		if (! isConnected())
		{
			callback.onNetNotConnected();
			callback.onDone();
			return;
		}

		Call<GetRegionResponse> apiCall = Syrira.getInstance().getRetrofitHelper().getService().getProvinces();
		apiCall.enqueue(new ResponseCallback<GetRegionResponse>()
		{
			@Override
			public void onFailure(Call<GetRegionResponse> call, Throwable t)
			{
				callback.onFailure(t);
				callback.onDone();
			}

			@Override
			public void onResponse(Call<GetRegionResponse> call, ApiResponse<GetRegionResponse> response)
			{
				try
				{
					processEmergencyHeaders(response.raw.headers);
				}
				catch (NullPointerException e)
				{
					e.printStackTrace();
					callback.onNullResponse();
					callback.onDone();
					return;
				}

				if (response.body != null)
				{
					// With a body, a 2xx status gives onSuccess; any other status sends the error
					// body's bytes as text.
					if (response.isSuccessful())
						callback.onSuccess(response.body);
					else
					{
						try
						{
							String errorResponse = new String(response.errorBody.bytes());
							callback.onResponseNotSuccessful(errorResponse);
						}
						catch (JsonParseException | IOException | NullPointerException e)
						{
							e.printStackTrace();
							// Second fallback: the error body's toString(). If the error body
							// itself is null, the outcome is a null response.
							try
							{
								callback.onResponseNotSuccessful(response.errorBody.toString());
							}
							catch (NullPointerException e2)
							{
								e.printStackTrace();
								callback.onNullResponse();
							}
						}
					}
				}
				else
				{
					// A missing body goes through the same error-reading steps; with no error body
					// at all, only onDone follows.
					if (response.errorBody != null)
					{
						try
						{
							String errorResponse = new String(response.errorBody.bytes());
							callback.onResponseNotSuccessful(errorResponse);
						}
						catch (JsonParseException | IOException | NullPointerException e)
						{
							e.printStackTrace();
							try
							{
								callback.onResponseNotSuccessful(response.errorBody.toString());
							}
							catch (NullPointerException e2)
							{
								e.printStackTrace();
								callback.onNullResponse();
							}
						}
					}
				}

				callback.onDone();
			}
		});
	}

	public void getSubDistricts(String districtCode, final ApiCallback<GetRegionResponse> callback)
	{
		// Same contract as the other methods with the branches swapped: the connected path comes
		// first and the offline report is in the else branch.
		if (isConnected())
		{
			Call<GetRegionResponse> apiCall = Syrira.getInstance().getRetrofitHelper().getService().getSubdistrict(districtCode);
			apiCall.enqueue(new ResponseCallback<GetRegionResponse>()
			{
				@Override
				public void onFailure(Call<GetRegionResponse> call, Throwable t)
				{
					callback.onFailure(t);
					callback.onDone();
				}

				@Override
				public void onResponse(Call<GetRegionResponse> call, ApiResponse<GetRegionResponse> response)
				{
					if (response == null)
					{
						callback.onNullResponse();
						callback.onDone();
						return;
					}

					processEmergencyHeaders(response.raw.headers);

					if (response.body != null)
					{
						if (response.isSuccessful())
							callback.onSuccess(response.body);
						else
							callback.onResponseNotSuccessful(response.body.toString());
					}
					else
					{
						if (response.errorBody != null)
						{
							try
							{
								String errorResponse = new String(response.errorBody.bytes());
								callback.onResponseNotSuccessful(errorResponse);
							}
							catch (Exception e)
							{
								// Any failure to read the error body, including an I/O error,
								// becomes a null response.
								callback.onNullResponse();
							}
						}
					}

					callback.onDone();
				}
			});
		}
		else
		{
			callback.onNetNotConnected();
			callback.onDone();
		}
	}
	
	public void getVillages(String subDistrictCode, final ApiCallback<GetRegionResponse> callback)
	{
		if (isConnected())
		{
			// Handled the same way as getSubDistricts, against the villages endpoint with
			// subDistrictCode.
			Call<GetRegionResponse> apiCall = Syrira.getInstance().getRetrofitHelper().getService().getVillages(subDistrictCode);
			apiCall.enqueue(new ResponseCallback<GetRegionResponse>()
			{
				@Override
				public void onFailure(Call<GetRegionResponse> call, Throwable t)
				{
					callback.onFailure(t);
					callback.onDone();
				}

				@Override
				public void onResponse(Call<GetRegionResponse> call, ApiResponse<GetRegionResponse> response)
				{
					if (response == null)
					{
						callback.onNullResponse();
						callback.onDone();
						return;
					}

					processEmergencyHeaders(response.raw.headers);

					if (response.body != null)
					{
						if (response.isSuccessful())
							callback.onSuccess(response.body);
						else
							callback.onResponseNotSuccessful(response.body.toString());
					}
					else
					{
						if (response.errorBody != null)
						{
							try
							{
								String errorResponse = new String(response.errorBody.bytes());
								callback.onResponseNotSuccessful(errorResponse);
							}
							catch (Exception e)
							{
								callback.onNullResponse();
							}
						}
					}

					callback.onDone();
				}
			});
		}
		else
		{
			callback.onNetNotConnected();
			callback.onDone();
		}
	}

	public void storeSearch(final Context context, String storeName, String search, String city, final ApiCallback<StoreSearchResponse> callback)
	{
		// Connectivity comes from AppUtils with the given context, not from isConnected(). The
		// same context goes to the two-argument processEmergencyHeaders.
		if (AppUtils.isNetworkAvailable(context))
		{
			// storeName, search and city are passed to the service in that order, unchanged.
			Call<StoreSearchResponse> apiCall = Syrira.getInstance().getRetrofitHelper().getService().storeSearch(storeName, search, city);
			apiCall.enqueue(new ResponseCallback<StoreSearchResponse>()
			{
				@Override
				public void onFailure(Call<StoreSearchResponse> call, Throwable t)
				{
					callback.onFailure(t);
					callback.onDone();
				}

				@Override
				public void onResponse(Call<StoreSearchResponse> call, ApiResponse<StoreSearchResponse> response)
				{
					if (response == null)
					{
						callback.onNullResponse();
						callback.onDone();
						return;
					}

					processEmergencyHeaders(context, response.raw.headers);

					if (response.body != null)
					{
						if (response.isSuccessful())
							callback.onSuccess(response.body);
						else
							callback.onResponseNotSuccessful(response.body.toString());
					}
					else
					{
						// The error body is not read here; its toString() is what reaches
						// onResponseNotSuccessful.
						if (response.errorBody != null)
							callback.onResponseNotSuccessful(response.errorBody.toString());
						else
							callback.onNullResponse();
					}

					callback.onDone();
				}
			});
		}
		else
		{
			callback.onNetNotConnected();
			callback.onDone();
		}
	}
}
