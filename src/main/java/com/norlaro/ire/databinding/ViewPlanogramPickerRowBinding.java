package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaro.ire.R;

/**
 * Typed references to the views of view_planogram_picker_row, one row of the planogram picker.
 * The root is the clickable row itself.
 */
public final class ViewPlanogramPickerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView planogramName;

  private ViewPlanogramPickerRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView planogramName) {
    this.rootView = rootView;
    this.planogramName = planogramName;
  }

  /**
   * This is the inflated layout root, not any parent handed to inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanogramPickerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; addView attaches afterwards. A null parent with
   * attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ViewPlanogramPickerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_planogram_picker_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming planogramName when the row has no such view. The root
   * must be a LinearLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static ViewPlanogramPickerRowBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id set when the view is missing.
    int id;
    missingId: {
      id = R.id.planogramName;
      TextView planogramName = ViewBindings.findChildViewById(rootView, id);
      if (planogramName == null) {
        break missingId;
      }

      return new ViewPlanogramPickerRowBinding((LinearLayout) rootView, planogramName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
