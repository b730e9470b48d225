/*
 * Inflates the room's introduction layout into this view; the component adds no behaviour beyond
 * that layout.
 */
package com.bokecc.livemodule.replay.intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.bokecc.livemodule.R;

/** The room's introduction page. */
public class ReplayIntroComponent extends RelativeLayout {

    public ReplayIntroComponent(Context context) {
        super(context);
        // With this view as root and attach set to true, the layout's views become children of
        // this component.
        LayoutInflater.from(context).inflate(R.layout.cc_intro_layout, this, true);
    }
}
