/*
 * Sends store lookups to the remote service by kelurahan, by keyword or by location, each with a
 * FindStoreRequest body and the same reporting shape. Each method checks connectivity first,
 * enqueues the Retrofit call, and turns the asynchronous outcome into exactly one of
 * onNetNotConnected, onFailure, onNullResponse or onSuccess, followed by onDone. Headers of every
 * non-null response go to processEmergencyHeaders before the outcome is chosen.
 */
package com.syrira.apps.data.remote.controller;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.request.FindStoreRequest;
import com.syrira.apps.data.models.response.checkout.FindStoreResponse;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import retrofit2.Call;
import unnamed.ResponseCallback;

public class FindStoreController extends BaseController
{
	/**
	 * Returns the enqueued Call so the caller can cancel it. When offline it returns null, and by
	 * then the callbacks have already run synchronously.
	 */
	public Call findStoreByKelurahan(FindStoreRequest body, final ApiCallback<FindStoreResponse> callback)
	{
		if (!isConnected())
		{
			callback.onNetNotConnected();
			callback.onDone();
			return null;
		}

		// The service is fetched from the app singleton on each call and is not kept in the
		// controller.
		Call<FindStoreResponse> apiCall = Syrira.getInstance().getRetrofitHelper().getService().findStoreByKelurahan(body);
		apiCall.enqueue(new ResponseCallback<FindStoreResponse>()
		{
			@Override
			public void onFailure(Call<FindStoreResponse> call, Throwable t)
			{
				callback.onFailure(t);
				callback.onDone();
			}

			@Override
			public void onResponse(Call<FindStoreResponse> call, ApiResponse<FindStoreResponse> response)
			{
				if (response == null)
				{
					callback.onNullResponse();
					callback.onDone();
					return;
				}

				processEmergencyHeaders(response.raw.headers);
				
				// A non-2xx status and a 2xx status with no body are reported the same way, as
				// onNullResponse, and the error body is never read here.
				if (response.body != null && response.isSuccessful())
					callback.onSuccess(response.body);
				else
					callback.onNullResponse();

				callback.onDone();
			}
		});

		return apiCall;
	}

	/**
	 * Same flow as findStoreByKelurahan; only the service endpoint differs.
	 */
	public Call findStoreByKeyword(FindStoreRequest body, final ApiCallback<FindStoreResponse> callback)
	{
		if (!isConnected())
		{
			callback.onNetNotConnected();
			callback.onDone();
			return null;
		}

		Call<FindStoreResponse> apiCall = Syrira.getInstance().getRetrofitHelper().getService().findStoreByKeyword(body);
		apiCall.enqueue(new ResponseCallback<FindStoreResponse>()
		{
			@Override
			public void onFailure(Call<FindStoreResponse> call, Throwable t)
			{
				callback.onFailure(t);
				callback.onDone();
			}

			@Override
			public void onResponse(Call<FindStoreResponse> call, ApiResponse<FindStoreResponse> response)
			{
				if (response == null)
				{
					callback.onNullResponse();
					callback.onDone();
					return;
				}

				processEmergencyHeaders(response.raw.headers);

				if (response.body != null && response.isSuccessful())
					callback.onSuccess(response.body);
				else
					callback.onNullResponse();

				callback.onDone();
			}
		});

		return apiCall;
	}

	/**
	 * Same flow again against the location endpoint, and a null return still means the device was
	 * offline.
	 */
	public Call findStoreByLocation(FindStoreRequest body, final ApiCallback<FindStoreResponse> callback)
	{
		if (!isConnected())
		{
			callback.onNetNotConnected();
			callback.onDone();
			return null;
		}

		Call<FindStoreResponse> apiCall = Syrira.getInstance().getRetrofitHelper().getService().findStoreByLocation(body);
		apiCall.enqueue(new ResponseCallback<FindStoreResponse>()
		{
			@Override
			public void onFailure(Call<FindStoreResponse> call, Throwable t)
			{
				callback.onFailure(t);
				callback.onDone();
			}

			@Override
			public void onResponse(Call<FindStoreResponse> call, ApiResponse<FindStoreResponse> response)
			{
				if (response == null)
				{
					callback.onNullResponse();
					callback.onDone();
					return;
				}

				processEmergencyHeaders(response.raw.headers);

				if (response.body != null && response.isSuccessful())
					callback.onSuccess(response.body);
				else
					callback.onNullResponse();

				callback.onDone();
			}
		});

		return apiCall;
	}
}
