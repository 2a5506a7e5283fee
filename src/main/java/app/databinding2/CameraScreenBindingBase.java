package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Abstract base of the camera screen's binding (layout activity_camerax_take_photo): the views that CameraXTakePhotoActivity
 * reads, from the arguments CameraScreenBinding passes in constructor order.
 */
public abstract class CameraScreenBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout cameraLayout;

  @NonNull
  public final ImageButton cameraCaptureButton;

  @NonNull
  public final TextView switchCameraButton;

  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final CardInfoBinding resultLayout;

  protected CameraScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton,
      ConstraintLayout cameraLayout,
      ImageButton cameraCaptureButton,
      ConstraintLayout _controlsLayout,
      TextView switchCameraButton,
      PreviewView viewFinder,
      CardInfoBinding resultLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cameraLayout = cameraLayout;
    this.cameraCaptureButton = cameraCaptureButton;
    this.switchCameraButton = switchCameraButton;
    this.viewFinder = viewFinder;
    this.resultLayout = resultLayout;
  }

  @NonNull
  public static CameraScreenBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraScreenBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraScreenBindingBase>inflateInternal(inflater, R.layout.activity_camerax_take_photo, root, attachToRoot, component);
  }

  @NonNull
  public static CameraScreenBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraScreenBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CameraScreenBindingBase>inflateInternal(inflater, R.layout.activity_camerax_take_photo, null, false, component);
  }

  public static CameraScreenBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraScreenBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (CameraScreenBindingBase)bind(component, view, R.layout.activity_camerax_take_photo);
  }
}
