/*
 * Sets up the process at start. It opens Realm with the app's schema version and migration, raises
 * Glide's memory category, and starts Firebase and the Facebook SDK. It then asks the presenter
 * for the QR URL and, once a week, schedules a cache-clearing job. The class is also the
 * presenter's view, so version and QR results come back through muestraValidaVersion and
 * muestraUrlQr and are written to SessionManager. validaApp is not run by onCreate; when called,
 * it checks the app version, aligns push topics with whether a member id is stored, and sends the
 * push token.
 */
package com.valrerio.shoescollectionapp.util;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valrerio.shoescollectionapp.contract.MyApplicationContract;
import com.valrerio.shoescollectionapp.dao.MyApplicationDAOImpl;
import com.valrerio.shoescollectionapp.enums.Propiedades;
import com.valrerio.shoescollectionapp.enums.RealmVersion;
import com.valrerio.shoescollectionapp.enums.Topics;
import com.valrerio.shoescollectionapp.presenter.MyApplicationPresenterImpl;
import com.valrerio.shoescollectionapp.service.MemoriaJob;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class MyApplication extends Application implements MyApplicationContract.View{

/**
 * Process-wide SessionManager. It is assigned in onCreate before the presenter exists, because the
 * presenter's callbacks write into it.
 */
private SessionManager session;
/**
 * Application resources for code that has no Context. Null until onCreate has run.
 */
private static Resources res;
private  MyApplicationPresenterImpl presenter;
/**
 * Foreground flags that screens set through the *Resumed and *Paused methods. They are static, so
 * each one starts false again whenever the process restarts.
 */
private static boolean chatVisible = false;
private static boolean pedidosVisible = false;
private static boolean inicioVisible = false;

    @Override
    public void onCreate() {
        try {
            // Class.forName loads and initializes AsyncTask on the thread running onCreate, which
            // is the main thread. A failure is only logged and startup continues.
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
            Log.e("Constraints", "onCreate: "+e.getMessage());
        }
        super.onCreate();
        // Realm is configured first so the default configuration exists before any later step or
        // screen opens a Realm.
        initRealm();
        res = this.getResources();
        initGlide();
        // Firebase is initialized here, before validaApp or tokenFireBase can call
        // FirebaseMessaging.getInstance.
        FirebaseApp.initializeApp(this);

        session = SessionManager.getInstance(this);
        // The presenter receives this object as its view, so results come back through
        // muestraValidaVersion and muestraUrlQr.
        presenter = new MyApplicationPresenterImpl(this, new MyApplicationDAOImpl());

        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);

        // The reply arrives in muestraUrlQr, which writes to session, so session must already be
        // assigned by this point. Exceptions are printed and startup goes on.
        getPropiedadQr();

        firstRunService();
    }

    private void initGlide(){
        Glide.get(this).setMemoryCategory(MemoryCategory.HIGH);
    }

    public void validaApp(){
        try {
            presenter.validaVersion(Util.getAppVersionName());
            FirebaseMessaging.getInstance().subscribeToTopic(Topics.TODOS.getTopic());
            if(!session.getIdSocio().isEmpty()){
                FirebaseMessaging.getInstance().subscribeToTopic(Topics.SOCIOS.getTopic());
                FirebaseMessaging.getInstance().unsubscribeFromTopic(Topics.INVITADOS.getTopic());
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(Topics.SOCIOS.getTopic());
                FirebaseMessaging.getInstance().subscribeToTopic(Topics.INVITADOS.getTopic());
            }
            // Runs after the topic calls; those calls and the token request complete
            // asynchronously.
            tokenFireBase();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void tokenFireBase(){
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // On failure the error is logged and no token is sent to the presenter.
                    if (!task.isSuccessful()) {
                        Log.e("Constraints", "getInstanceId failed", task.getException());
                        return;
                    }
                    // idSocio is read when the token arrives, not when it was requested, so a
                    // login in between is reflected. It is empty for a guest.
                    String idSocio = session.getIdSocio();
                    String token;
                    if (task.getResult() != null) {
                        token = task.getResult();
                        presenter.validaToken(idSocio, token);
                    }
                });
    }

    private void getPropiedadQr(){
        try {
            presenter.obtieneUrlQr(Propiedades.URL_QR.getClave());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void firstRunService(){
        final Calendar sLastChecked = Calendar.getInstance(TimeZone.getDefault());
        // JobCache lives in the default SharedPreferences, not in SessionManager's SesionPref
        // file, so logout does not reset it.
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor editor = sharedPref.edit();
        // Seven days, which is 604,800,000 ms.
        final long interval = TimeUnit.DAYS.toMillis(7);
        final long lastJobCache = sharedPref.getLong("JobCache", 0);
        final long now = sLastChecked.getTimeInMillis();
        // On the first launch ever, only the timestamp is recorded and no job is scheduled.
        if (lastJobCache == 0) {
            editor.putLong("JobCache", now);
            editor.apply();
        } else if (now >= lastJobCache + interval) {
            editor.putLong("JobCache", now);
            editor.apply();
            // MemoriaJob clears the cache off the main thread.
            ((JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE)).schedule(new JobInfo.Builder(Constante.ID_JOB_MEMORIA,
                    new ComponentName(this, MemoriaJob.class)).setOverrideDeadline(0).build());
        }
    }

    private void initRealm(){
        // Realm.init must run before the configuration is built or any Realm is opened.
        Realm.init(this);
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .schemaVersion(RealmVersion.VERSION_9.getVersion())
                .migration(new RealmMigrations())
                .build();
        Realm.setDefaultConfiguration(realmConfig);
        // Opening the Realm here makes any pending RealmMigrations run during startup rather than
        // on a screen's first query.
        Realm.getInstance(realmConfig);
    }

    @Override
    public void onTerminate() {
        // Closes one default instance and then lets the presenter release what it holds.
        Realm.getDefaultInstance().close();
        presenter.onDestroy();
        super.onTerminate();
    }

    public static Resources getRes(){
        return res;
    }

    public static boolean isChatVisible(){
        return chatVisible;
    }

    public static void chatResumed(){
        MyApplication.chatVisible = true;
    }

    public static void chatPaused(){
        MyApplication.chatVisible = false;
    }

    public static boolean isPedidosVisible() {
        return pedidosVisible;
    }

    public static void pedidosResumed(){
        MyApplication.pedidosVisible = true;
    }

    public static void pedidosPaused(){
        MyApplication.pedidosVisible = false;
    }

    public static boolean isInicioVisible() {
        return inicioVisible;
    }

    public static void inicioResumed(){
        MyApplication.inicioVisible = true;
    }

    public static void inicioPaused(){
        MyApplication.inicioVisible = false;
    }

    @Override
    public void muestraValidaVersion(boolean update) {
        // The flag is saved before the broadcast so receivers that read session.getUpdate see the
        // new value.
        session.setUpdate(update);
        // the Inicio that is showing asks to update when this start's check finds a newer version
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("version"));
    }

    @Override
    public void muestraUrlQr(String url) {
        // Stored for later reads through SessionManager.getUrlQr.
        session.setUrlQr(url);
    }
}
