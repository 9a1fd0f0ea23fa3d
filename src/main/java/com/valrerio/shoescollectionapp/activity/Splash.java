/*
 * Routes app launch to either the welcome flow or the intro screen and then closes itself.
 * onCreate goes straight to permissionResult(true); checkPermissions and
 * onRequestPermissionsResult form a permission-request path in which a full grant also ends in
 * permissionResult(true).
 */
package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.PermissionListener;
import com.valrerio.shoescollectionapp.util.Util;

public class Splash extends AppCompatActivity implements PermissionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionResult(true);
    }


    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isPermitted = false;
            // A single missing permission is enough to request the whole set.
            for (String permission : Constante.PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    isPermitted = true;
                }

            }
            if (isPermitted) {
                // The request code must match the case in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, Constante.PERMISSIONS, Constante.PERMISSION_CODE);
            } else {
                permissionResult(true);
            }
        } else {
            permissionResult(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
        switch (requestCode) {
            case Constante.PERMISSION_CODE: {
                // Any permission still not granted ends here without navigating or finishing, so
                // the splash stays open.
                for (String permission : permissions) {
                    boolean isPermitted = (ContextCompat.checkSelfPermission(getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED);
                    if (!isPermitted) {
                        return;
                    }
                }
                permissionResult(true);
            }
        }
    }

    @Override
    public void permissionResult(boolean isPermitted) {
        // Preferences live in a file named after the app version, so in a new version's file the
        // first-run flag starts again at its default of true.
        SharedPreferences sharedPreferences = getSharedPreferences(Util.getAppVersion(), MODE_PRIVATE);
        if (sharedPreferences.getBoolean("firstRunIntro", true)) {
            startActivity(new Intent(Splash.this, Bienvenida.class));
        } else {
            // Bienvenida opens on the first run whatever isPermitted is; afterwards Intro opens
            // only when permitted, and finish runs in every case.
            if (isPermitted) {
                startActivity(new Intent(Splash.this, Intro.class));
            }
        }
        finish();
    }
}
