// Stand-in for the zcustomcalendar library, which isn't served here: a move to another month (written from
// the app's calls).
package org.naishadhparmar.zcustomcalendar;

import java.util.Calendar;
import java.util.Map;

public interface OnNavigationButtonClickedListener {
    /** Answers the new month's descriptions by day of month in element 0 (the rest is not read). */
    Map<Integer, Object>[] onNavigationButtonClicked(int whichButton, Calendar newMonth);
}
