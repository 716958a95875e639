/*
 * Binds the fragment_bottom_sheet layout: a LinearLayout root with a filter button, a ChipGroup,
 * week, month and year chips, start and end date EditTexts and a validation TextView. inflate
 * builds the tree and passes it to bind, which finds all eight views by id in a fixed order and
 * throws for the first one absent. A returned binding therefore has every field set.
 */
package com.brilerio.faciltymgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brilerio.faciltymgt.R;

public final class FragmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btFilterDashboard;

  /**
   * The chips are found from the root, not through this group, so the binding does not check that
   * they are its children.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipMonth;

  @NonNull
  public final Chip chipWeek;

  @NonNull
  public final Chip chipYear;

  @NonNull
  public final EditText etEndDateFilter;

  @NonNull
  public final EditText etStartDateFilter;

  @NonNull
  public final TextView tvValidationBottomSheet;

  private FragmentBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btFilterDashboard, @NonNull ChipGroup chipGroup,
      @NonNull Chip chipMonth, @NonNull Chip chipWeek, @NonNull Chip chipYear,
      @NonNull EditText etEndDateFilter, @NonNull EditText etStartDateFilter,
      @NonNull TextView tvValidationBottomSheet) {
    this.rootView = rootView;
    this.btFilterDashboard = btFilterDashboard;
    this.chipGroup = chipGroup;
    this.chipMonth = chipMonth;
    this.chipWeek = chipWeek;
    this.chipYear = chipYear;
    this.etEndDateFilter = etEndDateFilter;
    this.etStartDateFilter = etStartDateFilter;
    this.tvValidationBottomSheet = tvValidationBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is separate, and true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides the error. If chip_week and et_end_date_filter are both missing, only
    // chip_week is named, because the block is left at the first failure.
    missingId: {
      id = R.id.bt_filter_dashboard;
      AppCompatButton btFilterDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btFilterDashboard == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      // Each search runs over the root's whole subtree, so nesting changes in the layout do not
      // matter as long as the ids stay.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_month;
      Chip chipMonth = ViewBindings.findChildViewById(rootView, id);
      if (chipMonth == null) {
        break missingId;
      }

      id = R.id.chip_week;
      Chip chipWeek = ViewBindings.findChildViewById(rootView, id);
      if (chipWeek == null) {
        break missingId;
      }

      id = R.id.chip_year;
      Chip chipYear = ViewBindings.findChildViewById(rootView, id);
      if (chipYear == null) {
        break missingId;
      }

      id = R.id.et_end_date_filter;
      EditText etEndDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (etEndDateFilter == null) {
        break missingId;
      }

      id = R.id.et_start_date_filter;
      EditText etStartDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (etStartDateFilter == null) {
        break missingId;
      }

      id = R.id.tv_validation_bottom_sheet;
      TextView tvValidationBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvValidationBottomSheet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentBottomSheetBinding((LinearLayout) rootView, btFilterDashboard, chipGroup,
          chipMonth, chipWeek, chipYear, etEndDateFilter, etStartDateFilter, tvValidationBottomSheet);
    }
    // getResourceName converts the saved id into its resource name for the message, and it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
