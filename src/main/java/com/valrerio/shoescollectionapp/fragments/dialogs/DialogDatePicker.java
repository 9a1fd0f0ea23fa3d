/*
 * Lets the user choose a month and a year with two number pickers inside an AlertDialog. The
 * caller passes a listener and a start month and year through setDatos before the dialog is shown;
 * -1 for either value starts at today's month and year. Accept reports the choice through the
 * listener, and Cancel closes the dialog.
 */
package com.valrerio.shoescollectionapp.fragments.dialogs;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.DialogDatePickerBinding;

import java.util.Calendar;

public class DialogDatePicker extends DialogFragment{
    public static final String TAG = DialogDatePicker.class.getCanonicalName();

    /**
     * The year picker's range, from 1990 to 2099.
     */
    private static final int MIN_YEAR = 1990;
    private static final int MAX_YEAR = 2099;

    //Componentes
    private DialogDatePickerBinding binding;

    //Objetos
    private DatePickerDialog.OnDateSetListener listener;
    /**
     * mes runs from 1 to 12, as the month picker shows it.
     */
    private int mes, anio;

    public DialogDatePicker(){    }

    public void setDatos(DatePickerDialog.OnDateSetListener listener, int mes, int anio){
        // These fields are not kept in any bundle, so after the dialog is recreated the listener
        // is null and Accept reports nothing.
        this.listener = listener;
        this.mes = mes;
        this.anio = anio;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // The binding is inflated without a parent because the builder becomes its container
        // through setView.
        binding = DialogDatePickerBinding.inflate(inflater);

        binding.pickerMonth.setMinValue(1);
        binding.pickerMonth.setMaxValue(12);
        // The formato_mes resource formats each month number for display.
        binding.pickerMonth.setFormatter(i -> String.format(getContext().getString(R.string.formato_mes), i));

        binding.pickerYear.setMinValue(MIN_YEAR);
        binding.pickerYear.setMaxValue(MAX_YEAR);

        if (mes == -1 || anio == -1) {
            Calendar calendar = Calendar.getInstance();
            binding.pickerYear.setValue(calendar.get(Calendar.YEAR));
            // Calendar months start at 0, so 1 is added, e.g. January is 0 and is shown as 1.
            binding.pickerMonth.setValue(calendar.get(Calendar.MONTH) + 1);
        } else {
            binding.pickerYear.setValue(anio);
            binding.pickerMonth.setValue(mes);
        }

        builder.setView(binding.getRoot())
                .setPositiveButton(R.string.accion_aceptar, (dialog, id) -> {
                    if (listener != null) {
                        // The listener receives a null view, the month as 1 to 12 and the day as
                        // 0.
                        listener.onDateSet(null, binding.pickerYear.getValue(), binding.pickerMonth.getValue(), 0);
                    }
                })
                .setNegativeButton(R.string.accion_cancelar, (dialog, id) -> getDialog().cancel());

        return builder.create();
    }
}
