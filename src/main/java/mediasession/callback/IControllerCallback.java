/*
 * Declares the media controller callback interface and the binder stub that receives its calls
 * from another process. onTransact checks each transaction's interface token, then reads the
 * arguments in the order the sender wrote them. It then either calls one of the interface methods
 * or passes the values straight to onEvent of the MediaControllerCallback held in callbackRef.
 * Codes taking that direct route cast the stub to MediaControllerCallback.WeakCallbackStub, so
 * they work only when it is one.
 */
package mediasession.callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.util.List;

public interface IControllerCallback extends IInterface {
	void onExtrasChanged(Bundle extras);

	void onMetadataChanged(MediaMetadataCompat metadata);

	void onVolumeInfoChanged(ParcelableVolumeInfo info);

	void onQueueTitleChanged(CharSequence title);

	void onQueueChanged(List<MediaSessionCompat.QueueItem> queue);

	void onSessionDestroyed();

	/**
	 * Attaches itself as the local object for this descriptor, so a query from the same process
	 * gets this object back instead of a proxy.
	 */
	abstract class IControllerCallbackStub extends Binder implements IControllerCallback {

		public IControllerCallbackStub() {
			this.attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
		}

		public IBinder asBinder() {
			return this;
		}

		/**
		 * Returns true for each code it handles; unknown codes go to Binder.onTransact. A nullable
		 * parcelable arrives as an int flag, followed by the object only when the flag is
		 * non-zero. For example, code 4 with flag 0 calls onMetadataChanged(null), which a
		 * WeakCallbackStub reports as event 3 with no data.
		 */
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch(code) {
				case 1: {
					// enforceInterface throws SecurityException when the token does not match this
					// descriptor, so nothing is read from a foreign parcel.
					data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
					String event = data.readString();
					Bundle extras;
					if(data.readInt() != 0) {
						extras = (Bundle)Bundle.CREATOR.createFromParcel(data);
					} else {
						extras = null;
					}

					MediaControllerCallback.WeakCallbackStub stub = (MediaControllerCallback.WeakCallbackStub)this;
					MediaControllerCallback callback = (MediaControllerCallback)stub.callbackRef.get();
					// The callback is held weakly; once it has been collected, the event is
					// dropped.
					if(callback != null) {
						callback.onEvent(1, event, extras);
					}

					return true;
				}
				case 2:
					data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
					this.onSessionDestroyed();
					return true;
				// Playback state is reported as event 2, so transaction codes and event numbers
				// differ here.
				case 3: {
					data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
					PlaybackStateCompat state;
					if(data.readInt() != 0) {
						state = (PlaybackStateCompat)PlaybackStateCompat.CREATOR.createFromParcel(data);
					} else {
						state = null;
					}

					MediaControllerCallback.WeakCallbackStub stub = (MediaControllerCallback.WeakCallbackStub)this;
					MediaControllerCallback callback = (MediaControllerCallback)stub.callbackRef.get();
					if(callback != null) {
						callback.onEvent(2, state, null);
					}

					return true;
				}
				case 4:
					data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
					this.onMetadataChanged(data.readInt() != 0 ? (MediaMetadataCompat)MediaMetadataCompat.CREATOR.createFromParcel(data) : null);
					return true;
				case 5:
					data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
					// createTypedArrayList returns null when the sender wrote a null list.
					this.onQueueChanged(data.createTypedArrayList(MediaSessionCompat.QueueItem.CREATOR));
					return true;
				case 6:
					data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
					this.onQueueTitleChanged(data.readInt() != 0 ? (CharSequence)TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data) : null);
					return true;
				case 7:
					data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
					this.onExtrasChanged(data.readInt() != 0 ? (Bundle)Bundle.CREATOR.createFromParcel(data) : null);
					return true;
				case 8:
					data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
					this.onVolumeInfoChanged(data.readInt() != 0 ? (ParcelableVolumeInfo)ParcelableVolumeInfo.CREATOR.createFromParcel(data) : null);
					return true;
				// Codes 9 and 12 carry a plain int and code 11 a boolean sent as a non-zero int,
				// each reported under an event number equal to its code.
				case 9: {
					data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
					int value = data.readInt();
					MediaControllerCallback.WeakCallbackStub stub = (MediaControllerCallback.WeakCallbackStub)this;
					MediaControllerCallback callback = (MediaControllerCallback)stub.callbackRef.get();
					if(callback != null) {
						callback.onEvent(9, value, null);
					}

					return true;
				}
				case 10: {
					data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
					data.readInt();
					MediaControllerCallback.WeakCallbackStub stub = (MediaControllerCallback.WeakCallbackStub)this;
					return true;
				}
				case 11: {
					data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
					boolean enabled;
					if(data.readInt() != 0) {
						enabled = true;
					} else {
						enabled = false;
					}

					MediaControllerCallback.WeakCallbackStub stub = (MediaControllerCallback.WeakCallbackStub)this;
					MediaControllerCallback callback = (MediaControllerCallback)stub.callbackRef.get();
					if(callback != null) {
						callback.onEvent(11, enabled, null);
					}

					return true;
				}
				case 12: {
					data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
					int value = data.readInt();
					MediaControllerCallback.WeakCallbackStub stub = (MediaControllerCallback.WeakCallbackStub)this;
					MediaControllerCallback callback = (MediaControllerCallback)stub.callbackRef.get();
					if(callback != null) {
						callback.onEvent(12, value, null);
					}

					return true;
				}
				case 13: {
					data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
					MediaControllerCallback.WeakCallbackStub stub = (MediaControllerCallback.WeakCallbackStub)this;
					MediaControllerCallback callback = (MediaControllerCallback)stub.callbackRef.get();
					if(callback != null) {
						callback.onEvent(13, null, null);
					}

					return true;
				}
				// IBinder.INTERFACE_TRANSACTION: answers a descriptor query by writing the
				// descriptor into the reply.
				case 1598968902:
					reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
					return true;
				default:
					return super.onTransact(code, data, reply, flags);
			}
		}
	}
}
