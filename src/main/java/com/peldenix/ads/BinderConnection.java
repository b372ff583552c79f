/*
 * Receives the IBinder of a bound service and hands it to another thread through a one-slot
 * blocking queue, so a caller can wait on binderQueue until onServiceConnected delivers the
 * binder.
 */
package com.peldenix.ads;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class BinderConnection implements ServiceConnection {
	public boolean connected = false;
	/**
	 * With capacity 1, a second binder delivered before the first is taken makes put block the
	 * callback thread.
	 */
	public final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);

	@Override // android.content.ServiceConnection
	public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
		try {
			this.binderQueue.put(iBinder);
		} catch (InterruptedException unused) {
		}
	}

	@Override // android.content.ServiceConnection
	public final void onServiceDisconnected(ComponentName componentName) {
	}
}
