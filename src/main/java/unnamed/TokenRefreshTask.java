package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

public final class TokenRefreshTask implements Runnable {
    public final FirebaseInstanceId instanceId;

    public TokenRefreshTask(FirebaseInstanceId instanceId) {
        this.instanceId = instanceId;
    }

    @Override
    public final void run() {
        FirebaseInstanceId instanceId = this.instanceId;
        // getToken() is only invoked when zzh() returns true, so running this task otherwise does nothing.
        if (instanceId.zzh()) {
            instanceId.getToken();
        }
    }
}
