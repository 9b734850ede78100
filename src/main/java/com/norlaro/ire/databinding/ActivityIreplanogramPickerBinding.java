package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaro.ire.R;

/**
 * Typed references to the views of activity_ireplanogram_picker. Only bind calls the private
 * constructor, after both lookups have found their view, so neither field is ever null.
 */
public final class ActivityIreplanogramPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView planogramList;

  @NonNull
  public final ContentLoadingProgressBar progressBarView;

  private ActivityIreplanogramPickerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView planogramList, @NonNull ContentLoadingProgressBar progressBarView) {
    this.rootView = rootView;
    this.planogramList = planogramList;
    this.progressBarView = progressBarView;
  }

  /**
   * This is the inflated layout root, not any parent handed to inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIreplanogramPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; addView attaches afterwards. A null parent with
   * attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ActivityIreplanogramPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ireplanogram_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first view it cannot find and names it in the exception. The root must be a
   * FrameLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static ActivityIreplanogramPickerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id set when the view is missing.
    int id;
    missingId: {
      id = R.id.planogramList;
      RecyclerView planogramList = ViewBindings.findChildViewById(rootView, id);
      if (planogramList == null) {
        break missingId;
      }

      id = R.id.progressBarView;
      ContentLoadingProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      return new ActivityIreplanogramPickerBinding((FrameLayout) rootView, planogramList,
          progressBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
