/*
 * Reads the advertising id through a raw binder call to the Play services identifier service.
 * getGaid binds, waits on the connection's binderQueue for the IBinder, and sends transaction 1
 * headed by the interface token. It then reads the string reply and unbinds on every path after a
 * successful bind.
 */
package com.peldenix.ads;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 广告 ID（GAID）：绑定 Google Play 服务的广告 ID 服务读取。会阻塞，不能在主线程调用。
 */
public abstract class AdvertisingIds {

    private static final String SERVICE_ACTION = "com.google.android.gms.ads.identifier.service.START";
    private static final String SERVICE_PACKAGE = "com.google.android.gms";
    private static final String SERVICE_DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    /** IAdvertisingIdService.getId */
    private static final int TRANSACTION_GET_ID = 1;

    /**
     * Throws when called on the main thread, when Play services cannot be bound, or when the
     * service does not connect within 10 seconds.
     */
    public static String getGaid(Context context) throws Exception {
        // The poll below blocks for up to 10 seconds. ServiceConnection callbacks are delivered on
        // the main thread, so waiting there would always run into the timeout.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        BinderConnection connection = new BinderConnection();
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setPackage(SERVICE_PACKAGE);
        // When bindService returns false nothing is bound. The method throws before the try, so it
        // never unbinds a connection that does not exist.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("Google Play services not available");
        }
        try {
            IBinder binder = (IBinder) connection.binderQueue.poll(10, TimeUnit.SECONDS);
            if (binder == null) {
                throw new TimeoutException("Advertising id service not connected");
            }
            connection.connected = true;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(SERVICE_DESCRIPTOR);
                binder.transact(TRANSACTION_GET_ID, data, reply, 0);
                // readException rethrows any exception the service wrote into the reply. It has to
                // come before readString to match the reply layout.
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } finally {
            // This runs on a timeout and on a failed transact as well, so the binding is released
            // whatever happens.
            context.unbindService(connection);
        }
    }
}
