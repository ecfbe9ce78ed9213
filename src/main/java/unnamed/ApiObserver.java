package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ResultCallback for screens that clear their progress state in onFinally, which runs once after
 * the request ends, successfully or not.
 */
public abstract class ApiObserver<T> extends ResultCallback<T> {
    public ApiObserver(BaseViewModel viewModel, Function0<Unit> retry) {
        super(viewModel, retry);
    }

    public ApiObserver(BaseViewModel viewModel, Function0<Unit> retry, boolean showProgress) {
        super(viewModel, retry, showProgress);
    }
}
