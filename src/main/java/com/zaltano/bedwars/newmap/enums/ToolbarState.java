package com.zaltano.bedwars.newmap.enums;

/** What a screen's toolbar holds: MAIN, the app's name and the help entry. */
public enum ToolbarState {
    /**
     * Any other state, or null, gives the toolbar without the help entry.
     */
    MAIN
}
