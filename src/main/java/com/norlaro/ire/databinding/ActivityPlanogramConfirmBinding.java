/*
 * Gives screen code typed, non-null references to the views of the activity_planogram_confirm
 * layout. The inflate methods create the layout and pass its root to bind. bind finds each
 * required view by id in a fixed order and throws a NullPointerException naming the first one that
 * is missing. Otherwise it builds the binding from the root, cast to ConstraintLayout, and the
 * views it found.
 */
package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaro.ire.R;
import com.norlaro.ire.ui.screens.planogramconfirm.ZoomLayout;

public final class ActivityPlanogramConfirmBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed ConstraintLayout because bind casts the root
   * it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final ConstraintLayout buttonsRow;

  @NonNull
  public final LinearLayout buttonsView;

  @NonNull
  public final Button captureAgain;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView downButton;

  @NonNull
  public final ImageView imageView;

  /**
   * The four arrow controls are ImageView fields here, so the layout must declare them as
   * ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button prevButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayoutCompat progressView;

  @NonNull
  public final LinearLayout results;

  @NonNull
  public final FrameLayout resultsView;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView stageMessage;

  @NonNull
  public final ImageView upButton;

  /**
   * Typed with the project's own ZoomLayout class from the planogramconfirm package, so the layout
   * must use that class for the view with this id.
   */
  @NonNull
  public final ZoomLayout zoomConfirm;

  /**
   * Private, so only bind creates instances, after checking each argument for null; the argument
   * order must match the call in bind.
   */
  private ActivityPlanogramConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsContainer, @NonNull ConstraintLayout buttonsRow,
      @NonNull LinearLayout buttonsView, @NonNull Button captureAgain,
      @NonNull Button confirmButton, @NonNull ImageView downButton, @NonNull ImageView imageView,
      @NonNull ImageView leftButton, @NonNull Button nextButton, @NonNull Button prevButton,
      @NonNull ProgressBar progressBar, @NonNull LinearLayoutCompat progressView,
      @NonNull LinearLayout results, @NonNull FrameLayout resultsView,
      @NonNull ImageView rightButton, @NonNull SeekBar seekBar, @NonNull TextView stageMessage,
      @NonNull ImageView upButton, @NonNull ZoomLayout zoomConfirm) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.buttonsRow = buttonsRow;
    this.buttonsView = buttonsView;
    this.captureAgain = captureAgain;
    this.confirmButton = confirmButton;
    this.downButton = downButton;
    this.imageView = imageView;
    this.leftButton = leftButton;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.results = results;
    this.resultsView = resultsView;
    this.rightButton = rightButton;
    this.seekBar = seekBar;
    this.stageMessage = stageMessage;
    this.upButton = upButton;
    this.zoomConfirm = zoomConfirm;
  }

  /**
   * Returns the stored root with its ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityPlanogramConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanogramConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root, while attachToRoot stays
    // false so the returned view is the layout root that bind expects, not the parent.
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_planogram_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout; the first id not found ends the
   * lookups, so at most one missing view is reported.
   */
  @NonNull
  public static ActivityPlanogramConfirmBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id set when the view is missing.
    int id;
    // Every path through the block either returns or breaks, so the code after it runs only when a
    // lookup failed, with id set to that lookup's id.
    missingId: {
      id = R.id.buttonsContainer;
      // Returns null when no view under rootView has this id. The result is cast to the variable's
      // type, so a view of a different class throws ClassCastException here rather than being
      // treated as missing.
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.buttonsRow;
      ConstraintLayout buttonsRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRow == null) {
        break missingId;
      }

      id = R.id.buttonsView;
      LinearLayout buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }

      id = R.id.captureAgain;
      Button captureAgain = ViewBindings.findChildViewById(rootView, id);
      if (captureAgain == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.downButton;
      ImageView downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.leftButton;
      ImageView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.prevButton;
      Button prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressView;
      LinearLayoutCompat progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.results;
      LinearLayout results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.resultsView;
      FrameLayout resultsView = ViewBindings.findChildViewById(rootView, id);
      if (resultsView == null) {
        break missingId;
      }

      id = R.id.rightButton;
      ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.stageMessage;
      TextView stageMessage = ViewBindings.findChildViewById(rootView, id);
      if (stageMessage == null) {
        break missingId;
      }

      id = R.id.upButton;
      ImageView upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      id = R.id.zoomConfirm;
      ZoomLayout zoomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (zoomConfirm == null) {
        break missingId;
      }

      // Runs only when all 19 lookups succeeded; the cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new ActivityPlanogramConfirmBinding((ConstraintLayout) rootView, buttonsContainer,
          buttonsRow, buttonsView, captureAgain, confirmButton, downButton, imageView, leftButton,
          nextButton, prevButton, progressBar, progressView, results, resultsView, rightButton,
          seekBar, stageMessage, upButton, zoomConfirm);
    }
    // Converts the failed id into a resource name of the form package:id/entry; if zoomConfirm
    // were absent, the message would end in id/zoomConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
