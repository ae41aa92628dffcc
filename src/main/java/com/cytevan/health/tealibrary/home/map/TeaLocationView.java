/*
 * Callbacks through which TeaLocationLoader pushes results to the map screen: control visibility,
 * nearby markers, one tea card, the base place, and failures.
 */
package com.cytevan.health.tealibrary.home.map;

import com.cytevan.health.maplibrary.Place;
import com.cytevan.health.maplibrary.TeaPoint;
import com.cytevan.health.tealibrary.data.SymptomModel;

import java.util.List;

public interface TeaLocationView {
  void setControlsVisibility(int visibility);

  void showNearby(List<TeaPoint> teas);

  void showTeaDetail(SymptomModel teaDetail);

  void setLocation(Place place);

  void onNoResult();
}
