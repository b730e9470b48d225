/*
 * Binds the question write-note view: a ConstraintLayout root with two divider views, a content
 * LinearLayout, a title ConstraintLayout and two text views. inflate creates the layout detached,
 * attaches it on request and delegates to bind, which resolves all six children in a fixed order
 * and returns a filled holder or throws with the first missing id's resource name.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class WriteNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever widget sits under gray_line is accepted.
   */
  @NonNull
  public final View grayLine;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Found by the title id from the com.necer R class, not from this app's R.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView writeDes;

  @NonNull
  public final TextView writeHint;

  private WriteNoteBinding(@NonNull ConstraintLayout rootView, @NonNull View grayLine,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull View titleLine, @NonNull TextView writeDes, @NonNull TextView writeHint) {
    this.rootView = rootView;
    this.grayLine = grayLine;
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
    this.titleLine = titleLine;
    this.writeDes = writeDes;
    this.writeHint = writeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent's layout params but leaves attaching to the next step,
    // so the view is added once.
    View root = inflater.inflate(R.layout.view_question_write_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteNoteBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up; after a break it is the first one missing, so if
    // lin_con were absent the message would name lin_con and no later lookups would run.
    missingId: {
      id = R.id.gray_line;
      View grayLine = rootView.findViewById(id);
      if (grayLine == null) {
        break missingId;
      }

      id = R.id.lin_con;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.necer.R.id.title;
      // The found view is assigned as a ConstraintLayout; a different widget type under this id
      // throws ClassCastException here rather than returning null.
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.write_des;
      TextView writeDes = rootView.findViewById(id);
      if (writeDes == null) {
        break missingId;
      }

      id = R.id.write_hint;
      TextView writeHint = rootView.findViewById(id);
      if (writeHint == null) {
        break missingId;
      }

      return new WriteNoteBinding((ConstraintLayout) rootView, grayLine, contentLayout, titleLayout,
          titleLine, writeDes, writeHint);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a known resource,
    // instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
