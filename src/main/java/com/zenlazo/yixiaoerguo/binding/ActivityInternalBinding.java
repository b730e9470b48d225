/*
 * Binds the internal web page layout by treating the root itself as the web container and finding
 * the WebView inside it. This works either right after inflating the layout or on a view tree the
 * caller has already built. The WebView is the only view looked up, so it is the only view whose
 * absence can be reported by name.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ActivityInternalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout webContainer;

  @NonNull
  public final WebView webView;

  private ActivityInternalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout webContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webContainer = webContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and attachToParent alone decides whether it is then added to
    // parent.
    View root = inflater.inflate(R.layout.activity_internal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInternalBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with its id for the error below
    int id;
    missingId: {
      // The container is the root itself, so webContainer and getRoot return the same
      // RelativeLayout, and no lookup can fail for it.
      RelativeLayout webContainer = (RelativeLayout) rootView;

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // This is reached only when the WebView lookup succeeded, and the cast requires the root to
      // be a RelativeLayout.
      return new ActivityInternalBinding((RelativeLayout) rootView, webContainer, webView);
    }
    // This runs only for the WebView id, because it is the one id this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
