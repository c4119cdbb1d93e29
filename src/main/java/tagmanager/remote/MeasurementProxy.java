/*
 * Defines the main Binder interface of this package: sendEvent passes an event in the same layout
 * the listener and interceptor interfaces use (origin, name, optional Bundle, timestamp),
 * getValues returns a map, and two register methods hand callback objects to the other side.
 * MeasurementProxyClient is the calling side and onTransact on MeasurementProxyStub is the serving
 * side, with codes 2, 11, 21 and 22 pairing each client method with its switch case. Register
 * calls send the callback as a binder, and the stub turns it back into a local object or a proxy,
 * so the serving side can later call interceptEvent or onEvent back across the process boundary.
 */
package tagmanager.remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface MeasurementProxy extends IInterface {
    void sendEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;
    void registerInterceptor(MeasurementInterceptor interceptor) throws RemoteException;
    void registerListener(MeasurementEventListener listener) throws RemoteException;
    Map getValues() throws RemoteException;

    public static abstract class MeasurementProxyStub extends Binder implements MeasurementProxy {
        /**
         * Client for a remote MeasurementProxy; every method writes the descriptor token first,
         * blocks on transact, and recycles both parcels in finally.
         */
        public static class MeasurementProxyClient implements MeasurementProxy {
            public IBinder binder;

            public MeasurementProxyClient(IBinder binder) {
                this.binder = binder;
            }
            @Override public void sendEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.tagmanager.IMeasurementProxy");
                    data.writeString(origin);
                    data.writeString(name);

                    // Same null-flag layout as the listener proxy, so stub case 2 can tell whether
                    // Bundle contents follow.
                    if (params != null) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeLong(timestamp);
                    binder.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override public void registerInterceptor(MeasurementInterceptor interceptor) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.tagmanager.IMeasurementProxy");
                    // writeStrongBinder needs an IBinder, which the stub subclass provides; a null
                    // interceptor is written as a null binder, and case 21 then registers null.
                    data.writeStrongBinder((MeasurementInterceptor.MeasurementInterceptorStub) interceptor);
                    // Code 21 pairs with case 21 in onTransact.
                    binder.transact(21, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override public IBinder asBinder() { return binder; }
            @Override public void registerListener(MeasurementEventListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.tagmanager.IMeasurementProxy");
                    data.writeStrongBinder((MeasurementEventListener.MeasurementEventListenerStub) listener);
                    // Code 22 pairs with case 22, where the binder is wrapped back into a
                    // MeasurementEventListener.
                    binder.transact(22, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override public Map getValues() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.tagmanager.IMeasurementProxy");
                    // Code 11 sends only the token, and the map comes back after the exception
                    // header.
                    binder.transact(11, data, reply, 0);
                    reply.readException();
                    // The client's own class loader is used to rebuild any custom values in the
                    // returned map.
                    return reply.readHashMap(this.getClass().getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    
        public MeasurementProxyStub() {
            attachInterface(this, "com.google.android.gms.tagmanager.IMeasurementProxy");
        }
    
        public static MeasurementProxy asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface o = binder.queryLocalInterface("com.google.android.gms.tagmanager.IMeasurementProxy");
            // A same-process implementation is returned as is; anything else is wrapped so that
            // its calls go through transact.
            return o != null && o instanceof MeasurementProxy ? (MeasurementProxy) o : new MeasurementProxyClient(binder);
        }
    
        public IBinder asBinder() { return this; }
        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.google.android.gms.tagmanager.IMeasurementProxy");
                    return true;
                case 2: {
                    data.enforceInterface("com.google.android.gms.tagmanager.IMeasurementProxy");
                    String origin = data.readString();
                    String name = data.readString();
                    Bundle params = null;
                    // A non-zero flag means the client wrote a Bundle, which must be parsed before
                    // the timestamp.
                    if (data.readInt() != 0) {
                        params = (Bundle) Bundle.CREATOR.createFromParcel(data);
                    }
                    long timestamp = data.readLong();
                    this.sendEvent(origin, name, params, timestamp);
                    reply.writeNoException();
                    return true;
                }
                case 11: {
                    data.enforceInterface("com.google.android.gms.tagmanager.IMeasurementProxy");
                    // The map is fetched before the no-exception header, so the header is written
                    // only after getValues has returned.
                    Map values = this.getValues();
                    reply.writeNoException();
                    reply.writeMap(values);
                    return true;
                }
                case 21: {
                    data.enforceInterface("com.google.android.gms.tagmanager.IMeasurementProxy");
                    MeasurementInterceptor interceptor = null;
                    // A null binder here means the client registered null, and null is passed on
                    // to registerInterceptor.
                    IBinder interceptorBinder = data.readStrongBinder();
                    if (interceptorBinder != null) {
                        // A same-process interceptor is used directly; otherwise the proxy's
                        // interceptEvent sends code 2 back to the process that registered it.
                        IInterface o = interceptorBinder.queryLocalInterface("com.google.android.gms.tagmanager.IMeasurementInterceptor");
                        if (o != null && o instanceof MeasurementInterceptor) interceptor = (MeasurementInterceptor) o;
                        else interceptor = new MeasurementInterceptor.MeasurementInterceptorStub.MeasurementInterceptorProxy(interceptorBinder);
                    }
    
                    this.registerInterceptor(interceptor);
                    reply.writeNoException();
                    return true;
                }
                case 22: {
                    data.enforceInterface("com.google.android.gms.tagmanager.IMeasurementProxy");
                    MeasurementEventListener listener = null;
                    IBinder listenerBinder = data.readStrongBinder();
                    if (listenerBinder != null) {
                        // Same unwrapping as case 21; a remote listener's onEvent goes back as
                        // code 1.
                        IInterface o = listenerBinder.queryLocalInterface("com.google.android.gms.tagmanager.IMeasurementEventListener");
                        if (o != null && o instanceof MeasurementEventListener) {
                            listener = (MeasurementEventListener) o;
                        } else {
                            listener = new MeasurementEventListener.MeasurementEventListenerStub.MeasurementEventListenerProxy(listenerBinder);
                        }
                    }
    
                    this.registerListener(listener);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes not listed here fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
