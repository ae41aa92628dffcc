/*
 * Fetches map data from TeaRepository and pushes results to a TeaLocationView. onFirstLocation
 * must run first: it loads places, hands the first to the view as its base place, then loads
 * nearby tea points for the same center and zoom. onLocationChanged reloads nearby points for each
 * later camera move, and loadTeaDetail fetches one tea's card.
 */
package com.cytevan.health.tealibrary.home.map;

import android.content.Context;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.cytevan.health.maplibrary.Place;
import com.cytevan.health.maplibrary.TeaPoint;
import com.cytevan.health.tealibrary.data.NearbyLocationModel;
import com.cytevan.health.tealibrary.data.SymptomModel;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;

import java.util.List;

public class TeaLocationLoader {
  private Context context;
  private TeaRepository repository;
  private TeaLocationView listener;

  public TeaLocationLoader(Context context, TeaLocationView view, TeaRepository repository) {
    this.context = context;
    this.repository = repository;
    this.listener = view;
  }

  public void onLocationChanged(LatLng centerCoord, float zoomLevel) {
    // Each camera move sends the center and zoom as one request; there is no debouncing here.
    loadNearby(new NearbyLocationModel(centerCoord.latitude, centerCoord.longitude, zoomLevel));
  }

  private void loadNearby(NearbyLocationModel location) {
    repository.fetchMapPoints(context, location, new TeaCallbacks.PlaceDetailListCallback() {
      @Override
      public void onSuccess(List<TeaPoint> items) {
        // An empty or null list changes nothing, so controls stay hidden until points first
        // arrive.
        if (items != null && !items.isEmpty()) {
          listener.setControlsVisibility(View.VISIBLE);
          listener.showNearby(items);
        }
      }

      @Override
      public void onError(int code, String error) {
        // Errors are reported through onNoResult; an empty list is not.
        listener.onNoResult();
      }
    });
  }

  public void loadTeaDetail(int teaId) {
    repository.fetchTeaMapCard(context, teaId, new TeaCallbacks.NoticeCallback() {
      @Override
      public void onSuccess(SymptomModel teaDetail) {
        listener.showTeaDetail(teaDetail);
      }

      // A failed detail fetch leaves the current card unchanged.
      @Override
      public void onError(int code, String error) {

      }
    });
  }

  public void onFirstLocation(LatLng currentPoint, float zoomLevel) {
    // With no repository or point nothing is fetched, so the screen never gets a base place.
    if (repository == null || currentPoint == null) {
      return;
    }

    repository.fetchPlaces(context, new NearbyLocationModel(currentPoint.latitude,
            currentPoint.longitude, 0.0), new TeaCallbacks.PlaceListCallback() {
      @Override
      public void onSuccess(List<Place> places) {
        if (places != null && !places.isEmpty()) {
          // setLocation must run before onLocationChanged, because the view drops nearby points
          // until it has a base place.
          listener.setLocation(places.get(0));
          onLocationChanged(currentPoint, zoomLevel);
        }
      }

      @Override
      public void onError(int code, String error) {
        listener.onNoResult();
      }
    });
  }
}
