/*
 * Gives screen code typed, non-null references to the four id'd views of the activity_skew_crop
 * layout. inflate creates the layout and calls bind, which looks up each view by id. bind throws a
 * NullPointerException naming the first id it cannot find, and otherwise wraps the root, cast to
 * ConstraintLayout, together with the found views.
 */
package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaro.ire.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ActivitySkewCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button cropButton;

  @NonNull
  public final CropImageView ivCrop;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only non-null views.
   */
  private ActivitySkewCropBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull Button cropButton, @NonNull CropImageView ivCrop,
      @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cropButton = cropButton;
    this.ivCrop = ivCrop;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkewCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkewCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params, while attachToRoot is false so
    // bind receives the layout root; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_skew_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkewCropBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id set when the view is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cropButton;
      Button cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      // The layout id uses an underscore, iv_crop, while the field uses camel case, ivCrop; error
      // messages show the id form.
      id = R.id.iv_crop;
      CropImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivitySkewCropBinding((ConstraintLayout) rootView, backButton, cropButton,
          ivCrop, progressBar);
    }
    // If the CropImageView were missing, id still holds R.id.iv_crop and the message ends in
    // id/iv_crop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
