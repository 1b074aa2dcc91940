package com.edu.eduapp.widget.kdtablayout;

import com.edu.eduapp.widget.kdtablayout.widget.KDTab;
import com.edu.eduapp.widget.kdtablayout.widget.KDTabIndicator;

/**
 * Supplies the tabs and the indicator of a KDTabLayout; both are built again on init().
 */
public abstract class KDTabAdapter {

    public abstract int getTabCount();

    /**
     * Called once per position on every init(), for positions 0 to getTabCount() - 1; a count of 0
     * leaves the strip empty.
     */
    public abstract KDTab createTab(int position);

    /**
     * @return the indicator, or null for none
     */
    public abstract KDTabIndicator createIndicator();
}
