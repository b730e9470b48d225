/*
 * Looks up the views of a course rating popup by id and wraps them with the RelativeLayout root,
 * using view binding with no bound data. inflateView and inflateViewWithParent inflate the popup
 * detached, optionally add it to a parent, and then call bindView. bindView checks seven ids in
 * order and stops at the first absent one, throwing with that id's resource name, so a binding is
 * only built when every field is non-null.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

/**
 * popup_course_evaluate.xml
 */
public final class PopupCourseEvaluateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView exitTipView;

  @NonNull
  public final FrameLayout evaluateLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RatingBar rbEvaluate;

  @NonNull
  public final ScrollView scrollView;

  private PopupCourseEvaluateBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button confirmButton, @NonNull EditText contentEdit, @NonNull TextView exitTipView,
      @NonNull FrameLayout evaluateLayout, @NonNull ImageView closeImage,
      @NonNull RatingBar rbEvaluate, @NonNull ScrollView scrollView) {
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.contentEdit = contentEdit;
    this.exitTipView = exitTipView;
    this.evaluateLayout = evaluateLayout;
    this.closeImage = closeImage;
    this.rbEvaluate = rbEvaluate;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupCourseEvaluateBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithParent(inflater, null, false);
  }

  @NonNull
  public static PopupCourseEvaluateBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.popup_course_evaluate, root, false);
    if (attachToRoot) {
      // Throws a NullPointerException when attachToRoot is true and root is null.
      root.addView(view);
    }
    return bindView(view);
  }

  @NonNull
  public static PopupCourseEvaluateBinding bindView(@NonNull View view) {
    // Tracks the id currently being looked up so the exception below can name the view that is
    // missing.
    int id;
    missingId: {
      id = R.id.btn_evaluate;
      Button confirmButton = (Button) view.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.et_evaluate;
      EditText contentEdit = (EditText) view.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.exit_tip;
      TextView exitTipView = (TextView) view.findViewById(id);
      if (exitTipView == null) {
        break missingId;
      }

      id = R.id.fl_evaluate;
      FrameLayout evaluateLayout = (FrameLayout) view.findViewById(id);
      if (evaluateLayout == null) {
        break missingId;
      }

      // This id comes from another module's R class; findViewById compares the integer only, so
      // the lookup succeeds only if the layout uses that same value.
      id = com.bokecc.livemodule.R.id.iv_close;
      ImageView closeImage = (ImageView) view.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rb_evaluate;
      RatingBar rbEvaluate = (RatingBar) view.findViewById(id);
      if (rbEvaluate == null) {
        break missingId;
      }

      id = R.id.scrollViewEvaluatePopup;
      ScrollView scrollView = (ScrollView) view.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the root of popup_course_evaluate to be a RelativeLayout; otherwise
      // ClassCastException is raised before any binding exists.
      return new PopupCourseEvaluateBinding((RelativeLayout) view, confirmButton,
          contentEdit, exitTipView, evaluateLayout, closeImage, rbEvaluate, scrollView);
    }
    // getResourceName turns the id into its package:type/name form, for example a name ending in
    // rb_evaluate when the rating bar is absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
