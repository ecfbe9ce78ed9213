/*
 * Fetches home-screen data in three ways and reports each result through callbacks. getHome and
 * getPapa enqueue calls without a connectivity check. On any error they turn the status and the
 * server's JSON error body, parsed by getErrorResponse, into one message for onError, or use a
 * localized unknown-error string. loadHomeData uses the offline-capable service, stores the promo
 * page in HomeSingleton and tells the caller whether the app was offline. Every enqueued path ends
 * with onDone.
 */
package com.syrira.apps.data.remote.controller;

import android.content.Context;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.models.errors.ApiErrorResponse;
import com.syrira.apps.data.models.response.HomeResponse;
import com.syrira.apps.data.models.v2.HomeSingleton;
import com.syrira.apps.data.models.v5.remote.GetHomeResponse;
import com.syrira.apps.data.models.v5.remote.GetPapaResponse;
import com.syrira.apps.data.remote.RestService;

import unnamed.ApiResponse;
import retrofit2.Call;
import unnamed.GsonHelper;
import unnamed.HomeDataCallback;
import unnamed.HomeLdCallback;
import okhttp3.ResponseBody;
import unnamed.ResponseCallback;

public class HomeController extends BaseController
{
	/**
	 * Reads the whole error body as a string and parses it as ApiErrorResponse. It returns null
	 * for a null body, and also when reading or parsing throws, after printing the stack trace.
	 * Reading consumes the body, so it can be parsed only once per response.
	 */
	private ApiErrorResponse getErrorResponse(ResponseBody errorBody)
	{
		if (errorBody == null)
			return null;

		ApiErrorResponse errorResponse = null;
		try
		{
			String rawErrorResponse = new String(errorBody.bytes());
			GsonHelper gson = new GsonHelper();
			errorResponse = gson.fromJson(rawErrorResponse, ApiErrorResponse.class);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return errorResponse;
	}

	public Call<GetHomeResponse> getHome(final Context context, final HomeDataCallback<GetHomeResponse> callback)
	{
		// getHome goes through the second RestService of the neo helper's pair, while getPapa uses
		// getService().
		Call<GetHomeResponse> apiCall = ((RestService) Syrira.getInstance().getRetrofitHelper().getNeoHelper().getRestServicePair().second).getHomeData();
		apiCall.enqueue(new ResponseCallback<GetHomeResponse>()
		{
			@Override
			public void onFailure(Call<GetHomeResponse> call, Throwable t)
			{
				// A transport failure has no HTTP status, so -1 is passed as the code.
				callback.onError(-1, context.getString(R.string.hint_unknown_error));
				callback.onDone();
			}

			@Override
			public void onResponse(Call<GetHomeResponse> call, ApiResponse<GetHomeResponse> response)
			{
				if (response.isSuccessful() && response.body != null)
				{
					callback.onResponse(response.body);
				}
				else
				{
					ApiErrorResponse errorResponse = getErrorResponse(response.errorBody);
					String errorMessage = context.getString(R.string.hint_unknown_error);
					// The three fields are checked in order and each non-empty one overwrites the
					// one before. So message wins over error, and error wins over description. For
					// example, description "A" with an empty error and message "B" gives "B".
					if(errorResponse != null){
						if(errorResponse.getDescription() != null && errorResponse.getDescription().length() > 0) {
							errorMessage = errorResponse.getDescription();
						}
						if (errorResponse.getError() != null && errorResponse.getError().length() > 0) {
							errorMessage = errorResponse.getError();
						}
						if(errorResponse.getMessage() != null && errorResponse.getMessage().length() > 0) {
							errorMessage = errorResponse.getMessage();
						}
					}

					// The raw HTTP status, for example 404, is passed on with the chosen message.
					callback.onError(response.raw.code, errorMessage);
				}

				callback.onDone();
			}
		});
		
		return apiCall;
	}

	public Call<GetPapaResponse> getPapa(final Context context, String papaCode, final HomeDataCallback<GetPapaResponse> callback)
	{
		// Uses the plain service with papaCode as the only argument, and the response handling
		// below is the same as in getHome.
		Call<GetPapaResponse> apiCall = Syrira.getInstance().getRetrofitHelper().getService().getPapa(papaCode);
		apiCall.enqueue(new ResponseCallback<GetPapaResponse>()
		{
			@Override
			public void onFailure(Call<GetPapaResponse> call, Throwable t)
			{
				callback.onError(-1, context.getString(R.string.hint_unknown_error));
				callback.onDone();
			}

			@Override
			public void onResponse(Call<GetPapaResponse> call, ApiResponse<GetPapaResponse> response)
			{
				if (response.isSuccessful() && response.body != null)
				{
					callback.onResponse(response.body);
				}
				else
				{
					ApiErrorResponse errorResponse = getErrorResponse(response.errorBody);
					String errorMessage = context.getString(R.string.hint_unknown_error);
					if(errorResponse != null){
						if(errorResponse.getDescription() != null && errorResponse.getDescription().length() > 0) {
							errorMessage = errorResponse.getDescription();
						}
						if (errorResponse.getError() != null && errorResponse.getError().length() > 0) {
							errorMessage = errorResponse.getError();
						}
						if(errorResponse.getMessage() != null && errorResponse.getMessage().length() > 0) {
							errorMessage = errorResponse.getMessage();
						}
					}

					callback.onError(response.raw.code, errorMessage);
				}

				callback.onDone();
			}
		});
		
		return apiCall;
	}

	public void loadHomeData(final Context context, final HomeLdCallback callback)
	{
		Call<HomeResponse> apiCall = Syrira.getInstance().getRetrofitHelper().getOfflineService().callHomeLD();
		apiCall.enqueue(new ResponseCallback<HomeResponse>()
		{
			@Override
			public void onFailure(Call<HomeResponse> call, Throwable t)
			{
				// A failure while the app-wide isConnected flag is false is reported as offline,
				// not as an error.
				if (! Syrira.getInstance().isConnected)
					callback.onNetNotConnected();
				else
					callback.onFailure(t);
				
				callback.onDone();
			}

			@Override
			public void onResponse(Call<HomeResponse> call, ApiResponse<HomeResponse> response)
			{
				if (response == null)
				{
					callback.onNullResponse();
					callback.onDone();
					return;
				}
				
				processEmergencyHeaders(context, response.raw.headers);
				
				// On a successful status a null body is reported as a null response.
				if (response.isSuccessful())
				{
					if (response.body != null)
						HomeSingleton.getInstance().promoPage = response.body.getPromoPage();
					
					if (response.body == null)
						callback.onNullResponse();
					else if (response.body.getData() != null)
						callback.onHomeDataLoaded(response.body, ! Syrira.getInstance().isConnected);
					else
						callback.onResponseNotSuccessful(response.body.toString());
				}
				else
				{
					try
					{
						String errorResponse = new String(response.errorBody.bytes());
						callback.onResponseNotSuccessful(errorResponse);
					}
					catch (Exception e)
					{
						// Any exception here, including one from a null error body, leads to
						// onNullResponse.
						callback.onNullResponse();
					}
				}
				
				// After any outcome the caller also gets onNetNotConnected when offline. So
				// onHomeDataLoaded and onNetNotConnected can both fire for one response, before
				// onDone.
				if (! Syrira.getInstance().isConnected)
					callback.onNetNotConnected();
				
				callback.onDone();
			}
		});
	}
}
