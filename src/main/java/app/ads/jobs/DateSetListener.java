/*
 * Forwards a date chosen in a picker dialog to a static handler on the required-information
 * activity, along with that activity and its text field.
 */
package app.ads.jobs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.draratix.android.sdk.activity.DraraTixRequiredInformationActivity;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final DraraTixRequiredInformationActivity activity;

    public final EditText editText;


    public DateSetListener(DraraTixRequiredInformationActivity draraTixRequiredInformationActivity, EditText editText) {
        this.activity = draraTixRequiredInformationActivity;
        this.editText = editText;
    }

    @Override 
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The month comes from the date picker and is zero-based, so January arrives as 0.
        DraraTixRequiredInformationActivity.a(this.activity, this.editText, datePicker, year, month, dayOfMonth);
    }
}
