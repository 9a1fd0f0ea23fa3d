package com.valrerio.shoescollectionapp.util;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.pm.ShortcutInfo;

import com.valrerio.shoescollectionapp.activity.Splash;

public final class ApiModelHelper {
    /**
     * Abstracci√≥n de {@link Splash#requestPermissions(String[], int)}.
     *
     * @param activity    Activity en la que se solicitan los permisos.
     * @param permissions Arreglo de permisos para pedir al usuario.
     * @param requestCode Codigo para identificar la solicitud de permisos.
     */
    public static void requestPermissions(final Splash activity, final String[] permissions, final int requestCode) {
        // Runtime permissions exist only from API 23, so callers must guard the SDK level.
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * Abstraccion de {@link Splash#checkSelfPermission(String)}.
     *
     * @param activity   Activity base.
     * @param permission Permiso a verificar.
     * @return Int
     */
    public static int checkPermission(final Splash activity, final String permission) {
        return activity.checkSelfPermission(permission);
    }

    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        // NotificationChannel exists only from API 26, so callers must check the SDK level first.
        return new NotificationChannel(id, name, importance);
    }

    public static ShortcutInfo.Builder createShortcutBuilder(Context context, String id) {
        // ShortcutInfo.Builder needs API 25. The id identifies the shortcut when it is later
        // updated or disabled.
        return new ShortcutInfo.Builder(context,id);

    }
}
