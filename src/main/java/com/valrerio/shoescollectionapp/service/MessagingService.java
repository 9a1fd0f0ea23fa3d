/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. onMessageReceived
 * ignores messages without a notification payload and routes the rest to one of three builders:
 * order messages (data key "fragment"), chat messages (notification tag equal to
 * Constante.NOTIFICATION_CHAT) and all others. Each builder may first send a local broadcast
 * ("pedidos", "inicio" or "mensaje") through the LocalBroadcastManager set in onCreate, deciding
 * by MyApplication visibility flags. It then creates its channel on Android 8.0+ and posts under a
 * fixed id, so a new message of one kind replaces the previous one. onNewToken forwards fresh
 * tokens to the web service together with the member id from SessionManager.
 */
package com.valrerio.shoescollectionapp.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.Chat;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.ListaProductos;
import com.valrerio.shoescollectionapp.activity.Producto;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.io.IOException;

import javax.annotation.Nonnull;

//Servicio para recibir los mensajes enviados con Firebase
public class MessagingService extends FirebaseMessagingService {

    /**
     * Set once in onCreate and shared by every builder; these broadcasts reach only receivers
     * registered with LocalBroadcastManager inside this app's process.
     */
    private LocalBroadcastManager broadcaster;

    @Override
    public void onCreate() {
        broadcaster = LocalBroadcastManager.getInstance(this);
    }

    /**
     * Routing order matters: the data key "fragment" is checked before the tag, so an order
     * message that also carries the chat tag goes to sendNotificationPedidos. A tag that is
     * present but not the chat value matches no branch, and that message is dropped without a
     * notification.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //debe de tener un mensaje para mostrar la notificación
        if (remoteMessage.getNotification() != null) {
            //recibe mensaje para pedidos en diferente actividad
            if (remoteMessage.getData() != null && remoteMessage.getData().containsKey("fragment")) {
                sendNotificationPedidos(remoteMessage.getNotification());
            } else if (remoteMessage.getNotification().getTag() != null) {
                //recibe mensaje para chat en diferente actividad
                if (remoteMessage.getNotification().getTag().equals(Constante.NOTIFICATION_CHAT))
                    sendNotificationChat(remoteMessage.getNotification());
            } else {
                sendNotification(remoteMessage);
            }

        }
    }


    /**
     * An empty token is skipped; any other value is sent as is, with no comparison against a
     * previously sent token.
     */
    @Override
    public void onNewToken(@Nonnull String token) {
        //firebase notifica el nuevo token y se envia al WS
        if (!token.isEmpty())
            sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String newToken) {

        WebService WS = Factory.getWS();
        // The token is tied to whatever member id the session holds at this moment.
        SessionManager session = SessionManager.getInstance(this);
        try {//envia el token al WS
            // execute() runs the request on the thread that called onNewToken, and its response is
            // not read; an IOException is only printed, so this token is not resent here.
            WS.enviaTokenSocio(session.getIdSocio(), newToken, Constante.APP_ORIGEN.getIdOrigen()).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    //para mandar mensajes a diferentes fragments
    private void sendNotificationPedidos(RemoteMessage.Notification notification) {

        // Both screens must be visible for either broadcast to go out; if only one of them is
        // visible, neither is told to refresh. The notification below is posted in every case.
        if (MyApplication.isPedidosVisible() && MyApplication.isInicioVisible()) {
            Intent intent = new Intent("pedidos");
            broadcaster.sendBroadcast(intent);
            Intent intent2 = new Intent("inicio");
            broadcaster.sendBroadcast(intent2);
        }

        //si esta en Pedidos o en Inicio se le notifica para que se actualice, si no simplemente muestra la notificación
        Intent intent2 = new Intent(this, Inicio.class);
        // CLEAR_TOP reuses an Inicio already in the task and finishes the activities above it,
        // instead of stacking a second copy.
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The enum constant is stored as a Serializable extra under the key "fragment".
        intent2.putExtra("fragment", MenusFragments.FRAGMENT_PEDIDOS);

        // Request code 0 and ONE_SHOT are shared with the chat notification; the general one has
        // its own request code, as both open Inicio. FLAG_IMMUTABLE is required when targeting
        // Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0/* Request code */, intent2,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // On Android 8.0+ this id must match an existing channel, which is why the channel is
        // created below before notify; otherwise the notification is not shown.
        String channelId = getString(R.string.default_notification_channel_id);

        String channelMessage = getString(R.string.default_notification_channel_name);
        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Looks up ic_notification's entry name, then resolves that name as a drawable in the
        // given package; getIdentifier returns 0 if no such drawable exists there.
        int resourceId = getResources().getIdentifier(getResources().getResourceEntryName(R.drawable.ic_notification), "drawable", "com.valrerio.shoescollectionapp");

        // setOngoing(true) keeps the user from swiping the notification away, while
        // setAutoCancel(true) still removes it when tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                this, channelId).setSmallIcon(resourceId)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody()).setAutoCancel(true).setOngoing(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Si es Oreo (8.0) o mayor
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
            // The badge count is set to 1 on every message; it does not accumulate, because each
            // order message reuses the same notification id.
            notificationBuilder.setNumber(1);

            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Calling createNotificationChannel with an id that already exists does not apply new
            // sound, light, vibration or importance settings, so changes to these values reach
            // only new installs or a new channel id.
            NotificationChannel mChannel = new NotificationChannel(channelId, channelMessage, importance);
            mChannel.canShowBadge();
            mChannel.setShowBadge(true);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setDescription(getString(R.string.default_notification_channel_name));
            mChannel.setLightColor(Color.GREEN);
            mChannel.setSound(defaultSoundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            // Values are in milliseconds and alternate wait and vibrate: 500 off, 500 on, 500 off,
            // 500 on.
            mChannel.setVibrationPattern(new long[]{500, 500, 500, 500});
            mChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(mChannel);

        }

        // The fixed id 8965 means a second order message replaces the first in the shade instead
        // of adding another.
        if (notificationManager != null)
            notificationManager.notify(Constante.NOTIFICATION_PEDIDO, notificationBuilder.build());
    }

    //para mostrar la notificación de chat
    private void sendNotificationChat(RemoteMessage.Notification notification) {

        //si no esta en el chat, muestra la notificación sino actualiza el chat
        if (!MyApplication.isChatVisible()) {

            // Inicio gets a refresh broadcast only while the chat screen is not visible.
            if (MyApplication.isInicioVisible()) {
                Intent intent = new Intent("inicio");
                broadcaster.sendBroadcast(intent);
            }

            Intent intent2 = new Intent(this, Chat.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0/* Request code */, intent2,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            // Chat has its own channel id, so its sound and importance settings are kept apart
            // from the order and general channels.
            String channelId = getString(R.string.notification_channel_id_chat);

            String channelMessage = getString(R.string.notification_channel_chat);
            Uri defaultSoundUri = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            int resourceId = getResources().getIdentifier(getResources().getResourceEntryName(R.drawable.ic_notification), "drawable", "com.valrerio.shoescollectionapp");

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                    this, channelId).setSmallIcon(resourceId)
                    .setContentTitle(notification.getTitle())
                    .setContentText(notification.getBody()).setAutoCancel(true).setOngoing(true)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Si es Oreo (8.0) o mayor
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                notificationBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
                notificationBuilder.setNumber(1);

                int importance = NotificationManager.IMPORTANCE_HIGH;

                // Unlike the other two channels, no description is set here.
                NotificationChannel mChannel = new NotificationChannel(channelId, channelMessage, importance);
                mChannel.canShowBadge();
                mChannel.setShowBadge(true);
                mChannel.enableLights(true);
                mChannel.enableVibration(true);
                mChannel.setLightColor(Color.GREEN);
                mChannel.setSound(defaultSoundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                mChannel.setVibrationPattern(new long[]{500, 500, 500, 500});
                mChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                if (notificationManager != null)
                    notificationManager.createNotificationChannel(mChannel);
            }

            // Constante.NOTIFICATION_CHAT is a String; parseInt turns it into the int id 10234, so
            // it must stay numeric or this line throws NumberFormatException.
            if (notificationManager != null)
                notificationManager.notify(Integer.parseInt(Constante.NOTIFICATION_CHAT), notificationBuilder.build());

        } else {
            // With chat open, only this broadcast is sent, so the visible screen can update and no
            // notification is posted.
            Intent intent = new Intent("mensaje");
            broadcaster.sendBroadcast(intent);
        }
    }

    /**
     * The tap target comes from the click action, compared against exact fully qualified class
     * names; any other or missing action opens Inicio.
     */
    private void sendNotification(RemoteMessage notification) {
        Intent intent;

        if (notification.getNotification() != null && notification.getNotification().getClickAction() != null) {
            switch (notification.getNotification().getClickAction()) {
                case "com.valrerio.shoescollectionapp.activity.Producto":
                    intent = new Intent(this, Producto.class);
                    // The data value under "llave" is passed on as a String extra named
                    // "producto"; without that key, Producto opens with no extra.
                    if (notification.getData() != null && notification.getData().containsKey("llave"))
                        intent.putExtra("producto", notification.getData().get("llave"));
                    break;
                case "com.valrerio.shoescollectionapp.activity.ListaProductos":
                    intent = new Intent(this, ListaProductos.class);
                    // The value is parsed to an int before it is added: "42" becomes 42, while a
                    // non-numeric value makes parseInt throw NumberFormatException and nothing is
                    // posted.
                    if (notification.getData() != null && notification.getData().containsKey("idLista"))
                        intent.putExtra("idLista", Integer.parseInt(notification.getData().get("idLista")));
                    break;
                default:
                    intent = new Intent(this, Inicio.class);
            }
        } else intent = new Intent(this, Inicio.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_UPDATE_CURRENT makes a later general notification overwrite the extras of an
        // existing PendingIntent with request code 1234 whose intent targets the same activity.
        // Extras are not part of that match, so a second Producto message replaces the first one's
        // "producto" value.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, Constante.NOTIFICATION_APP, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.notification_channel_id_app);
        String channelName = getString(R.string.notification_channel_app);
        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        int resourceId = getResources().getIdentifier(getResources().getResourceEntryName(R.drawable.ic_notification), "drawable", "com.valrerio.shoescollectionapp");
        // getNotification() is not checked again here; the only caller passes messages whose
        // notification payload is non-null. Unlike the other two builders, setOngoing is not used,
        // so this notification can be swiped away.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(resourceId)
                        .setContentTitle(notification.getNotification().getTitle())
                        .setContentText(notification.getNotification().getBody())
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setSound(defaultSoundUri)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
            notificationBuilder.setNumber(1);

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            mChannel.canShowBadge();
            mChannel.setShowBadge(true);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setDescription(getString(R.string.notification_channel_app));
            mChannel.setLightColor(Color.GREEN);
            mChannel.setSound(defaultSoundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            mChannel.setVibrationPattern(new long[]{500, 500, 500, 500});
            mChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(mChannel);

        }

        // Every general message uses id 1234, so each new one replaces the last.
        if (notificationManager != null)
            notificationManager.notify(Constante.NOTIFICATION_APP, notificationBuilder.build());
    }
}
