/*
 * Contract for locating the home button, the action bar view and an action item by its position.
 */
package com.example.jav.targets;

import android.view.View;
import android.view.ViewParent;

interface Reflector {

    enum ActionBarType {
        STANDARD, APP_COMPAT, ACTIONBAR_SHERLOCK
    }

    View getHomeButton();

    ViewParent getActionBarView();

    void showcaseActionItem(int itemPosition);


}
