/*
 * View binding for the loading layout, exposing only its root, which bind casts to LinearLayout,
 * so any other root type throws ClassCastException.
 */
package com.zaltano.bedwars.newmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zaltano.bedwars.newmap.R;

/** View binding of activity_load. */
public final class ActivityLoadBinding {

    private final LinearLayout rootView;

    private ActivityLoadBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoadBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not applied; setContentView sizes
        // it instead.
        return bind(inflater.inflate(R.layout.activity_load, null, false));
    }

    public static ActivityLoadBinding bind(View rootView) {
        return new ActivityLoadBinding((LinearLayout) rootView);
    }
}
