package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IMediaSession
        extends IInterface {

    public static abstract class Stub
            extends Binder
            implements IMediaSession {

        /**
         * The proxy for a binder in another process. It only exposes the binder itself.
         */
        public static class Proxy
                implements IMediaSession {
            public IBinder remote;

            public Proxy(IBinder paramIBinder) {
                this.remote = paramIBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }

        /**
         * A null binder gives null. A binder in the same process returns its local object
         * directly; any other is wrapped in a Proxy. The descriptor must match the one the service
         * side registers.
         */
        public static IMediaSession asInterface(IBinder paramIBinder) {
            if (paramIBinder == null) {
                return null;
            }
            IInterface localIInterface = paramIBinder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            if ((localIInterface != null) && ((localIInterface instanceof IMediaSession))) {
                return (IMediaSession) localIInterface;
            }
            return new Proxy(paramIBinder);
        }
    }
}
