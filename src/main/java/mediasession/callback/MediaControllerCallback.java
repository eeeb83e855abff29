/*
 * Base class for a media controller client: subclasses override no-op hooks. The updates shown
 * here all arrive through onEvent(int, Object, Bundle), as an event number and a payload.
 * WeakCallbackStub is the binder side that the session calls. It holds the callback only through a
 * WeakReference and drops each update once the callback has been collected. binderDied reuses
 * event 8, the number the stub also sends for a destroyed session, so a subclass sees both endings
 * the same way.
 */
package mediasession.callback;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;

import mediasession.callback.e;
import mediasession.callback.f;
import mediasession.callback.g;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class MediaControllerCallback implements IBinder.DeathRecipient {

	public MediaControllerCallback() {
		int sdkInt = Build.VERSION.SDK_INT;
		WeakCallbackHolder holder = new WeakCallbackHolder(this);
		new g<>(holder);
	}

	public void onPlaybackStateChanged() {}

	public void onRepeatModeChanged() {}

	public void onShuffleModeChanged() {}

	public void onSessionReady() {}

	public void onAudioInfoChanged() {}

	public void onCaptioningEnabledChanged() {}

	public void onEvent(int event, Object obj, Bundle extras) {}

	public void onSessionEvent() {
	}

	public void onSessionDestroyed() {}

	/**
	 * Runs when the process behind a watched binder dies and reports event 8 with no payload.
	 */
	public void binderDied() {
		this.onEvent(8, (Object)null, (Bundle)null);
	}

	public IControllerCallback callbackBinder;

	public static class WeakCallbackHolder implements f {

		public WeakCallbackHolder(MediaControllerCallback controllerCallback) {
			this.callbackRef = new WeakReference(controllerCallback);
		}

		public final WeakReference<MediaControllerCallback> callbackRef;
	}

	/**
	 * Each method forwards its value to a still-live callback under a fixed event number: extras
	 * 7, metadata 3, volume info 4, queue title 6, queue 5, destroyed 8.
	 */
	public static class WeakCallbackStub extends IControllerCallback.IControllerCallbackStub {

		public WeakCallbackStub(MediaControllerCallback controllerCallback) {
			this.callbackRef = new WeakReference(controllerCallback);
		}

		public void onExtrasChanged(Bundle bundle) {
			MediaControllerCallback controllerCallback = (MediaControllerCallback)this.callbackRef.get();
			if(controllerCallback != null) {
				controllerCallback.onEvent(7, bundle, (Bundle)null);
			}

		}

		public void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) {
			MediaControllerCallback controllerCallback = (MediaControllerCallback)this.callbackRef.get();
			if(controllerCallback != null) {
				controllerCallback.onEvent(3, mediaMetadataCompat, (Bundle)null);
			}
		}

		/**
		 * Copies five fields of the volume info into a new e before reporting event 4; a null info
		 * is reported as null.
		 */
		public void onVolumeInfoChanged(ParcelableVolumeInfo parcelableVolumeInfo) {
			MediaControllerCallback controllerCallback = (MediaControllerCallback)this.callbackRef.get();
			if(controllerCallback != null) {
				Object playbackInfo;
				if(parcelableVolumeInfo != null) {
					playbackInfo = new e(parcelableVolumeInfo.a, parcelableVolumeInfo.b,
							parcelableVolumeInfo.g, parcelableVolumeInfo.h, parcelableVolumeInfo.i);
				} else {
					playbackInfo = null;
				}

				controllerCallback.onEvent(4, playbackInfo, (Bundle)null);
			}
		}

		public void onQueueTitleChanged(CharSequence charSequence) {
			MediaControllerCallback controllerCallback = (MediaControllerCallback)this.callbackRef.get();
			if(controllerCallback != null) {
				controllerCallback.onEvent(6, charSequence, (Bundle)null);
			}
		}

		public void onQueueChanged(List<MediaSessionCompat.QueueItem> list) {
			MediaControllerCallback controllerCallback = (MediaControllerCallback)this.callbackRef.get();
			if(controllerCallback != null) {
				controllerCallback.onEvent(5, list, (Bundle)null);
			}
		}

		public void onSessionDestroyed() {
			MediaControllerCallback controllerCallback = (MediaControllerCallback)this.callbackRef.get();
			if(controllerCallback != null) {
				controllerCallback.onEvent(8, null, null);
			}
		}

		public final WeakReference<MediaControllerCallback> callbackRef;
	}
}
