/*
 * Gives typed access to the three views of the header_note_title layout under its ConstraintLayout
 * root. The inflate overloads build the view tree and hand it to bind. bind looks up gray_line,
 * layout and title_line in that order and builds the binding only after all three are found, so a
 * returned instance never holds a null field.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class HeaderNoteTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View grayLine;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View titleLine;

  private HeaderNoteTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View grayLine,
      @NonNull LinearLayout layout, @NonNull View titleLine) {
    this.rootView = rootView;
    this.grayLine = grayLine;
    this.layout = layout;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNoteTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNoteTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent supplies layout params
    // here, and the view is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_note_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNoteTitleBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // Each lookup stores its id before searching, so the first null leaves id naming that view
    // when the block is left. For example, if gray_line is found but layout is not, the message
    // names the layout id and title_line is never searched.
    missingId: {
      id = R.id.gray_line;
      View grayLine = rootView.findViewById(id);
      if (grayLine == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      return new HeaderNoteTitleBinding((ConstraintLayout) rootView, grayLine, layout, titleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
