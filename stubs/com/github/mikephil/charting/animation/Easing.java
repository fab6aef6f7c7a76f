/* Stand-in for MPAndroidChart's Easing: names an animation curve (kept only; nothing is animated). */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear
    }
}
