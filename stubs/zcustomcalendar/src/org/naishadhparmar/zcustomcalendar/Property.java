// Stand-in for the zcustomcalendar library, which isn't served here: how CustomCalendar draws the days
// of one description (written from the app's calls).
package org.naishadhparmar.zcustomcalendar;

public class Property {
    /** The day's layout, and the text view in it that shows the day's number. */
    public int layoutResource;
    public int dateTextViewResource;
    /** false: the day's number is shown disabled; a tap is still reported. */
    public boolean enable = true;
}
