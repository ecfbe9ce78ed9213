/*
 * Loads the list of static pages from the service returned by getOfflineService() and shows the
 * one whose id matches the requesting presenter's staticPageId. The NetworkCallback argument is
 * cast to SearchPresenter on every path, so only a SearchPresenter may be passed in. Results reach
 * the presenter as onNetNotConnected, onFailure, onNullResponse, onResponseNotSuccessful or a view
 * update, followed by onDone.
 */
package com.syrira.apps.data.remote.controller;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.GetStaticPageResponse;
import com.syrira.apps.data.models.v2.StaticPageModel;

import java.util.Iterator;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.AppUtils2;
import retrofit2.Call;
import unnamed.NetworkCallback;
import unnamed.SearchPresenter;
import unnamed.SearchView;

public class StaticPageController extends BaseController {

    // get static page
    public void getStaticPages(final NetworkCallback callback) {
        // There is no connectivity check before the request. Whether the network was down is
        // judged only after the reply, from Syrira's isConnected flag.
        Syrira.getInstance().getRetrofitHelper().getOfflineService().getStaticPages().enqueue(new ApiCallback<GetStaticPageResponse>() {
            @Override
            public void onFailure(Call<GetStaticPageResponse> call, Throwable t) {
                // A failure while that flag is false is reported as onNetNotConnected instead of
                // onFailure; onDone follows either way.
                if (Syrira.getInstance().isConnected == false) {
                    ((SearchPresenter) callback).onNetNotConnected();
                } else {
                    ((SearchPresenter) callback).onFailure(t);
                }
                ((SearchPresenter) callback).onDone();
            }

            @Override
            public void onResponse(Call<GetStaticPageResponse> call, ApiResponse<GetStaticPageResponse> response) {
                // A null ApiResponse ends here with onNullResponse and onDone, before response.raw
                // is touched.
                if (response == null) {
                    ((SearchPresenter) callback).onNullResponse();
                    ((SearchPresenter) callback).onDone();
                    return;
                }
                // Headers go to BaseController's processEmergencyHeaders for every non-null
                // response, whatever its status, before the body is examined.
                processEmergencyHeaders(response.raw.headers);
                if (response.body != null) {
                    if (response.isSuccessful()) {
                        List<StaticPageModel> data = response.body.getData();
                        SearchPresenter presenter = (SearchPresenter) callback;
                        // If the view is no longer attached, a successful result is dropped: there
                        // is no view call and no tracking, only the trailing onDone.
                        if (presenter.isViewAttached()) {
                            // show the page whose id matches the requested one
                            StaticPageModel found = null;
                            Iterator<StaticPageModel> iterator = data.iterator();
                            while (iterator.hasNext()) {
                                StaticPageModel model = iterator.next();
                                // Matching ignores case and skips models with a null id, and the
                                // first match wins. With ids "About" then "about", a staticPageId
                                // of "ABOUT" shows the first one.
                                if (model.getId() != null && presenter.staticPageId.equalsIgnoreCase(model.getId())) {
                                    found = model;
                                    break;
                                }
                            }
                            if (found != null) {
                                ((SearchView) presenter.view).showStaticPage(found);
                                // A screen view is tracked only when a page was found, under
                                // "Static Page : " plus the page name.
                                presenter.tracker.trackScreen(AppUtils2.newStringBuilder("Static Page : ").append(found.getName()).toString());
                            } else {
                                ((SearchView) presenter.view).showStaticPageNotFound(null);
                            }
                        }
                    } else {
                        // The error body's bytes are decoded with the platform default charset. If
                        // reading them throws, onNullResponse is reported instead.
                        if (response.errorBody != null) {
                            try {
                                ((SearchPresenter) callback).onResponseNotSuccessful(new String(response.errorBody.bytes()));
                            } catch (Exception e) {
                                ((SearchPresenter) callback).onNullResponse();
                            }
                        } else {
                            ((SearchPresenter) callback).onNullResponse();
                        }
                    }
                } else {
                    if (response.errorBody != null) {
                        try {
                            ((SearchPresenter) callback).onResponseNotSuccessful(new String(response.errorBody.bytes()));
                        } catch (Exception e) {
                            ((SearchPresenter) callback).onNullResponse();
                            ((SearchPresenter) callback).onDone();
                        }
                    } else {
                        ((SearchPresenter) callback).onNullResponse();
                    }
                }
                // Connectivity is checked again after any response, so onNetNotConnected can
                // arrive in addition to a view update or error report, just before onDone.
                if (Syrira.getInstance().isConnected == false) {
                    ((SearchPresenter) callback).onNetNotConnected();
                }
                ((SearchPresenter) callback).onDone();
            }
        });
    }
}
