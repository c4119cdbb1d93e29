/*
 * Carries an interceptEvent call across processes with Binder transaction code 2, using the same
 * layout as the listener interface: origin, name, a 0/1 flag with an optional Bundle, then a
 * timestamp. MeasurementInterceptorProxy writes the call into a Parcel, and onTransact on the stub
 * parses it in the same order and passes it to the subclass's interceptEvent. A stub instance is
 * what MeasurementProxyClient.registerInterceptor sends, and on the receiving side it is wrapped
 * in MeasurementInterceptorProxy when it lives in another process.
 */
package tagmanager.remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MeasurementInterceptor extends IInterface {
    void interceptEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;

    public static abstract class MeasurementInterceptorStub extends Binder implements MeasurementInterceptor {
        public static class MeasurementInterceptorProxy implements MeasurementInterceptor {
            public IBinder binder;

            public MeasurementInterceptorProxy(IBinder binder) {
                this.binder = binder;
            }
            @Override public IBinder asBinder() { return binder; }
            @Override public void interceptEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.tagmanager.IMeasurementInterceptor");
                    data.writeString(origin);
                    data.writeString(name);

                    // A 1 flag is followed by the Bundle's contents, and a 0 flag by nothing, so
                    // the stub knows whether to parse one.
                    if (params != null) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeLong(timestamp);
                    // This interface uses code 2 rather than 1; the stub's switch handles only 2,
                    // so the proxy and stub must change together.
                    binder.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public MeasurementInterceptorStub() {
            // The descriptor lets MeasurementProxyStub's code 21 case find this object locally
            // instead of wrapping it in a proxy.
            attachInterface(this, "com.google.android.gms.tagmanager.IMeasurementInterceptor");
        }

        public IBinder asBinder() { return this; }
        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.google.android.gms.tagmanager.IMeasurementInterceptor");
                    return true;
                case 2: {
                    data.enforceInterface("com.google.android.gms.tagmanager.IMeasurementInterceptor");
                    String origin = data.readString();
                    String name = data.readString();
                    Bundle params = null;
                    // A null Bundle on the sending side arrives as null here, not as an empty
                    // Bundle.
                    if (data.readInt() != 0) params = (Bundle) Bundle.CREATOR.createFromParcel(data);
                    long timestamp = data.readLong();
                    this.interceptEvent(origin, name, params, timestamp);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
