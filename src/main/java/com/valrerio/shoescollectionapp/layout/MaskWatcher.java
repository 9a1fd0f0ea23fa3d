package com.valrerio.shoescollectionapp.layout;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Aplica una mascara al texto mientras se escribe: cada '#' es un caracter del usuario y cualquier
 * otro caracter de la mascara se inserta solo. Con "###-###", "123456" queda "123-456".
 */
public class MaskWatcher implements TextWatcher {

    private final String mask;
    private boolean isRunning = false;
    private boolean isDeleting = false;

    public MaskWatcher(String mask) {
        this.mask = mask;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // A deletion replaces more characters than it adds, e.g. backspace has count 1 and after
        // 0.
        isDeleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Borrando no se insertan separadores, para que el usuario pueda quitarlos
        if (isRunning || isDeleting) {
            return;
        }
        // Set before editing, because append, insert and delete call afterTextChanged on this same
        // watcher again.
        isRunning = true;

        int editableLength = editable.length();
        if (editableLength < mask.length()) {
            // With "###-###", typing "123" gives length 3 and mask[3] is '-', so "-" is appended
            // at once.
            if (mask.charAt(editableLength) != '#') {
                editable.append(mask.charAt(editableLength));
            } else if (editableLength > 0 && mask.charAt(editableLength - 1) != '#'
                    && editable.charAt(editableLength - 1) != mask.charAt(editableLength - 1)) {
                // A digit landed where a separator belongs, so the separator goes in before it:
                // "1234" becomes "123-4".
                editable.insert(editableLength - 1, mask, editableLength - 1, editableLength);
            }
        } else if (editableLength > mask.length()) {
            // Text longer than the mask is cut to the mask's length.
            editable.delete(mask.length(), editableLength);
        }

        isRunning = false;
    }
}
