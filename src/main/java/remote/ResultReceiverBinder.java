/*
 * Serves a ResultReceiver over Binder. onTransact routes every incoming transaction to
 * handleTransaction, which answers interface queries with the descriptor and unpacks transaction
 * code 1 into a result code and an optional Bundle for the receiver. Any other code falls back to
 * the default Binder handling.
 */
package remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.IResultReceiver;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverBinder extends Binder implements IResultReceiver {
	public static final int CALLBACK_CODE;
    public final ResultReceiver receiver;

	static {
		CALLBACK_CODE = 0;
	}

	public ResultReceiverBinder(ResultReceiver resultReceiver) {
        this.receiver = resultReceiver;
        // Registering this object under DESCRIPTOR lets queryLocalInterface in the same process
        // return it directly.
        attachInterface(this, DESCRIPTOR);
    }

	@Override
	public final IBinder asBinder() {
		return this;
	}

	public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		String descriptor = DESCRIPTOR;
		// enforceInterface throws a SecurityException when the caller wrote a different interface
		// token, so mismatched callers never reach the receiver.
		if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
			data.enforceInterface(descriptor);
		}
		if (code == INTERFACE_TRANSACTION) {
			reply.writeString(descriptor);
			return true;
		} else if (code != 1) {
			return super.onTransact(code, data, reply, flags);
		} else {
			int resultCode = data.readInt();
			// A non-zero flag int means a parcelled Bundle follows, and zero yields null. These
			// reads must stay in the same order the sender writes them.
			boolean hasData = data.readInt() != 0;
			Bundle bundle = hasData ? Bundle.CREATOR.createFromParcel(data) : null;
			this.receiver.a(resultCode, bundle);
			return true;
		}
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    	return handleTransaction(code, data, reply, flags);
	}
}
