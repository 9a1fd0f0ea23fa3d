package com.valrerio.shoescollectionapp.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.bumptech.glide.Glide;

//Servicio para eliminar cache sobrante de Glide
public class MemoriaJob extends JobService {

    /**
     * Kept so onStopJob can interrupt the cache-clearing thread.
     */
    private Thread tarea;

    @Override
    public boolean onStartJob(JobParameters params) {
        //para eliminar el cache
        Runnable runnable = () -> {
            // clearDiskCache must not run on the main thread, so it runs on its own thread.
            Glide.get(getApplicationContext()).clearDiskCache();
            jobFinished(params, false);

        };

        tarea = new Thread(runnable);
        tarea.start();
        // Returning true tells the system the work goes on in the background until jobFinished is
        // called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {//cuando se termina el job
        if (tarea != null) {
            tarea.interrupt();
        }
        // Returning true asks the system to reschedule the job after it is stopped.
        return true;
    }
}
