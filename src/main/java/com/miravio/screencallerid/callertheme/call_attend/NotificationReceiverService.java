/*
 * Empty notification listener whose component name CallScreenService passes to getActiveSessions
 * to reach the telecom media session.
 */
package com.miravio.screencallerid.callertheme.call_attend;

import android.annotation.SuppressLint;
import android.service.notification.NotificationListenerService;

@SuppressLint("OverrideAbstract")
public class NotificationReceiverService extends NotificationListenerService {

}
