package unnamed;

import android.content.Context;
import android.content.Intent;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.DataManager;
import com.syrira.apps.data.models.eservice.SyriraService;

import javax.inject.Inject;

/**
 * Loads the e-service list and its banners for SyriraServiceActivity. When the screen was opened
 * for one service ("service_id" and "service_code" extras), that service opens once the list is
 * there.
 */
public class SyriraServicePresenter {

    public SyriraServiceView view;
    public final ScreenTracker analytics = new ScreenTracker();
    public final DataManager dataManager;

    @Inject
    public SyriraServicePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void detachView() {
        view = null;
        analytics.release();
    }

    /**
     * Fetches the services. intent is the launch intent on the first load and null on reloads, so
     * a requested service is opened only once.
     */
    public void loadData(final Context context, final Intent intent) {
        if (!isViewAttached()) return;
        view.setLoading(true);
        if (intent != null && intent.hasExtra("service_code")) {
            view.showDirectLoading();
        }

        Syrira.getInstance().getSyriraServiceController().getSyriraService(context, new ApiCallback<SyriraService>() {
            @Override
            public void onResponseSuccessful(SyriraService response) {
                if (!isViewAttached()) return;
                view.showFailedState(false);
                view.showBanners(response.getBanners());
                view.showProducts(response.getServices());
                if (intent != null && intent.hasExtra("service_code")) {
                    view.openServiceByType(intent.getLongExtra("service_id", 0L),
                            intent.getStringExtra("service_code"));
                }
            }

            @Override
            public void onResponseNotSuccessful(String errorBody) {
                if (!isViewAttached()) return;
                view.showFailedState(true);
                view.onRequestFailed();
                String message = ErrorBodyParser.message(errorBody);
                view.showErrorMessage(message != null ? message
                        : context.getString(R.string.problem_with_server));
            }

            @Override
            public void onNullResponse() {
                if (!isViewAttached()) return;
                view.showFailedState(true);
                view.onRequestFailed();
            }

            @Override
            public void onFailure(Throwable t) {
                if (!isViewAttached()) return;
                view.showFailedState(true);
                view.onRequestFailed();
                view.showErrorMessage(context.getString(R.string.problem_with_server));
            }

            @Override
            public void onNetNotConnected() {
                if (!isViewAttached()) return;
                view.showFailedState(true);
                view.showErrorMessage(context.getString(R.string.no_inet_connection));
            }

            @Override
            public void onDone() {
                if (!isViewAttached()) return;
                view.setLoading(false);
            }
        });
    }
}
