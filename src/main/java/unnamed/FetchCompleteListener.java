package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Ends a fetch of the remote services switches: a successful fetch is activated and the
 * switches are read again; the listener is told either way, with the services as they stand.
 */
public final class FetchCompleteListener implements OnCompleteListener<Void> {
    public final FirebaseRemoteServices remote;
    public final FirebaseRemoteServices.FetchListener listener;

    public FetchCompleteListener(FirebaseRemoteServices remote, FirebaseRemoteServices.FetchListener listener) {
        this.remote = remote;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            RemoteConfigClient config = FirebaseRemoteServices.getRemoteConfig();
            if (config != null) {
                config.activate();
            }
            if (remote != null) {
                remote.load();
            }
        }
        if (listener != null) {
            listener.onFetched(remote);
        }
    }
}
