/*
 * Binder IPC contract for the statistics service, with calls to set a debug level, write an event
 * and flush. Stub is the receiving side and decodes each transaction code into a method call.
 * Proxy is the calling side and writes the interface token and arguments into a Parcel in the same
 * order Stub reads them. asInterface returns the local object when caller and service share a
 * process, otherwise it returns a Proxy. A default implementation registered through
 * setDefaultImpl is used when a transaction reports that it was not handled.
 */
package app.statistics.net;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPostOffice extends IInterface {

    abstract class Stub extends Binder implements IPostOffice {
        private static final String DESCRIPTOR = "com.ixrorel.statistics.wrap.IPostOffice";

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it
            // in-process, so asInterface can skip Parcel marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, which leaves StatisticsClient in its disconnected, queuing
         * state.
         */
        public static IPostOffice asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IPostOffice) {
                return (IPostOffice) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION (setDebug 0, writeEvent 1, flush 2); Stub
         * and Proxy must agree, so renumbering breaks callers built against the old numbers.
         */
        public static final int TRANSACTION_setDebug = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_writeEvent = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_flush = (IBinder.FIRST_CALL_TRANSACTION + 2);


        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the framework's descriptor query with this interface's name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_setDebug: {
                    // Checks the token Proxy wrote with writeInterfaceToken; a mismatch throws
                    // SecurityException before any argument is read.
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    setDebug(_arg0);
                    // Marks a normal return, so the caller's readException returns without
                    // throwing.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_writeEvent: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    // Arguments are read as int then string, the exact order Proxy.writeEvent
                    // writes them.
                    String _arg1 = data.readString();
                    writeEvent(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_flush: {
                    data.enforceInterface(descriptor);
                    flush();
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes are passed to Binder, which reports them as not handled.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IPostOffice {

            private IBinder remote;

            public Proxy(IBinder obj) {
                this.remote = obj;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void setDebug(int level) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(level);
                    // Flags 0 make this a synchronous call that blocks until the service returns.
                    boolean _status = remote.transact(Stub.TRANSACTION_setDebug, _data, _reply, 0);
                    // transact returns false when the code was not handled; the call then goes to
                    // the default implementation if one is registered, and otherwise continues
                    // with the empty reply.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setDebug(level);
                        return;
                    }
                    // Rethrows on this side any exception the service wrote into the reply.
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void flush() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(Stub.TRANSACTION_flush, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().flush();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void writeEvent(int type, String event) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeString(event);
                    boolean _status = remote.transact(Stub.TRANSACTION_writeEvent, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().writeEvent(type, event);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public static IPostOffice sDefaultImpl;
        }

        /**
         * Only one default implementation can ever be stored: a second call after a successful one
         * throws, and a null argument stores nothing and returns false.
         */
        public static boolean setDefaultImpl(IPostOffice impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IPostOffice getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation whose methods do nothing and whose asBinder returns null.
     */
    class DefaultImpl implements IPostOffice {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void setDebug(int level) throws RemoteException {

        }

        @Override
        public void flush() throws RemoteException {

        }

        @Override
        public void writeEvent(int type, String event) throws RemoteException {

        }

    }

    /**
     * Each of the three declared calls corresponds to one transaction code in Stub.
     */
    public void setDebug(int level) throws RemoteException;


    public void flush() throws RemoteException;

    public void writeEvent(int code, String event) throws RemoteException;

}
