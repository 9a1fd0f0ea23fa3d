/*
 * Draws a badge: a filled circle in R.color.rojo_real with a bold, white, centred count on it.
 * setCount decides whether anything is drawn and asks for a redraw. draw sizes and places the
 * circle from the current bounds, so the host has to give the drawable bounds, usually those of
 * the icon it overlays. Alpha and colour filters are applied to both paints together, and the
 * drawable reports itself as translucent.
 */
package com.valrerio.shoescollectionapp.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valrerio.shoescollectionapp.R;

/**
 * Insignia: un circulo con un numero, dibujado en la esquina superior derecha de sus limites. Con
 * una cuenta vacia no dibuja nada.
 */
public class BadgeDrawable extends Drawable {

    private final Paint badgePaint;
    private final Paint textPaint;
    /**
     * Reused by every draw to measure the text, so drawing allocates no new Rect.
     */
    private final Rect txtRect = new Rect();
    private String count = "";
    /**
     * Kept in step with count by setCount. It starts false, so a new badge draws nothing until it
     * gets a non-empty count.
     */
    private boolean willDraw;

    public BadgeDrawable(Context context) {
        // 8 scaled pixels. Multiplying by scaledDensity follows the user's font size, for example
        // 8 × 2.0 = 16 px on a 2x screen at the default font scale.
        float textSize = 8 * context.getResources().getDisplayMetrics().scaledDensity;

        badgePaint = new Paint();
        badgePaint.setColor(ContextCompat.getColor(context, R.color.rojo_real));
        badgePaint.setAntiAlias(true);
        badgePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        // Opaque white as an ARGB int.
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (!willDraw) {
            return;
        }
        // With 48×48 bounds at (0,0): radius = 48 / 4 = 12 and the centre is (36, 12), so the
        // circle covers x 24..48 and y 0..24 and touches the top and right edges.
        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // El circulo mide la mitad del icono y va en su esquina superior derecha
        float radius = Math.max(width, height) / 4;
        float centerX = bounds.left + width - radius;
        float centerY = bounds.top + radius;
        canvas.drawCircle(centerX, centerY, radius, badgePaint);

        // Align.CENTER centres the text horizontally on centerX. For the vertical position, the
        // baseline goes half the measured glyph height below the centre, so the digits sit around
        // centerY. Measuring the actual string lets both "1" and "9+" centre on their own height.
        textPaint.getTextBounds(count, 0, count.length(), txtRect);
        float textHeight = txtRect.bottom - txtRect.top;
        float textY = centerY + (textHeight / 2f);
        canvas.drawText(count, centerX, textY, textPaint);
    }

    public void setCount(String count) {
        // A null count counts as empty, which hides the badge instead of failing later in draw.
        this.count = count == null ? "" : count;
        willDraw = !this.count.isEmpty();
        // Asks the host view to repaint, so the new count shows without waiting for another layout
        // pass.
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        badgePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        badgePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the circle covers only part of the bounds and setAlpha
        // can make it see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
