/*
 * Binds the service calendar screen, whose root is a ScrollView holding a CustomCalendar and two
 * spinners. bind looks up the calendar, the property spinner and the service spinner by id. The
 * fourth field, serviceCalenderSv, is not looked up but is the root view itself. If any looked-up
 * view is absent, bind throws NullPointerException naming that id.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilerio.faciltymgt.R;

import org.naishadhparmar.zcustomcalendar.CustomCalendar;

public final class ActivityServiceCalenderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomCalendar customCalendar;

  @NonNull
  public final AppCompatSpinner propertySpinner;

  /**
   * Always the same object as rootView, since bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ScrollView serviceCalenderSv;

  @NonNull
  public final AppCompatSpinner serviceSpn;

  private ActivityServiceCalenderBinding(@NonNull ScrollView rootView,
      @NonNull CustomCalendar customCalendar, @NonNull AppCompatSpinner propertySpinner,
      @NonNull ScrollView serviceCalenderSv, @NonNull AppCompatSpinner serviceSpn) {
    this.rootView = rootView;
    this.customCalendar = customCalendar;
    this.propertySpinner = propertySpinner;
    this.serviceCalenderSv = serviceCalenderSv;
    this.serviceSpn = serviceSpn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand so bind gets the
    // ScrollView root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCalenderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.custom_calendar;
      CustomCalendar customCalendar = ViewBindings.findChildViewById(rootView, id);
      if (customCalendar == null) {
        break missingId;
      }

      id = R.id.property_spinner;
      AppCompatSpinner propertySpinner = ViewBindings.findChildViewById(rootView, id);
      if (propertySpinner == null) {
        break missingId;
      }

      // The root is used directly instead of a lookup. id still holds R.id.property_spinner at
      // this point, which cannot be misreported because the next step reassigns it before any
      // break.
      ScrollView serviceCalenderSv = (ScrollView) rootView;

      id = R.id.service_spn;
      AppCompatSpinner serviceSpn = ViewBindings.findChildViewById(rootView, id);
      if (serviceSpn == null) {
        break missingId;
      }

      // The root is passed twice, and both uses depend on it being a ScrollView; another root type
      // fails with ClassCastException.
      return new ActivityServiceCalenderBinding((ScrollView) rootView, customCalendar,
          propertySpinner, serviceCalenderSv, serviceSpn);
    }
    // Example: with the calendar and property spinner present but service_spn absent, id equals
    // R.id.service_spn here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
