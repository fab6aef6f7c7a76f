/* Stand-in for MPAndroidChart's chart Description: only its enabled setting is used. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
