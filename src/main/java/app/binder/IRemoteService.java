/*
 * Binder interface skeleton: Stub is an abstract Binder that implements it, and Stub.Proxy wraps a
 * remote IBinder and hands that same object back from asBinder.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IRemoteService extends IInterface {

    abstract class Stub extends Binder implements IRemoteService {
        public static final int transactionCode = 0;

        public static class Proxy implements IRemoteService {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
