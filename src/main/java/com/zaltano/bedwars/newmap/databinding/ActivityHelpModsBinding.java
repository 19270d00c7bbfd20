/*
 * View binding for the text-screen layout: inflate builds the tree with no parent, and bind casts
 * its root to LinearLayout and looks up the toolbar, text and button by id, each null if the
 * layout lacks it.
 */
package com.zaltano.bedwars.newmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zaltano.bedwars.newmap.R;

/** View binding of activity_help_mods; the text screens share it. */
public final class ActivityHelpModsBinding {

    private final LinearLayout rootView;

    public final Toolbar tbTitle;

    public final TextView text;

    public final Button btn;

    private ActivityHelpModsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tbTitle = rootView.findViewById(R.id.tbTitle);
        text = rootView.findViewById(R.id.text);
        btn = rootView.findViewById(R.id.btn);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityHelpModsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so setContentView later sizes the root to fill the window.
        return bind(inflater.inflate(R.layout.activity_help_mods, null, false));
    }

    public static ActivityHelpModsBinding bind(View rootView) {
        return new ActivityHelpModsBinding((LinearLayout) rootView);
    }
}
