/*
 * Holds the views of the activity_set_sex layout, without data binding: a LinearLayout root, a
 * RadioGroup, three RadioButtons and a TextView. inflate creates the view tree and hands it to
 * bind. bind looks up each view by id and builds the binding only when all five exist; otherwise
 * it throws, naming the first missing id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class SetSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbFamale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvHint;

  private SetSexBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbFamale,
      @NonNull RadioButton rbMale, @NonNull RadioButton rbNo, @NonNull RadioGroup rgSex,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.rbFamale = rbFamale;
    this.rbMale = rbMale;
    this.rbNo = rbNo;
    this.rgSex = rgSex;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so parent only supplies layout
    // parameters unless attachToParent is true. Passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetSexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.rb_famale;
      RadioButton rbFamale = rootView.findViewById(id);
      if (rbFamale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = rootView.findViewById(id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = rootView.findViewById(id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, or it throws
      // ClassCastException.
      return new SetSexBinding((LinearLayout) rootView, rbFamale, rbMale, rbNo, rgSex, tvHint);
    }
    // For example, if rb_no is absent the break leaves id at R.id.rb_no, and the message ends in a
    // name of the form package:id/rb_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
