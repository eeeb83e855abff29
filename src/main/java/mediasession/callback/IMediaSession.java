/*
 * Client side of the media session binder interface: asInterface returns a local object or a
 * proxy, and the proxy sends callback registration as a blocking call.
 */
package mediasession.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMediaSession extends IInterface {

	abstract class IMediaSessionStub extends Binder implements IMediaSession {
		/**
		 * Returns the object itself when it lives in this process and implements IMediaSession,
		 * otherwise wraps it in a proxy; a null binder gives null.
		 */
		public static IMediaSession asInterface(IBinder obj) {
			if(obj == null) {
				return null;
			} else {
				IInterface iInterface = obj.queryLocalInterface("android.support.v4.media.session.IMediaSession");
				return (IMediaSession)(iInterface != null && iInterface instanceof IMediaSession?
						(IMediaSession)iInterface : new IMediaSessionProxy(obj));
			}
		}

		public static class IMediaSessionProxy implements IMediaSession {
			public IBinder remote;

			public IMediaSessionProxy(IBinder remote) {
				this.remote = remote;
			}

			public IBinder asBinder() {
				return this.remote;
			}

			/**
			 * Sends code 3 and waits for the reply. readException rethrows an error raised on the
			 * remote side, and finally recycles both parcels even then.
			 */
			public void registerCallback(IControllerCallback cb) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
					IBinder callbackBinder = null;
					if(cb != null) {
						callbackBinder = cb.asBinder();
					}
					data.writeStrongBinder(callbackBinder);
					this.remote.transact(3, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
