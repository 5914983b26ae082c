/*
 * Robolectric tests of how AppService reacts to call-state changes. Each test sets the
 * caller-enabled preference, starts the service, and then fakes the phone's call state through the
 * TelephonyManager shadow. It then checks which services the application was asked to start or
 * stop. A ringing call with a number should start CallScreenService with the number under
 * CONTACT_NUMBER, and going idle should stop it.
 */
package com.miravio.screencallerid.callertheme.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.miravio.screencallerid.callertheme.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TelephonyManager phone = app.getSystemService(TelephonyManager.class);

    /**
     * The order matters: the preference is written and the service is created and started before
     * the ringing state is set, so the state change reaches a service that is already watching
     * calls.
     */
    private void ring(boolean callerEnabled) {
        new AppPreferences(app).setCallerEnabled(callerEnabled);
        Robolectric.buildService(AppService.class).create().startCommand(0, 1);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "+92 300 1234567");
    }

    @Test
    public void ringingStartsCallScreenWithNumberAndIdleStopsIt() {
        ring(true);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CallScreenService.class.getName(), started.getComponent().getClassName());
        assertEquals("+92 300 1234567", started.getStringExtra("CONTACT_NUMBER"));

        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // Stopping is checked by class name only, because the idle state carries no number.
        assertEquals(CallScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void ringingWhileCallerDisabledStartsNothing() {
        ring(false);
        // With the caller disabled, no start is recorded at all, so getNextStartedService gives
        // null.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void destroyedServiceNoLongerWatchesCalls() {
        new AppPreferences(app).setCallerEnabled(true);
        // destroy runs right after startCommand and before any ringing, so the later state change
        // must find no live watcher to start anything.
        Robolectric.buildService(AppService.class).create().startCommand(0, 1).destroy();
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "+92 300 1234567");
        assertNull(shadowOf(app).getNextStartedService());
    }
}
