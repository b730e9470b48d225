/*
 * View binding for the video_thumb layout: a LinearLayout root with one required TextView,
 * thumbDes. bind looks up the text view and wraps both views, and it throws with the resource name
 * when the text view is absent.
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
import com.zenlazo.yixiaoerguo.R;

/**
 * Holds the views of video_thumb.
 */
public final class VideoThumbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView thumbDes;

  private VideoThumbBinding(@NonNull LinearLayout rootView, @NonNull TextView thumbDes) {
    this.rootView = rootView;
    this.thumbDes = thumbDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoThumbBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so once the labeled block is left it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.thumbDes;
      TextView thumbDes = (TextView) rootView.findViewById(id);
      if (thumbDes == null) {
        break missingId;
      }

      // Reached only when thumbDes was found. The root cast still needs a LinearLayout.
      return new VideoThumbBinding((LinearLayout) rootView, thumbDes);
    }
    // getResourceName turns the id into a name of the form package:id/thumbDes for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
