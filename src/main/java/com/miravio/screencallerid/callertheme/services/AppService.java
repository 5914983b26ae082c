/*
 * Watches the phone's call state and drives CallScreenService from it: when a call starts ringing
 * and the caller screen is enabled in AppPreferences, it starts that service with the incoming
 * number, and when the call is answered or ends, it stops it. The listener is built in onCreate,
 * registered with TelephonyManager in onStartCommand and unregistered in onDestroy, so calls are
 * watched only between a start command and destruction.
 */
package com.miravio.screencallerid.callertheme.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.miravio.screencallerid.callertheme.AppPreferences;

public class AppService extends Service {

    Context context;
    TelephonyManager telephonyManager;
    AppPreferences settings;
    PhoneStateListener phoneStateListener;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        settings = new AppPreferences(this);

        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_RINGING:
                        if (settings.isCallerEnabled()) {
                            Intent intent = new Intent(context, CallScreenService.class);
                            // The extra key must match the one CallScreenService reads in
                            // onStartCommand.
                            intent.putExtra("CONTACT_NUMBER", incomingNumber);
                            context.startService(intent);
                        }
                        break;
                    // Answered and ended calls both remove the overlay; stopping a service that is
                    // not running does nothing.
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                    case TelephonyManager.CALL_STATE_IDLE:
                        stopService(new Intent(context, CallScreenService.class));
                        break;
                }
            }
        };

        telephonyManager = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onDestroy() {
        // A stopped service stops watching calls.
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        // The default result, START_STICKY on current targets, lets the system recreate the
        // service after it is killed.
        return super.onStartCommand(intent, flags, startId);
    }
}
