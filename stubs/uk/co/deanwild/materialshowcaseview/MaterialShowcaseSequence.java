/*
 * Stand-in written for this project for the showcase (help overlay) library, which no registry
 * the build can use serves. Shows its steps one after another: each one is dismissed on tap, the
 * listener is told, and the next one appears after the configured delay.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;

import java.util.LinkedList;
import java.util.Queue;

public class MaterialShowcaseSequence {

    public interface OnSequenceItemDismissedListener {
        void onDismiss(MaterialShowcaseView itemView, int position);
    }

    private final Activity activity;
    private final Queue<MaterialShowcaseView> pasos = new LinkedList<>();
    private ShowcaseConfig config;
    private OnSequenceItemDismissedListener onItemDismissedListener;
    private int posicion = 0;

    public MaterialShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView view) {
        pasos.add(view);
        return this;
    }

    public void setOnItemDismissedListener(OnSequenceItemDismissedListener listener) {
        this.onItemDismissedListener = listener;
    }

    public void start() {
        muestraSiguiente();
    }

    private void muestraSiguiente() {
        if (activity.isFinishing()) {
            return;
        }
        MaterialShowcaseView paso = pasos.poll();
        if (paso == null) {
            return;
        }
        if (config != null && config.getDelay() >= 0) {
            paso.setDelay(config.getDelay());
        }
        paso.setOnDismissListener(view -> {
            if (onItemDismissedListener != null) {
                onItemDismissedListener.onDismiss(view, posicion);
            }
            posicion++;
            muestraSiguiente();
        });
        // A step already seen (singleUse) is skipped without notifying the listener
        if (!paso.show(activity)) {
            muestraSiguiente();
        }
    }
}
