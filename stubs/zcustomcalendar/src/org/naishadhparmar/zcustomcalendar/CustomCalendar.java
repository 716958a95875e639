// Stand-in for the zcustomcalendar library, which isn't served here, written from the app's calls: a month
// grid. Each day is drawn with the layout of the Property that its description maps to ("default" for the
// others) and its number in that Property's text view; Previous and Next move a month, asking the listener
// for the new month's descriptions; a tapped day becomes the selected one and is reported.
package org.naishadhparmar.zcustomcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CustomCalendar extends LinearLayout {

    public static final int PREVIOUS = -1;
    public static final int NEXT = 1;

    private final TextView title;
    private final LinearLayout grid;
    private final Map<Integer, OnNavigationButtonClickedListener> navigationListeners = new HashMap<>();
    private Map<Object, Property> mapDescToProp = new HashMap<>();
    private Map<Integer, Object> mapDateToDesc = new HashMap<>();
    private OnDateSelectedListener onDateSelectedListener;
    private Calendar selected = Calendar.getInstance();

    public CustomCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(navigationButton("Previous", PREVIOUS));
        title = cell(new TextView(context));
        title.setGravity(Gravity.CENTER);
        header.addView(title);
        header.addView(navigationButton("Next", NEXT));
        addView(header);
        LinearLayout week = new LinearLayout(context);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int d = Calendar.SUNDAY; d <= Calendar.SATURDAY; d++) {
            TextView name = cell(new TextView(context));
            name.setGravity(Gravity.CENTER);
            name.setText(names[d]);
            week.addView(name);
        }
        addView(week);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        draw();
    }

    public void setMapDescToProp(Map<Object, Property> mapDescToProp) {
        this.mapDescToProp = mapDescToProp;
        draw();
    }

    public void setOnNavigationButtonClickedListener(int whichButton, OnNavigationButtonClickedListener listener) {
        navigationListeners.put(whichButton, listener);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    /** Shows the month of date, date selected, each day with its description (day of month to desc). */
    public void setDate(Calendar date, Map<Integer, Object> mapDateToDesc) {
        selected = (Calendar) date.clone();
        this.mapDateToDesc = mapDateToDesc == null ? new HashMap<>() : mapDateToDesc;
        draw();
    }

    private Button navigationButton(String text, int which) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            Calendar month = (Calendar) selected.clone();
            month.add(Calendar.MONTH, which);
            OnNavigationButtonClickedListener listener = navigationListeners.get(which);
            Map<Integer, Object>[] maps = listener == null ? null : listener.onNavigationButtonClicked(which, month);
            setDate(month, maps == null ? null : maps[0]);
        });
        return button;
    }

    private void draw() {
        title.setText(new SimpleDateFormat("MMMM yyyy").format(selected.getTime()));
        grid.removeAllViews();
        Calendar first = (Calendar) selected.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int blanks = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        for (int i = 0; i < (blanks + days + 6) / 7 * 7; i++) {
            if (i % 7 == 0) grid.addView(week = new LinearLayout(getContext()));
            week.addView(i < blanks || i >= blanks + days ? cell(new View(getContext())) : day(week, i - blanks + 1));
        }
    }

    private View day(LinearLayout week, int day) {
        Object desc = mapDateToDesc.get(day);
        Property property = mapDescToProp.get(desc);
        if (property == null) property = mapDescToProp.get("default");
        TextView number;
        View view;
        if (property == null) {
            view = number = new TextView(getContext());
            number.setGravity(Gravity.CENTER);
        } else {
            view = LayoutInflater.from(getContext()).inflate(property.layoutResource, week, false);
            number = view.findViewById(property.dateTextViewResource);
            number.setEnabled(property.enable);
        }
        number.setText(String.valueOf(day));
        view.setOnClickListener(v -> {
            selected.set(Calendar.DAY_OF_MONTH, day);
            if (onDateSelectedListener != null)
                onDateSelectedListener.onDateSelected(v, (Calendar) selected.clone(), desc);
        });
        return cell(view);
    }

    private <V extends View> V cell(V view) {
        view.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }
}
