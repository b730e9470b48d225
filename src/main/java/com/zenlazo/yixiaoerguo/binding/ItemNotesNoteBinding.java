/*
 * Wraps the item_notes_note layout, rooted in a ConstraintLayout, as a view binding with direct
 * references to sixteen child views found by id. These include an ExpandableTextView for the
 * description and layouts named collect, detail, zan and user property. inflate builds the layout
 * and passes it to bind. bind looks the views up in a fixed order and throws on the first id it
 * cannot find. The binding holds nothing beyond these references, so each instance belongs to one
 * inflated item.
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

/**
 * layout 笔记item
 */
public final class ItemNotesNoteBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields, it is not looked up by id but taken from the
   * view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final TextView collectText;

  /**
   * Typed as TextView, so the view carrying detail_arrow must be a TextView, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView detailArrow;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView detailSeeText;

  @NonNull
  public final TextView drawer;

  /**
   * Found under the extra_txt id. The field name does not match the id, so search the layout for
   * extra_txt when editing this view.
   */
  @NonNull
  public final TextView textExtra;

  /**
   * The project's own ExpandableTextView. bind assigns the expandable_description view to it, so
   * that view must be of this type.
   */
  @NonNull
  public final ExpandableTextView expandableDescription;

  /**
   * Declared as a plain View, so a widget of any type can carry title_line.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final ImageView userHeadImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout userPropertyLayout;

  /**
   * Found under the zan id, while zanIcon and zanLayout use zan_icon and zan_lay.
   */
  @NonNull
  public final TextView zanText;

  @NonNull
  public final ImageView zanIcon;

  @NonNull
  public final LinearLayout zanLayout;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking that
   * it is non-null.
   */
  private ItemNotesNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout collectLayout, @NonNull TextView collectText,
      @NonNull TextView detailArrow, @NonNull ConstraintLayout detailLayout,
      @NonNull TextView detailSeeText, @NonNull TextView drawer, @NonNull TextView textExtra,
      @NonNull ExpandableTextView expandableDescription, @NonNull View titleLine,
      @NonNull ImageView userHeadImage, @NonNull TextView userName,
      @NonNull LinearLayout userPropertyLayout, @NonNull TextView zanText,
      @NonNull ImageView zanIcon, @NonNull LinearLayout zanLayout) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.collectLayout = collectLayout;
    this.collectText = collectText;
    this.detailArrow = detailArrow;
    this.detailLayout = detailLayout;
    this.detailSeeText = detailSeeText;
    this.drawer = drawer;
    this.textExtra = textExtra;
    this.expandableDescription = expandableDescription;
    this.titleLine = titleLine;
    this.userHeadImage = userHeadImage;
    this.userName = userName;
    this.userPropertyLayout = userPropertyLayout;
    this.zanText = zanText;
    this.zanIcon = zanIcon;
    this.zanLayout = zanLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the returned view is the item root.
    // Passing parent lets it supply layout params.
    View root = inflater.inflate(R.layout.item_notes_note, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the sixteen lookups, so at the break it holds the first id
    // whose view was absent. Views after that one are not searched.
    missingId: {
      id = R.id.iv_icon;
      // If a view with this id exists but is not an ImageView, the assignment throws
      // ClassCastException rather than taking the missing-id path.
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.collect_lay;
      LinearLayout collectLayout = rootView.findViewById(id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.collect_txt;
      TextView collectText = rootView.findViewById(id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.detail_arrow;
      TextView detailArrow = rootView.findViewById(id);
      if (detailArrow == null) {
        break missingId;
      }

      id = R.id.detail_lay;
      // A ConstraintLayout of its own under detail_lay, separate from rootView.
      ConstraintLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.detail_see_txt;
      TextView detailSeeText = rootView.findViewById(id);
      if (detailSeeText == null) {
        break missingId;
      }

      id = R.id.drawer;
      TextView drawer = rootView.findViewById(id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.extra_txt;
      TextView textExtra = rootView.findViewById(id);
      if (textExtra == null) {
        break missingId;
      }

      id = R.id.expandable_description;
      ExpandableTextView expandableDescription = rootView.findViewById(id);
      if (expandableDescription == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.user_head_img;
      ImageView userHeadImage = rootView.findViewById(id);
      if (userHeadImage == null) {
        break missingId;
      }

      // This id comes from com.tortavo.classchatsdk.R, not from the app's R. The view in the layout
      // must carry that package's user_name id, or it is reported missing here.
      id = com.tortavo.classchatsdk.R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_property_lay;
      LinearLayout userPropertyLayout = rootView.findViewById(id);
      if (userPropertyLayout == null) {
        break missingId;
      }

      id = R.id.zan;
      TextView zanText = rootView.findViewById(id);
      if (zanText == null) {
        break missingId;
      }

      id = R.id.zan_icon;
      ImageView zanIcon = rootView.findViewById(id);
      if (zanIcon == null) {
        break missingId;
      }

      id = R.id.zan_lay;
      LinearLayout zanLayout = rootView.findViewById(id);
      if (zanLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all sixteen lookups succeed. Any other
      // root type throws ClassCastException at this point.
      return new ItemNotesNoteBinding((ConstraintLayout) rootView, ivIcon, collectLayout,
          collectText, detailArrow, detailLayout, detailSeeText, drawer, textExtra,
          expandableDescription, titleLine, userHeadImage, userName, userPropertyLayout, zanText,
          zanIcon, zanLayout);
    }
    // Reached only through a break, with id set to the first missing view's id. The message
    // carries its full resource name; for example, a missing zan_lay is reported by a name ending
    // in id/zan_lay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
