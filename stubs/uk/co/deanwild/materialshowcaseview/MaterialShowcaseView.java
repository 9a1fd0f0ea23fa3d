/*
 * Stand-in written for this project for the showcase (help overlay) library, which no registry
 * the build can use serves. A simple overlay: it dims the window around the target view, shows a
 * title and a text next to it and goes away on the first tap. With singleUse(id) a step is shown
 * only once; the shown ids are kept in SharedPreferences.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Appears and goes at once, without the library's fade animations, and finds the target's
 * rectangle only when the overlay itself is laid out, whereas the library follows the target on
 * every global layout of the window.
 */
public class MaterialShowcaseView extends FrameLayout {

    private static final String PREFS_NAME = "material_showcaseview_prefs";
    private static final String PREFS_PREFIJO = "status_";

    /** Lets the sequence know when a step has been dismissed. */
    interface DismissListener {
        void onDismiss(MaterialShowcaseView view);
    }

    private View target;
    private boolean targetTouchable;
    private long delay;
    private String singleUseId;
    private DismissListener dismissListener;
    private boolean ocultado;

    private final Rect targetRect = new Rect();
    private final Paint maskPaint = new Paint();
    private final Paint bordePaint = new Paint();
    private final LinearLayout textos;
    private final TextView tvTitulo;
    private final TextView tvContenido;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);

        maskPaint.setColor(0xDD335075);
        bordePaint.setColor(0xFFFFFFFF);
        bordePaint.setStyle(Paint.Style.STROKE);
        bordePaint.setStrokeWidth(dp(2));
        bordePaint.setAntiAlias(true);

        textos = new LinearLayout(context);
        textos.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(24);
        textos.setPadding(padding, padding / 2, padding, padding / 2);

        tvTitulo = new TextView(context);
        tvTitulo.setTextColor(0xFFFFFFFF);
        tvTitulo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvTitulo.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitulo.setVisibility(GONE);

        tvContenido = new TextView(context);
        tvContenido.setTextColor(0xFFFFFFFF);
        tvContenido.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvContenido.setVisibility(GONE);

        textos.addView(tvTitulo);
        textos.addView(tvContenido);
        addView(textos, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    void setDelay(long delay) {
        this.delay = delay;
    }

    void setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Adds the overlay to the activity window after the delay.
     *
     * @return false when a singleUse step was already shown, so nothing is shown now
     */
    public boolean show(final Activity activity) {
        if (singleUseId != null) {
            SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            if (prefs.getBoolean(PREFS_PREFIJO + singleUseId, false)) {
                return false;
            }
            prefs.edit().putBoolean(PREFS_PREFIJO + singleUseId, true).apply();
        }
        handler.postDelayed(() -> {
            if (activity.isFinishing() || getParent() != null) {
                return;
            }
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }, Math.max(delay, 0));
        return true;
    }

    public void hide() {
        if (ocultado) {
            return;
        }
        ocultado = true;
        setVisibility(GONE);
        // Removed on the next loop pass: this may run while the parent dispatches a touch
        post(() -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        });
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !ocultado) {
            boolean enTarget = target != null && targetRect.contains((int) ev.getX(), (int) ev.getY());
            hide();
            // A touchable target still gets the tap that closes the step
            return !(targetTouchable && enTarget);
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        actualizaTarget();
        int alto = bottom - top;
        int altoTextos = textos.getMeasuredHeight();
        int margen = dp(16);
        int y;
        if (targetRect.isEmpty()) {
            y = (alto - altoTextos) / 2;
        } else if (targetRect.centerY() < alto / 2) {
            y = Math.min(targetRect.bottom + margen, alto - altoTextos);
        } else {
            y = Math.max(targetRect.top - margen - altoTextos, 0);
        }
        textos.layout(textos.getLeft(), y, textos.getRight(), y + altoTextos);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int ancho = getWidth();
        int alto = getHeight();
        if (targetRect.isEmpty()) {
            canvas.drawRect(0, 0, ancho, alto, maskPaint);
            return;
        }
        // Dims everything around the target rectangle and outlines it
        canvas.drawRect(0, 0, ancho, targetRect.top, maskPaint);
        canvas.drawRect(0, targetRect.bottom, ancho, alto, maskPaint);
        canvas.drawRect(0, targetRect.top, targetRect.left, targetRect.bottom, maskPaint);
        canvas.drawRect(targetRect.right, targetRect.top, ancho, targetRect.bottom, maskPaint);
        canvas.drawRect(targetRect, bordePaint);
    }

    private void actualizaTarget() {
        targetRect.setEmpty();
        if (target == null || !target.isAttachedToWindow()) {
            return;
        }
        int[] posTarget = new int[2];
        int[] posOverlay = new int[2];
        target.getLocationOnScreen(posTarget);
        getLocationOnScreen(posOverlay);
        int x = posTarget[0] - posOverlay[0];
        int y = posTarget[1] - posOverlay[1];
        targetRect.set(x, y, x + target.getWidth(), y + target.getHeight());
    }

    private int dp(int valor) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valor,
                getResources().getDisplayMetrics());
    }

    public static class Builder {

        private final Activity activity;
        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            this.activity = activity;
            this.showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setTitleText(int resId) {
            return setTitleText(activity.getString(resId));
        }

        public Builder setTitleText(CharSequence text) {
            showcaseView.tvTitulo.setText(text);
            showcaseView.tvTitulo.setVisibility(VISIBLE);
            return this;
        }

        public Builder setContentText(int resId) {
            return setContentText(activity.getString(resId));
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.tvContenido.setText(text);
            showcaseView.tvContenido.setVisibility(VISIBLE);
            return this;
        }

        public Builder setTargetTouchable(boolean targetTouchable) {
            showcaseView.targetTouchable = targetTouchable;
            return this;
        }

        public Builder setDelay(int delay) {
            showcaseView.delay = delay;
            return this;
        }

        /** Only the rectangle highlight exists in this stand-in. */
        public Builder withRectangleShape() {
            return this;
        }

        /** Every step closes on tap in this stand-in. */
        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            return this;
        }

        public Builder singleUse(String showcaseId) {
            showcaseView.singleUseId = showcaseId;
            return this;
        }

        public MaterialShowcaseView build() {
            return showcaseView;
        }

        public MaterialShowcaseView show() {
            showcaseView.show(activity);
            return showcaseView;
        }
    }
}
