package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.syrira.apps.R;

import java.io.IOException;

import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Observer for the view models' Rx requests. A successful {@link ApiResponse} goes to
 * onSuccess (and from there to onResult); an HTTP error goes to onError(message) with the message
 * read from the error body, and its error code, when the body has one, to the view model's
 * onErrorCode. A network failure hides the loading state and offers to run the retry action again.
 * Subclasses override only what they need.
 */
public abstract class ResultCallback<T> extends DisposableObserver<T> {
    public final BaseViewModel viewModel;
    public final Function0<Unit> retry;
    public final boolean showProgress;

    public ResultCallback(BaseViewModel viewModel, Function0<Unit> retry, boolean showProgress) {
        this.viewModel = viewModel;
        this.retry = retry;
        this.showProgress = showProgress;
    }

    public ResultCallback(BaseViewModel viewModel, Function0<Unit> retry) {
        this(viewModel, retry, true);
    }

    public ResultCallback(BaseViewModel viewModel, final Action retry) {
        this(viewModel, () -> {
            try {
                if (retry != null) {
                    retry.run();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        }, true);
    }

    @Override
    public void onNext(T t) {
        if (t instanceof ApiResponse) {
            ApiResponse<?> response = (ApiResponse<?>) t;
            if (response.isSuccessful()) {
                onSuccess(t);
            } else {
                String body = ErrorBodyParser.read(response.errorBody);
                String code = ErrorBodyParser.code(body);
                if (code != null && viewModel != null) {
                    viewModel.onErrorCode(code);
                }
                String message = ErrorBodyParser.message(body);
                onError(message != null ? message : response.message());
            }
        } else {
            onSuccess(t);
        }
    }

    /** A successful answer; by default passed on to onResult. */
    public void onSuccess(T t) {
        onResult(t);
    }

    public void onResult(T t) {
    }

    /**
     * An error the server or the request reported, with its message (may be null). By default the
     * message, or the generic one, is shown by the view model.
     */
    public void onError(String message) {
        if (viewModel == null) {
            return;
        }
        viewModel.hideLoading();
        if (message == null || message.trim().isEmpty()) {
            Context context = viewModel.getContext();
            message = context != null ? context.getString(R.string.hint_unknown_error) : "";
        }
        viewModel.showMessage(message);
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (e instanceof IOException) {
                onNetworkError((IOException) e);
            } else {
                onError(e.getMessage());
            }
        } finally {
            onFinally();
        }
    }

    @Override
    public void onComplete() {
        onFinally();
    }

    /** Runs once after the request ends, whether it succeeded or failed. */
    public void onFinally() {
        if (viewModel != null) {
            viewModel.onFinish();
        }
    }

    /**
     * No answer came (no connection, timeout, refused): the loading state is hidden and, on an
     * Activity, a dialog offers to run the request again through the retry action.
     */
    public void onNetworkError(IOException e) {
        if (viewModel == null) {
            return;
        }
        Context context = viewModel.getContext();
        if (retry == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            viewModel.showNetworkError();
            return;
        }
        viewModel.hideLoading();
        try {
            new AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.hint_network_error))
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.hint_retry), (dialog, which) -> {
                        dialog.dismiss();
                        retry.invoke();
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .show();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            viewModel.showNetworkError();
        }
    }
}
