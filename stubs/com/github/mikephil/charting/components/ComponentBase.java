/* Stand-in for MPAndroidChart's ComponentBase: the enabled flag shared by axes, legend and description. */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
