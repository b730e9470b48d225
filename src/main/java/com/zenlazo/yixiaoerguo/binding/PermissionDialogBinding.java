/*
 * Gives typed access to the views of the dialog_permission layout. These are a LinearLayout root
 * and twenty-four children: five RelativeLayouts and five ImageViews named for calendar, camera,
 * phone, record-audio and save permissions, a describe LinearLayout and a number of TextViews. It
 * uses plain view binding, with no variables and no rebind cycle. inflate builds the view tree and
 * passes it to bind. bind looks up every child by id and constructs the binding only if all
 * lookups succeed; on the first failure it throws with that id's resource name.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class PermissionDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind only ever sets it to the view it was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field, this is non-null once constructed, because bind returns only after
   * all its lookups succeed and the constructor is private.
   */
  @NonNull
  public final ImageView calendarPermissionIcon;

  @NonNull
  public final TextView calendarText1;

  @NonNull
  public final TextView calendarText2;

  @NonNull
  public final ImageView cameraPermissionIcon;

  @NonNull
  public final TextView cameraText1;

  @NonNull
  public final TextView cameraText2;

  @NonNull
  public final RelativeLayout dialogCalendarPermissionContainer;

  @NonNull
  public final RelativeLayout dialogCameraPermissionContainer;

  @NonNull
  public final LinearLayout dialogPermissionDescribe;

  @NonNull
  public final TextView dialogPermissionDescribeTv;

  @NonNull
  public final RelativeLayout dialogPhonePermissionContainer;

  @NonNull
  public final RelativeLayout dialogRecordAudioPermissionContainer;

  @NonNull
  public final RelativeLayout dialogSavePermissionContainer;

  @NonNull
  public final TextView dialogSavePermissionTv;

  @NonNull
  public final ImageView phonePermissionIcon;

  @NonNull
  public final TextView phoneText1;

  @NonNull
  public final TextView phoneText2;

  @NonNull
  public final ImageView recordAudioPermissionIcon;

  @NonNull
  public final TextView recordAudioText1;

  @NonNull
  public final TextView recordAudioText2;

  @NonNull
  public final ImageView savePermissionIcon;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvGo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calendarPermissionIcon, @NonNull TextView calendarText1,
      @NonNull TextView calendarText2, @NonNull ImageView cameraPermissionIcon,
      @NonNull TextView cameraText1, @NonNull TextView cameraText2,
      @NonNull RelativeLayout dialogCalendarPermissionContainer,
      @NonNull RelativeLayout dialogCameraPermissionContainer,
      @NonNull LinearLayout dialogPermissionDescribe, @NonNull TextView dialogPermissionDescribeTv,
      @NonNull RelativeLayout dialogPhonePermissionContainer,
      @NonNull RelativeLayout dialogRecordAudioPermissionContainer,
      @NonNull RelativeLayout dialogSavePermissionContainer,
      @NonNull TextView dialogSavePermissionTv, @NonNull ImageView phonePermissionIcon,
      @NonNull TextView phoneText1, @NonNull TextView phoneText2,
      @NonNull ImageView recordAudioPermissionIcon, @NonNull TextView recordAudioText1,
      @NonNull TextView recordAudioText2, @NonNull ImageView savePermissionIcon,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView tvGo) {
    // Parameter order must match the argument order in bind's constructor call. Reordering either
    // side would silently swap views of the same type, such as two TextViews.
    this.rootView = rootView;
    this.calendarPermissionIcon = calendarPermissionIcon;
    this.calendarText1 = calendarText1;
    this.calendarText2 = calendarText2;
    this.cameraPermissionIcon = cameraPermissionIcon;
    this.cameraText1 = cameraText1;
    this.cameraText2 = cameraText2;
    this.dialogCalendarPermissionContainer = dialogCalendarPermissionContainer;
    this.dialogCameraPermissionContainer = dialogCameraPermissionContainer;
    this.dialogPermissionDescribe = dialogPermissionDescribe;
    this.dialogPermissionDescribeTv = dialogPermissionDescribeTv;
    this.dialogPhonePermissionContainer = dialogPhonePermissionContainer;
    this.dialogRecordAudioPermissionContainer = dialogRecordAudioPermissionContainer;
    this.dialogSavePermissionContainer = dialogSavePermissionContainer;
    this.dialogSavePermissionTv = dialogSavePermissionTv;
    this.phonePermissionIcon = phonePermissionIcon;
    this.phoneText1 = phoneText1;
    this.phoneText2 = phoneText2;
    this.recordAudioPermissionIcon = recordAudioPermissionIcon;
    this.recordAudioText1 = recordAudioText1;
    this.recordAudioText2 = recordAudioText2;
    this.savePermissionIcon = savePermissionIcon;
    this.text1 = text1;
    this.text2 = text2;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below, so parent, when
    // given, only supplies layout parameters to the new root.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing child still throws even though the tree
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can name
    // the missing view.
    int id;
    // Breaking out of this block is the only failure path, and the return inside it is the only
    // success path.
    missingId: {
      // id is written before each lookup, so at any break it holds exactly the id that returned
      // null. Lookups run in alphabetical order of the field names, and the reported id is the
      // first missing one in that order.
      id = R.id.calendar_permission_icon;
      // findViewById's result is cast to the variable's type. A view with this id but of another
      // type fails with ClassCastException instead of reaching the missing-id path.
      ImageView calendarPermissionIcon = rootView.findViewById(id);
      if (calendarPermissionIcon == null) {
        break missingId;
      }

      id = R.id.calendar_text1;
      TextView calendarText1 = rootView.findViewById(id);
      if (calendarText1 == null) {
        break missingId;
      }

      id = R.id.calendar_text2;
      TextView calendarText2 = rootView.findViewById(id);
      if (calendarText2 == null) {
        break missingId;
      }

      id = R.id.camera_permission_icon;
      ImageView cameraPermissionIcon = rootView.findViewById(id);
      if (cameraPermissionIcon == null) {
        break missingId;
      }

      id = R.id.camera_text1;
      TextView cameraText1 = rootView.findViewById(id);
      if (cameraText1 == null) {
        break missingId;
      }

      id = R.id.camera_text2;
      TextView cameraText2 = rootView.findViewById(id);
      if (cameraText2 == null) {
        break missingId;
      }

      id = R.id.dialog_calendar_permission_container;
      RelativeLayout dialogCalendarPermissionContainer = rootView.findViewById(id);
      if (dialogCalendarPermissionContainer == null) {
        break missingId;
      }

      id = R.id.dialog_camera_permission_container;
      RelativeLayout dialogCameraPermissionContainer = rootView.findViewById(id);
      if (dialogCameraPermissionContainer == null) {
        break missingId;
      }

      id = R.id.dialog_permission_describe;
      LinearLayout dialogPermissionDescribe = rootView.findViewById(id);
      if (dialogPermissionDescribe == null) {
        break missingId;
      }

      id = R.id.dialog_permission_describe_tv;
      TextView dialogPermissionDescribeTv = rootView.findViewById(id);
      if (dialogPermissionDescribeTv == null) {
        break missingId;
      }

      id = R.id.dialog_phone_permission_container;
      RelativeLayout dialogPhonePermissionContainer = rootView.findViewById(id);
      if (dialogPhonePermissionContainer == null) {
        break missingId;
      }

      id = R.id.dialog_record_audio_permission_container;
      RelativeLayout dialogRecordAudioPermissionContainer = rootView.findViewById(id);
      if (dialogRecordAudioPermissionContainer == null) {
        break missingId;
      }

      id = R.id.dialog_save_permission_container;
      RelativeLayout dialogSavePermissionContainer = rootView.findViewById(id);
      if (dialogSavePermissionContainer == null) {
        break missingId;
      }

      id = R.id.dialog_save_permission_tv;
      TextView dialogSavePermissionTv = rootView.findViewById(id);
      if (dialogSavePermissionTv == null) {
        break missingId;
      }

      id = R.id.phone_permission_icon;
      ImageView phonePermissionIcon = rootView.findViewById(id);
      if (phonePermissionIcon == null) {
        break missingId;
      }

      id = R.id.phone_text1;
      TextView phoneText1 = rootView.findViewById(id);
      if (phoneText1 == null) {
        break missingId;
      }

      id = R.id.phone_text2;
      TextView phoneText2 = rootView.findViewById(id);
      if (phoneText2 == null) {
        break missingId;
      }

      id = R.id.record_audio_permission_icon;
      ImageView recordAudioPermissionIcon = rootView.findViewById(id);
      if (recordAudioPermissionIcon == null) {
        break missingId;
      }

      id = R.id.record_audio_text1;
      TextView recordAudioText1 = rootView.findViewById(id);
      if (recordAudioText1 == null) {
        break missingId;
      }

      id = R.id.record_audio_text2;
      TextView recordAudioText2 = rootView.findViewById(id);
      if (recordAudioText2 == null) {
        break missingId;
      }

      id = R.id.save_permission_icon;
      ImageView savePermissionIcon = rootView.findViewById(id);
      if (savePermissionIcon == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      // tv_go is the last required view, so getting past this check means all twenty-four lookups
      // succeeded.
      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new PermissionDialogBinding((LinearLayout) rootView, calendarPermissionIcon,
          calendarText1, calendarText2, cameraPermissionIcon, cameraText1, cameraText2,
          dialogCalendarPermissionContainer, dialogCameraPermissionContainer,
          dialogPermissionDescribe, dialogPermissionDescribeTv, dialogPhonePermissionContainer,
          dialogRecordAudioPermissionContainer, dialogSavePermissionContainer,
          dialogSavePermissionTv, phonePermissionIcon, phoneText1, phoneText2,
          recordAudioPermissionIcon, recordAudioText1, recordAudioText2, savePermissionIcon, text1,
          text2, tvGo);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry. For
    // example, if tv_go is missing, the name ends in id/tv_go.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
