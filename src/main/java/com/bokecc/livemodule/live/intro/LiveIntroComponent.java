/*
 * Inflates the shared cc_intro_layout into itself and has no other behaviour.
 */
package com.bokecc.livemodule.live.intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.bokecc.livemodule.R;

/** The room's introduction page. */
public class LiveIntroComponent extends RelativeLayout {

    public LiveIntroComponent(Context context) {
        super(context);
        // With attachToRoot set to true, the layout's views become children of this component.
        LayoutInflater.from(context).inflate(R.layout.cc_intro_layout, this, true);
    }
}
