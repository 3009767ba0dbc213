/*
 * Shows a date picker that spans from two years before now to one year after, with the begin date
 * from the shared ResultParam instance preselected. Touches on the root view go to a gesture
 * detector that measures horizontal flings.
 */
package com.melvorix.xbetminiresults.presentation.main.fragments.calendar;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.timessquare.CalendarPickerView;
import com.melvorix.xbetminiresults.R;
import com.melvorix.xbetminiresults.classes.ResultParam;
import com.melvorix.xbetminiresults.presentation.common.BaseFreeFragment;
import com.melvorix.xbetminiresults.presentation.common.Layout;

import java.util.Calendar;
import java.util.Date;

@Layout(id = R.layout.calendar_view)
public class CalendarFragment extends BaseFreeFragment {

    public CalendarPickerView calendar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Both range ends are taken from the current moment, so a view created later moves the
        // whole window forward with it.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        Calendar prevYear = Calendar.getInstance();
        prevYear.add(Calendar.YEAR, -2);

        calendar = (CalendarPickerView) v.findViewById(R.id.calendar_view);
        // ResultParam is a process-wide instance, so the preselected date is whatever value was
        // last stored in begDate.
        Date begDate = ResultParam.getInstance().begDate;

        calendar.init(prevYear.getTime(), nextYear.getTime())
                .withSelectedDate(begDate);

        final GestureDetector gestuere = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown claims the gesture, so the detector keeps getting the
                // move events it needs to report a fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,
                                   float velocityX, float velocityY) {
                // A fling with more than 250 px of vertical travel is not treated as horizontal
                // and is not consumed. Otherwise, more than 120 px of horizontal travel at a
                // horizontal speed above 200 counts as a swipe, left or right by direction. For
                // example, a move from x=400 to x=250 is a 150 px left swipe.
                if (Math.abs(e1.getY() - e2.getY()) > 250) {
                    return false;
                } else if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) { // Swipe Left
                } else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) { // Swipe Right
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }

        });

        // The listener returns the detector's result, so the root view consumes only the touches
        // the detector handles.
        v.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                return gestuere.onTouchEvent(event);
            }
        });
        return v;
    }

    @Override
    public View.OnClickListener getOkIconAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
    }
}
