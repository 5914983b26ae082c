package com.android.internal.telephony;

/**
 * The app's own copy of the hidden telephony interface that CallScreenService reaches through
 * TelephonyManager.getITelephony by reflection. The framework's interface on recent SDKs no longer
 * declares these two methods, so only what the call screen calls is declared here.
 */
public interface ITelephony {

    /**
     * Name, parameters and return type must match the framework's method of the same name.
     */
    boolean endCall();

    void silenceRinger();
}
