// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by Maven Central:
// only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * The legend below the chart: a color square and the label of each labelled data set.
 */
public class Legend extends ComponentBase {
}
