package com.tortavo.classcommonlib.ui.loader;

import android.content.Context;

import com.wang.avi.AVLoadingIndicatorView;
import com.wang.avi.Indicator;

/**
 * Creates loading views whose indicator is chosen by class name. Each view gets its own Indicator
 * instance, since an Indicator is a Drawable that can only be attached to one view at a time.
 */
final class LoaderCreator {

    static AVLoadingIndicatorView create(String type, Context context) {

        AVLoadingIndicatorView avLoadingIndicatorView = new AVLoadingIndicatorView(context);
        // An empty or unresolvable type leaves the view's default indicator in place.
        final Indicator indicator = getIndicator(type);
        if (indicator != null) {
            avLoadingIndicatorView.setIndicator(indicator);
        }
        return avLoadingIndicatorView;
    }

    private static Indicator getIndicator(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        final StringBuilder drawableClassName = new StringBuilder();
        // A bare name such as "Foo" becomes "com.wang.avi.indicators.Foo". A name containing a dot
        // is used as a fully qualified class name.
        if (!name.contains(".")) {
            final String defaultPackageName = AVLoadingIndicatorView.class.getPackage().getName();
            drawableClassName.append(defaultPackageName)
                    .append(".indicators")
                    .append(".");
        }
        drawableClassName.append(name);
        try {
            final Class<?> drawableClass = Class.forName(drawableClassName.toString());
            return (Indicator) drawableClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
