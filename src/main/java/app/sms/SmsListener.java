/*
 * Listens for incoming SMS broadcasts for a login verification holder by registering an
 * SmsReceiver that carries that callback.
 */
package app.sms;

import android.app.Activity;
import android.content.IntentFilter;

import app.login.doctor.LoginVerifyHolder;

public class SmsListener {
    public Activity activity;
    public LoginVerifyHolder callback;
    public SmsReceiver receiver;

    public SmsListener(Activity activity, LoginVerifyHolder callback) {
        this.activity = activity;
        this.callback = callback;

        receiver = new SmsReceiver();
        receiver.callback = callback;
    }

    /**
     * Each call builds a fresh receiver with no sender or body filter. Only broadcasters holding
     * BROADCAST_SMS can deliver to it, and the null handler runs onReceive on the main thread.
     */
    public final void register() {
        receiver = new SmsReceiver();
        receiver.callback = callback;
        receiver.senderFilter = null;
        receiver.bodyFilter = null;

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        activity.registerReceiver(receiver, filter, "android.permission.BROADCAST_SMS", null);
    }
}
