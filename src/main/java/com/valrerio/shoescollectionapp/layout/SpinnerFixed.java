/*
 * AppCompatSpinner whose setSelection calls also tell the OnItemSelectedListener when the position
 * stays the same. A plain Spinner does not report that case. Both overloads compare the position
 * before calling super, because afterwards the selected position already equals the new one.
 */
package com.valrerio.shoescollectionapp.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner que vuelve a llamar a onItemSelected aunque se elija la posicion ya seleccionada.
 */
public class SpinnerFixed extends AppCompatSpinner {

    public SpinnerFixed(Context context) {
        super(context);
    }

    public SpinnerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinnerFixed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean mismaPosicion = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        // A real change of position is reported by the spinner itself, so only the same-position
        // case is sent by hand.
        if (mismaPosicion) {
            notificaSeleccion(position);
        }
    }

    @Override
    public void setSelection(int position) {
        boolean mismaPosicion = position == getSelectedItemPosition();
        super.setSelection(position);
        if (mismaPosicion) {
            notificaSeleccion(position);
        }
    }

    private void notificaSeleccion(int position) {
        OnItemSelectedListener listener = getOnItemSelectedListener();
        // Skips the call when no listener is set or the position is outside the adapter, for
        // example -1 or an index left over after the data shrank.
        if (listener != null && position >= 0 && position < getCount()) {
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
