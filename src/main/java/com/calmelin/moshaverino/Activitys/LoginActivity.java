/*
 * Shows the login layout and, on API 23 and later, asks at runtime for both RECEIVE_SMS and
 * READ_SMS when either is missing, using request code 12. Earlier versions grant these permissions
 * at install time, so no request is made there.
 */
package com.calmelin.moshaverino.Activitys;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calmelin.moshaverino.R;

public class LoginActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // check for permission
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.RECEIVE_SMS") != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, "android.permission.READ_SMS") != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECEIVE_SMS",
                        "android.permission.READ_SMS"}, 12);
            }
        }
    }

}
