/*
 * Pulls a verification code out of received SMS messages and feeds it to the login verification
 * screen. Each PDU in the broadcast is decoded and checked against the optional sender and body
 * filters. The message is then split at its colons, and the code is written into the fragment's
 * pin view before verifyOtp is called. Any exception is logged and ends processing of that
 * broadcast.
 */
package app.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import app.ui.binding.PinVerifyBinding;
import app.login.doctor.LoginVerifyHolder;

import com.calmelin.moshaverino.Fragments.Login.LoginVerifyFragment;

import java.util.Objects;

public class SmsReceiver extends BroadcastReceiver {
    public LoginVerifyHolder callback;

    public String senderFilter;
    public String bodyFilter;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        SmsMessage[] msgs;
        String format = "";
        if (bundle != null) {
            //---retrieve the SMS message received---
            try {
                Object[] pdus = (Object[]) bundle.get("pdus");
                msgs = new SmsMessage[pdus.length];
                for (int i = 0; i < msgs.length; i++) {
                    SmsMessage sms;
                    // From API 23 the broadcast's format extra is passed so the PDU is decoded as
                    // 3GPP or 3GPP2.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        format = bundle.getString("format");
                        sms = SmsMessage.createFromPdu((byte[]) pdus[i], format);
                    } else {
                        sms = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    }
                    String senderNum = sms.getDisplayOriginatingAddress();
                    // A filter mismatch returns from onReceive, so later PDUs in the same
                    // broadcast are skipped too. A null filter accepts everything, and the body
                    // filter must match the whole text.
                    if (senderFilter != null && !senderNum.equals(senderFilter)) {
                        return;
                    }
                    String message = sms.getDisplayMessageBody();
                    if (bodyFilter != null && !message.matches(bodyFilter)) {
                        return;
                    }

                    if (callback != null) {
                        LoginVerifyFragment fragment = callback.fragment;
                        Objects.requireNonNull(fragment);
                        // the code follows the first colon of the message
                        String code = message.split(":")[1].trim();
                        PinVerifyBinding binding = fragment.binding;
                        if (binding != null) {
                            binding.pinView.setText(code);
                            fragment.verifyOtp();
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("SmsReceiver", "Exception smsReceiver" + e);
            }
        }
    }

}
