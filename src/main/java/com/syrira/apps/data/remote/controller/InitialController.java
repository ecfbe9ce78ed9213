/*
 * Loads the app's startup data: server configuration, server time and the category menu.
 * getConfigurations and getTimeServer check connectivity before they enqueue, and getTimeServer
 * ends every path with onDone. loadInitData uses the offline-capable service and caches the
 * categories in the shared categoryList field. Headers of each non-null response go to
 * processEmergencyHeaders before the outcome is decided.
 */
package com.syrira.apps.data.remote.controller;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.ConfigurationResponse;
import com.syrira.apps.data.models.response.InitialResponse;
import com.syrira.apps.data.models.response.TimeServerResponse;
import com.syrira.apps.data.models.v2.MenuModel;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse;
import retrofit2.Call;
import unnamed.InitialLdCallback;
import unnamed.ResponseCallback;

public class InitialController extends BaseController
{
	/**
	 * Set only by loadInitData: to the server's categories on success, or to an empty list when
	 * the body or its categories are missing. A failed call or a non-2xx status leaves the
	 * previous value, which is null before the first load.
	 */
	public List<MenuModel> categoryList;
	
	/**
	 * Adds a typed success callback to the shared BaseCallback methods.
	 */
	public interface TimeServerCallback extends BaseCallback
	{
		void onResponseSuccessful(TimeServerResponse response);
	}
	
	public interface ConfigurationCallback extends BaseCallback
	{
		void onResponseSuccessful(ConfigurationResponse response);
	}
	
	public void getConfigurations(final ConfigurationCallback callback)
	{
		if (! isConnected())
		{
			callback.onNetNotConnected();
			callback.onDone();
			return;
		}
		
		Call<ConfigurationResponse> apiCall = service().getConfigurations();
		apiCall.enqueue(new ResponseCallback<ConfigurationResponse>()
		{
			@Override
			public void onFailure(Call<ConfigurationResponse> call, Throwable t)
			{
				// Failure reporting is handed to the base class's proceedFailure.
				proceedFailure(callback, t);
			}

			@Override
			public void onResponse(Call<ConfigurationResponse> call, ApiResponse<ConfigurationResponse> response)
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
					// A body with a non-2xx status is treated as an error. If no error body came
					// with it, no outcome callback fires and only onDone follows.
					if (response.isSuccessful())
					{
						callback.onResponseSuccessful(response.body);
					}
					else
					{
						if (response.errorBody != null)
						{
							try
							{
								String responseNotSuccessful = new String(response.errorBody.bytes());
								callback.onResponseNotSuccessful(responseNotSuccessful);
							}
							catch (JsonParseException | IOException | NullPointerException e)
							{
								// The exception's cause is passed on when it has one; otherwise
								// the outcome is a null response.
								if (e.getCause() != null)
									callback.onFailure(e.getCause());
								else
									callback.onNullResponse();
							}
						}
					}
				}
				else
				{
					if (response.errorBody != null)
					{
						try
						{
							String responseNotSuccessful = new String(response.errorBody.bytes());
							callback.onResponseNotSuccessful(responseNotSuccessful);
						}
						catch (JsonParseException | IOException | NullPointerException e)
						{
							if (e.getCause() != null)
								callback.onFailure(e.getCause());
							else
								callback.onNullResponse();
						}
					}
					else
					{
						callback.onNullResponse();
					}
				}

				callback.onDone();
			}
		});
	}
	
	public void getTimeServer(final TimeServerCallback callback)
	{
		if (! isConnected())
		{
			callback.onNetNotConnected();
			callback.onDone();
			return;
		}
		
		Call<TimeServerResponse> apiCall = service().callTimeServer();
		apiCall.enqueue(new ResponseCallback<TimeServerResponse>()
		{
			@Override
			public void onFailure(Call<TimeServerResponse> call, Throwable t)
			{
				// This path calls onDone too, like every other path in getTimeServer.
				callback.onFailure(t);
				callback.onDone();
			}

			@Override
			public void onResponse(Call<TimeServerResponse> call, ApiResponse<TimeServerResponse> response)
			{
				if (response == null)
				{
					callback.onNullResponse();
					callback.onDone();
					return;
				}
				
				processEmergencyHeaders(response.raw.headers);
				
				// Any non-null body counts as success, whatever the HTTP status.
				if (response.body != null)
				{
					callback.onResponseSuccessful(response.body);
				}
				else
				{
					// With neither a body nor an error body, only onDone is called.
					if (response.errorBody != null)
					{
						try
						{
							String errorResponse = new String(response.errorBody.bytes());
							callback.onResponseNotSuccessful(errorResponse);
						}
						catch (Exception e)
						{
							// When getCause() is null, the exception itself is passed on.
							callback.onFailure(e.getCause() != null ? e.getCause() : e);
						}
					}
				}

				callback.onDone();
			}
		});
	}
	
	public void loadInitData(final InitialLdCallback callback)
	{
		// No connectivity check comes before this call; being offline is detected only inside the
		// callbacks.
		Call<InitialResponse> apiCall = Syrira.getInstance().getRetrofitHelper().getOfflineService().callInitialLD();
		apiCall.enqueue(new ResponseCallback<InitialResponse>()
		{
			@Override
			public void onFailure(Call<InitialResponse> call, Throwable t)
			{
				if (! isConnected())
					callback.onNetNotConnected();
				else
					callback.onFailure(t);

				callback.onDone();
			}

			@Override
			public void onResponse(Call<InitialResponse> call, ApiResponse<InitialResponse> response)
			{
				if (response == null)
				{
					callback.onNullResponse();
					callback.onDone();
					return;
				}
				
				processEmergencyHeaders(response.raw.headers);
				
				if (response.isSuccessful())
				{
					if (response.body != null && response.body.getCategories() != null)
					{
						// The field is updated before the callback runs, so the listener can read
						// categoryList as well as its argument.
						categoryList = response.body.getCategories();
						callback.onCategoriesLoaded(categoryList);
					}
					else
					{
						categoryList = new ArrayList<>();
						callback.onNullResponse();
					}
				}
				else
				{
					try
					{
						callback.onResponseNotSuccessful(new String(response.errorBody.bytes()));
					}
					catch (IOException e)
					{
						callback.onFailure(e);
					}
				}

				callback.onDone();
				
				// On this path onNetNotConnected comes after onDone, so listeners must accept it
				// after the load has finished.
				if (! isConnected())
					callback.onNetNotConnected();
			}
		});
	}
}
