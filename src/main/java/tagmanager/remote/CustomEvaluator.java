/*
 * Defines a two-method Binder interface that carries a string action name plus a Map of arguments
 * between processes: runCallback returns nothing and evaluate returns a string. Callers get an
 * implementation from asInterface, which hands back the local object when the binder lives in the
 * same process and otherwise wraps it in CustomEvaluatorProxy. The proxy writes the descriptor
 * token, the action and the map into a Parcel and sends transaction code 1 or 2. On the serving
 * side, onTransact reads them back in the same order and dispatches to the abstract methods that a
 * subclass supplies.
 */
package tagmanager.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface CustomEvaluator extends IInterface {
    void runCallback(String action, Map args) throws RemoteException;
    String evaluate(String action, Map args) throws RemoteException;

    public abstract static class CustomEvaluatorStub extends Binder implements CustomEvaluator {
        /**
         * Calling side for a remote binder; each call marshals its arguments, blocks on transact
         * with flags 0, and rethrows any exception the remote side reported through readException.
         */
        public static class CustomEvaluatorProxy implements CustomEvaluator {
            public IBinder binder;

            public CustomEvaluatorProxy(IBinder binder) {
                this.binder = binder;
            }

            @Override public void runCallback(String action, Map args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor that onTransact enforces, or the
                    // receiving side rejects the call with an exception.
                    data.writeInterfaceToken("com.google.android.gms.tagmanager.ICustomEvaluatorProxy");
                    data.writeString(action);
                    data.writeMap(args);
                    // Code 1 selects the runCallback case in onTransact, and the write order of
                    // action then map must match the read order there.
                    binder.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override public String evaluate(String action, Map args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.tagmanager.ICustomEvaluatorProxy");
                    data.writeString(action);
                    data.writeMap(args);
                    binder.transact(2, data, reply, 0);
                    reply.readException();
                    // The string is read only after readException, because the stub writes the
                    // no-exception header before the result.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override public IBinder asBinder() {
                return binder;
            }
        }
        
        public CustomEvaluatorStub() {
            // Registering the descriptor lets queryLocalInterface in asInterface find this object
            // for same-process callers, so those calls skip marshalling.
            attachInterface(this, "com.google.android.gms.tagmanager.ICustomEvaluatorProxy");
        }

        public static CustomEvaluator asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy around nothing.
            if (binder == null) return null;
            IInterface o = binder.queryLocalInterface("com.google.android.gms.tagmanager.ICustomEvaluatorProxy");
            if (o != null && o instanceof CustomEvaluator) {
                return (CustomEvaluator) o;
            } else {
                return new CustomEvaluatorProxy(binder);
            }
        }

        public IBinder asBinder() { return this; }
        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without enforcing a token.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.google.android.gms.tagmanager.ICustomEvaluatorProxy");
                    return true;
                case 1: {
                    data.enforceInterface("com.google.android.gms.tagmanager.ICustomEvaluatorProxy");
                    String action = data.readString();
                    // readHashMap needs a class loader to rebuild any custom Parcelable values in
                    // the map, so the stub's own loader is passed.
                    Map args = data.readHashMap(this.getClass().getClassLoader());
                    this.runCallback(action, args);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.google.android.gms.tagmanager.ICustomEvaluatorProxy");
                    String action = data.readString();
                    Map args = data.readHashMap(this.getClass().getClassLoader());
                    String result = this.evaluate(action, args);
                    // The no-exception header goes before the result so that the proxy's
                    // readException and then readString find them in that order.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                default:
                    // Any other code falls through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
