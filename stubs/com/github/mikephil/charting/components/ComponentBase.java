/* Stand-in for MPAndroidChart's ComponentBase: the enabled setting shared by axes, legend and description, taken without being kept. */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }
}
