package com.calmelin.moshaverino.Activitys;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import b.b.c.j;

import com.calmelin.moshaverino.R;

public class LoginActivity extends j {
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // check for permission
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (b.h.c.a_2.a(this, "android.permission.RECEIVE_SMS") != PackageManager.PERMISSION_GRANTED ||
            b.h.c.a_2.a(this, "android.permission.READ_SMS") != PackageManager.PERMISSION_GRANTED){
                b.h.b.a_2.c(this, new String[]{"android.permission.RECEIVE_SMS",
                        "android.permission.READ_SMS"}, 12);
            }
        }
    }

}
