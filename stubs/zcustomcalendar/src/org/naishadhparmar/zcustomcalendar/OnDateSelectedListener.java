// Stand-in for the zcustomcalendar library, which isn't served here: a tapped day (written from the app's calls).
package org.naishadhparmar.zcustomcalendar;

import android.view.View;

import java.util.Calendar;

public interface OnDateSelectedListener {
    /** desc: the day's description from setDate's map, or null. */
    void onDateSelected(View view, Calendar selectedDate, Object desc);
}
