/*
 * Gives screen code typed, non-null references to the views of the activity_photo_capture layout,
 * so it never has to look up ids itself. Both inflate methods create the layout and hand its root
 * to bind. bind looks up each required view by id, stops at the first one that is absent and
 * reports it, and otherwise builds the binding from the cast root and the views it found. Every
 * field is final and set only in the private constructor, so a binding never changes after bind
 * returns it.
 */
package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlaro.ire.R;

/**
 * Implements ViewBinding so code that works with any binding can get the root view through
 * getRoot.
 */
public final class ActivityPhotoCaptureBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed RelativeLayout because bind casts the root it
   * is given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final SeekBar brightness;

  @NonNull
  public final Button cancelCropButton;

  @NonNull
  public final Button captureButton;

  @NonNull
  public final LinearLayout captureButtonRow;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button confirmCropButton;

  @NonNull
  public final Button cropButton;

  @NonNull
  public final LinearLayout cropButtonsRow;

  @NonNull
  public final RelativeLayout cropView;

  @NonNull
  public final FrameLayout cropViewPlaceHolder;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final RelativeLayout fourButtons;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final ImageView previousImageView;

  /**
   * A ContentLoadingProgressBar from androidx.core, which waits a short delay before it appears
   * and then stays visible for a minimum time.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final Button resetZoom;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final Button showAllButton;

  @NonNull
  public final FrameLayout takePhotoParent;

  @NonNull
  public final LinearLayout takenPhotoRow;

  @NonNull
  public final RelativeLayout takenPhotoView;

  @NonNull
  public final Button topButton;

  /**
   * A PreviewView from the CameraX view library, the view a camera preview is drawn into.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the argument order here must match the call in bind exactly.
   */
  private ActivityPhotoCaptureBinding(@NonNull RelativeLayout rootView, @NonNull Button bottomButton,
      @NonNull SeekBar brightness, @NonNull Button cancelCropButton, @NonNull Button captureButton,
      @NonNull LinearLayout captureButtonRow, @NonNull Button confirmButton,
      @NonNull Button confirmCropButton, @NonNull Button cropButton,
      @NonNull LinearLayout cropButtonsRow, @NonNull RelativeLayout cropView,
      @NonNull FrameLayout cropViewPlaceHolder, @NonNull ImageView flashButton,
      @NonNull RelativeLayout fourButtons, @NonNull Button galleryButton,
      @NonNull ImageView imageView, @NonNull Button leftButton,
      @NonNull RelativeLayout previewLayout, @NonNull ImageView previousImageView,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull Button resetZoom,
      @NonNull Button rightButton, @NonNull Button showAllButton,
      @NonNull FrameLayout takePhotoParent, @NonNull LinearLayout takenPhotoRow,
      @NonNull RelativeLayout takenPhotoView, @NonNull Button topButton,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.brightness = brightness;
    this.cancelCropButton = cancelCropButton;
    this.captureButton = captureButton;
    this.captureButtonRow = captureButtonRow;
    this.confirmButton = confirmButton;
    this.confirmCropButton = confirmCropButton;
    this.cropButton = cropButton;
    this.cropButtonsRow = cropButtonsRow;
    this.cropView = cropView;
    this.cropViewPlaceHolder = cropViewPlaceHolder;
    this.flashButton = flashButton;
    this.fourButtons = fourButtons;
    this.galleryButton = galleryButton;
    this.imageView = imageView;
    this.leftButton = leftButton;
    this.previewLayout = previewLayout;
    this.previousImageView = previousImageView;
    this.progressBar = progressBar;
    this.resetZoom = resetZoom;
    this.rightButton = rightButton;
    this.showAllButton = showAllButton;
    this.takePhotoParent = takePhotoParent;
    this.takenPhotoRow = takenPhotoRow;
    this.takenPhotoView = takenPhotoView;
    this.topButton = topButton;
    this.viewFinder = viewFinder;
  }

  /**
   * Returns the stored root with its narrowed RelativeLayout type, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent to supply layout params for the
   * root, and nothing is attached.
   */
  @NonNull
  public static ActivityPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is always false so the call returns the layout's own root rather than the parent, which is
    // what bind needs; attaching is then done by hand below. If attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_photo_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the RelativeLayout root of this layout. Lookups run in a fixed order
   * and the first absent id ends the search, so only that one is reported even if several views
   * are missing.
   */
  @NonNull
  public static ActivityPhotoCaptureBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id set when the view is missing.
    int id;
    // The block ends with a return, so the code after it runs only when some lookup has used
    // break, with id still holding the id that failed.
    missingId: {
      id = R.id.bottomButton;
      // findChildViewById looks for the id among the views under rootView and returns null if it
      // finds none. Its result is cast to the variable's type, so a view of another class with
      // this id throws ClassCastException here instead of giving null.
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.brightness;
      SeekBar brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.cancelCropButton;
      Button cancelCropButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelCropButton == null) {
        break missingId;
      }

      id = R.id.captureButton;
      Button captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.captureButtonRow;
      LinearLayout captureButtonRow = ViewBindings.findChildViewById(rootView, id);
      if (captureButtonRow == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmCropButton;
      Button confirmCropButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmCropButton == null) {
        break missingId;
      }

      id = R.id.cropButton;
      Button cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.cropButtonsRow;
      LinearLayout cropButtonsRow = ViewBindings.findChildViewById(rootView, id);
      if (cropButtonsRow == null) {
        break missingId;
      }

      id = R.id.cropView;
      RelativeLayout cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.cropViewPlaceHolder;
      FrameLayout cropViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (cropViewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.flashButton;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.fourButtons;
      RelativeLayout fourButtons = ViewBindings.findChildViewById(rootView, id);
      if (fourButtons == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      Button galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.leftButton;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      RelativeLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.previousImageView;
      ImageView previousImageView = ViewBindings.findChildViewById(rootView, id);
      if (previousImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resetZoom;
      Button resetZoom = ViewBindings.findChildViewById(rootView, id);
      if (resetZoom == null) {
        break missingId;
      }

      id = R.id.rightButton;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.showAllButton;
      Button showAllButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      id = R.id.takePhotoParent;
      FrameLayout takePhotoParent = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoParent == null) {
        break missingId;
      }

      id = R.id.takenPhotoRow;
      LinearLayout takenPhotoRow = ViewBindings.findChildViewById(rootView, id);
      if (takenPhotoRow == null) {
        break missingId;
      }

      id = R.id.takenPhotoView;
      RelativeLayout takenPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (takenPhotoView == null) {
        break missingId;
      }

      id = R.id.topButton;
      Button topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a RelativeLayout, for example when a child of the layout is passed instead of its
      // root.
      return new ActivityPhotoCaptureBinding((RelativeLayout) rootView, bottomButton, brightness,
          cancelCropButton, captureButton, captureButtonRow, confirmButton, confirmCropButton,
          cropButton, cropButtonsRow, cropView, cropViewPlaceHolder, flashButton, fourButtons,
          galleryButton, imageView, leftButton, previewLayout, previousImageView, progressBar,
          resetZoom, rightButton, showAllButton, takePhotoParent, takenPhotoRow, takenPhotoView,
          topButton, viewFinder);
    }
    // Turns the numeric id left by the failed lookup into its resource name of the form
    // package:id/entry; if viewFinder were the missing view, id still holds R.id.viewFinder and
    // the name ends in id/viewFinder, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding that holds a null, so callers never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
