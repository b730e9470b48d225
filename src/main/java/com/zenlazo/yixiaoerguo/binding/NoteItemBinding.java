/*
 * Inflates the note list item and gathers twelve child views of its ConstraintLayout root into
 * final fields. They are the icon, the collect and zan layouts with their counts, the title,
 * subtitle and ExpandableTextView body, the user head image and name, and the property layout and
 * image. inflate delegates to bind, which looks each view up by id in field order and throws on
 * the first missing one. A constructed binding therefore always has every field non-null.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_widget.expand.ExpandableTextView;

public final class NoteItemBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, because no public field aliases the root in this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout collectLay;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ExpandableTextView expandableContent;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout userPropertyLay;

  @NonNull
  public final ImageView ivProperty;

  @NonNull
  public final LinearLayout zanLay;

  @NonNull
  public final TextView tvZanCount;

  private NoteItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout collectLay, @NonNull TextView tvCollectCount, @NonNull TextView tvTitle,
      @NonNull TextView tvSubtitle, @NonNull ExpandableTextView expandableContent,
      @NonNull ImageView ivUserHead, @NonNull TextView tvUserName,
      @NonNull LinearLayout userPropertyLay, @NonNull ImageView ivProperty,
      @NonNull LinearLayout zanLay, @NonNull TextView tvZanCount) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.collectLay = collectLay;
    this.tvCollectCount = tvCollectCount;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.expandableContent = expandableContent;
    this.ivUserHead = ivUserHead;
    this.tvUserName = tvUserName;
    this.userPropertyLay = userPropertyLay;
    this.ivProperty = ivProperty;
    this.zanLay = zanLay;
    this.tvZanCount = tvZanCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the explicit addView below does. That makes
    // attachToParent true with a null parent throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The break-out keeps the last assigned id. For example, if only tvZanCount is missing, eleven
    // lookups succeed and the exception names R.id.tvZanCount.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Id spellings are mixed in this layout (collect_lay next to tvCollectCount), so each step
      // must use exactly the id declared in item_note.
      id = R.id.collect_lay;
      LinearLayout collectLay = rootView.findViewById(id);
      if (collectLay == null) {
        break missingId;
      }

      id = R.id.tvCollectCount;
      TextView tvCollectCount = rootView.findViewById(id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.expandable_content;
      ExpandableTextView expandableContent = rootView.findViewById(id);
      if (expandableContent == null) {
        break missingId;
      }

      // The field ivUserHead reads the id user_head_img, so the names differ.
      id = R.id.user_head_img;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      // This id constant comes from com.tortavo.classchatsdk.R, not the app's R; the view in item_note
      // must carry that id for the lookup to succeed.
      id = com.tortavo.classchatsdk.R.id.user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The field userPropertyLay reads user_property_lay, and zanLay below reads zan_lay.
      id = R.id.user_property_lay;
      LinearLayout userPropertyLay = rootView.findViewById(id);
      if (userPropertyLay == null) {
        break missingId;
      }

      id = R.id.iv_property;
      ImageView ivProperty = rootView.findViewById(id);
      if (ivProperty == null) {
        break missingId;
      }

      id = R.id.zan_lay;
      LinearLayout zanLay = rootView.findViewById(id);
      if (zanLay == null) {
        break missingId;
      }

      id = R.id.tvZanCount;
      TextView tvZanCount = rootView.findViewById(id);
      if (tvZanCount == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type shows up as ClassCastException only
      // after every child lookup has passed.
      return new NoteItemBinding((ConstraintLayout) rootView, ivIcon, collectLay, tvCollectCount,
          tvTitle, tvSubtitle, expandableContent, ivUserHead, tvUserName, userPropertyLay,
          ivProperty, zanLay, tvZanCount);
    }
    // Resolves the failing id against the root's resources to give a readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
