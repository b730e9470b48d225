/*
 * Inflates one address-list item and exposes its views as typed fields: the name, phone and
 * address texts, the default label, the set-as-default row with its icon and text, the edit and
 * delete texts, and a divider. inflate creates the view tree unattached and passes the root to
 * bind. bind resolves ten ids in turn and throws at the first one missing, naming it; when all are
 * present it wraps the root. The root has to be a ConstraintLayout, since it is both the getRoot
 * value and the container field.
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

public final class ItemAddressManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View because bind does not cast it, so any view type under dividerLine fits.
   */
  @NonNull
  public final View dividerLine;

  /**
   * Not a separate view: bind assigns the root itself here, so container and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView defaultSelectIcon;

  @NonNull
  public final LinearLayout defaultSelectLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView defaultLabel;

  @NonNull
  public final TextView defaultSelectText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  private ItemAddressManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull ConstraintLayout container,
      @NonNull ImageView defaultSelectIcon, @NonNull LinearLayout defaultSelectLayout,
      @NonNull TextView addressText, @NonNull TextView defaultLabel,
      @NonNull TextView defaultSelectText, @NonNull TextView deleteText,
      @NonNull TextView editText, @NonNull TextView nameText, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.container = container;
    this.defaultSelectIcon = defaultSelectIcon;
    this.defaultSelectLayout = defaultSelectLayout;
    this.addressText = addressText;
    this.defaultLabel = defaultLabel;
    this.defaultSelectText = defaultSelectText;
    this.deleteText = deleteText;
    this.editText = editText;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressManageBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.dividerLine;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      // Taken from the root with a cast and no id; a root of another type fails here, after the
      // divider lookup and before the rest.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here each id is resolved below the root; the set-as-default icon, row and text come
      // from ivDefaultSelectAddress, llDefaultSelectAddress and tvDefaultSelectAddress.
      id = R.id.ivDefaultSelectAddress;
      ImageView defaultSelectIcon = (ImageView) rootView.findViewById(id);
      if (defaultSelectIcon == null) {
        break missingId;
      }

      id = R.id.llDefaultSelectAddress;
      LinearLayout defaultSelectLayout = (LinearLayout) rootView.findViewById(id);
      if (defaultSelectLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView addressText = (TextView) rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tvDefaultLabel;
      TextView defaultLabel = (TextView) rootView.findViewById(id);
      if (defaultLabel == null) {
        break missingId;
      }

      id = R.id.tvDefaultSelectAddress;
      TextView defaultSelectText = (TextView) rootView.findViewById(id);
      if (defaultSelectText == null) {
        break missingId;
      }

      id = R.id.tvDeleteAddress;
      TextView deleteText = (TextView) rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tvEditAddress;
      TextView editText = (TextView) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView phoneText = (TextView) rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      return new ItemAddressManageBinding((ConstraintLayout) rootView, dividerLine, container,
          defaultSelectIcon, defaultSelectLayout, addressText, defaultLabel, defaultSelectText,
          deleteText, editText, nameText, phoneText);
    }
    // Only the break path reaches this line, so id is the first one whose lookup returned null;
    // for example, tvAddress when the divider, icon and row were found but the address text was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
