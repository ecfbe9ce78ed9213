/*
 * Binder interface whose asInterface turns an IBinder into an IMediaSession, preferring an object
 * in the same process over a Proxy that only holds the binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IMediaSession
        extends IInterface {

    public static abstract class Stub
            extends Binder
            implements IMediaSession {

        public static class Proxy
                implements IMediaSession {
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }

        public static IMediaSession asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A local object registered under this descriptor is returned directly when it
            // implements IMediaSession; otherwise the binder is wrapped in a new Proxy.
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            if ((localInterface != null) && ((localInterface instanceof IMediaSession))) {
                return (IMediaSession) localInterface;
            }
            return new Proxy(binder);
        }
    }
}
