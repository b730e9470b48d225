/*
 * Binds the dialog_bt_drawer layout, holding eight text views and four linear layouts beneath a
 * LinearLayout root. R is imported from a package other than the app's own, so close_btn resolves
 * through that class while the layout is named through the app's R in full. The remaining ids are
 * raw numbers. inflate builds the layout and hands the root to bind, which checks each required
 * view in order and throws, naming the first id it cannot find.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortavo.classchatsdk.R;

public final class DialogBtDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final TextView sixthTextView;

  private DialogBtDrawerBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull TextView titleText, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdTextView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
      @NonNull LinearLayout thirdLayout, @NonNull LinearLayout fourthLayout,
      @NonNull TextView sixthTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdTextView = thirdTextView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.sixthTextView = sixthTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBtDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBtDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout constant is written with the app's full package because the short name R here
    // refers to the imported class from the other package.
    View root = inflater.inflate(com.zenlazo.yixiaoerguo.R.layout.dialog_bt_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBtDrawerBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with its id for the error below
    int id;
    missingId: {
      // close_btn comes from the imported R, not the app's own R.
      id = R.id.close_btn;
      TextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // These ids are raw numbers, so each lookup succeeds only while a view in the layout carries
      // exactly that value.
      id = 2131296893;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296970;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297039;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131297702;
      TextView thirdTextView = rootView.findViewById(id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131298090;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      // secondLayout is the root view itself rather than a looked-up child, so it always exists
      // and is the same object getRoot returns. id is not changed here, so the next failure still
      // names its own lookup.
      LinearLayout secondLayout = (LinearLayout) rootView;

      id = 2131298327;
      TextView fourthTextView = rootView.findViewById(id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131298737;
      TextView fifthTextView = rootView.findViewById(id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131298762;
      LinearLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131300265;
      LinearLayout fourthLayout = rootView.findViewById(id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = 2131300457;
      TextView sixthTextView = rootView.findViewById(id);
      if (sixthTextView == null) {
        break missingId;
      }

      // All eleven lookups passed at this point, and the root is cast to LinearLayout for both
      // rootView and secondLayout.
      return new DialogBtDrawerBinding((LinearLayout) rootView, closeButton, titleText, firstText, secondText, thirdTextView, firstLayout, secondLayout, fourthTextView, fifthTextView, thirdLayout, fourthLayout, sixthTextView);
    }
    // An unknown raw number makes getResourceName throw Resources.NotFoundException before the
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
