/*
 * Gives typed, non-null access to the 27 views of the activity_irephoto_capture layout, and it has
 * no data variable. The inflate and bind factories all end in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_irephoto_capture. ActivityIrephotoCaptureBindingImpl then collects
 * the views by id and passes them positionally to the protected constructor. Callers create the
 * binding through a factory and then work with the views directly, since there is no view model to
 * set.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlaro.ire.R;

/**
 * Abstract so that ActivityIrephotoCaptureBindingImpl can map the views; callers see only these
 * fields and the factories.
 */
public abstract class ActivityIrephotoCaptureBinding extends ViewDataBinding {
  /**
   * The fields are final, so each one refers to the same view for the whole life of the binding.
   */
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
   * This is a ContentLoadingProgressBar, not a plain ProgressBar, so its show and hide calls apply
   * the minimum delay and display time of that class.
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
   * viewFinder is a CameraX PreviewView, the surface a camera Preview use case draws into.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Parameters are positional and many share a type; for example, bottomButton, cancelCropButton
   * and captureButton are all Button. The subclass must pass them in exactly this order, because a
   * swap compiles but binds the wrong view.
   */
  protected ActivityIrephotoCaptureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bottomButton, SeekBar brightness, Button cancelCropButton,
      Button captureButton, LinearLayout captureButtonRow, Button confirmButton,
      Button confirmCropButton, Button cropButton, LinearLayout cropButtonsRow,
      RelativeLayout cropView, FrameLayout cropViewPlaceHolder, ImageView flashButton,
      RelativeLayout fourButtons, Button galleryButton, ImageView imageView, Button leftButton,
      RelativeLayout previewLayout, ImageView previousImageView, ContentLoadingProgressBar progressBar,
      Button resetZoom, Button rightButton, Button showAllButton, FrameLayout takePhotoParent,
      LinearLayout takenPhotoRow, RelativeLayout takenPhotoView, Button topButton,
      PreviewView viewFinder) {
    // _localFieldCount is the number of observables the base class tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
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

  @NonNull
  public static ActivityIrephotoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIrephotoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root supplies only layout parameters, and the binding's
    // root is the inflated RelativeLayout.
    return ViewDataBinding.<ActivityIrephotoCaptureBinding>inflateInternal(inflater, R.layout.activity_irephoto_capture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIrephotoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIrephotoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout parameters.
    return ViewDataBinding.<ActivityIrephotoCaptureBinding>inflateInternal(inflater, R.layout.activity_irephoto_capture, null, false, component);
  }

  @NonNull
  public static ActivityIrephotoCaptureBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_irephoto_capture layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIrephotoCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (ActivityIrephotoCaptureBinding)bind(component, view, R.layout.activity_irephoto_capture);
  }
}
