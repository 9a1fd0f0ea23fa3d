/*
 * RecyclerView decoration that leaves space under every row except the last and paints the given
 * Drawable in that space. getItemOffsets and onDraw use the same rule to pick rows, so the space
 * left and the drawing line up. With a null drawable, no space is left and nothing is drawn.
 */
package com.valrerio.shoescollectionapp.layout;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dibuja el Drawable recibido como separador debajo de cada fila, menos la ultima.
 */
public class DividerItemBusqueda extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerItemBusqueda(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int posicion = parent.getChildAdapterPosition(view);
        // The last row has position state.getItemCount() - 1. A row on its way out has NO_POSITION
        // and gets no space. For example, with 5 items, positions 0 to 3 get a bottom gap the
        // height of the drawable and position 4 gets none.
        if (divider != null && posicion != RecyclerView.NO_POSITION && posicion < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // The divider runs across the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int posicion = parent.getChildAdapterPosition(child);
            // Same skip rule as getItemOffsets, so no divider is painted below a row that got no
            // space.
            if (posicion == RecyclerView.NO_POSITION || posicion >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just past the child's bottom margin, which is where the space left by
            // getItemOffsets begins.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
