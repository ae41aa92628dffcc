/*
 * Map screen that finds tea near the user on an AMap view driven by the MapController singleton,
 * with TeaLocationLoader fetching data and calling back through TeaLocationView. The first camera
 * report makes the loader fetch places; the first place becomes currentLocation with id -1 and
 * nearby tea points are then loaded; later camera moves only reload nearby points. Tapping a
 * marker shows a bottom card, built locally for id -1 or fetched from the loader otherwise. The
 * card and zoom controls slide in and out together, and tapping the card opens either the place's
 * web page or the tea's detail page.
 */
package com.cytevan.health.tealibrary.home.map;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.widget.FlowViewGroup;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.base.widget.TagFlowBuilder;
import com.cytevan.health.maplibrary.MapController;
import com.cytevan.health.maplibrary.Place;
import com.cytevan.health.maplibrary.TeaPoint;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.data.SymptomModel;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.webviewlibrary.jsbridge.WebPageRouter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图找茶
 *
 */
@PageTitle(title = "tea_map")
public class TeaLocationActivity extends BaseLinearActivity implements TeaLocationView{

  private MapView mapView;
  private MapController mapManager;
  private TeaLocationLoader presenter;

  private SelectableRoundedImageView teaImage;
  private TextView titleText;
  private TextView typeText;
  private TextView sloganText;
  private TextView houseSloganText;
  private ImageView enlargeImage;
  private ImageView narrowImage;
  private ImageView recoveryImage;
  private FlowViewGroup tagsLayout;
  private LinearLayout bottomLayout;
  /**
   * Starts true to match the controls being hidden in bindViews; it decides whether the slide-in
   * or slide-out animation runs.
   */
  private boolean panelHidden = true;

  private List<String> tagNames = new ArrayList<>();
  /**
   * Null until the first places request succeeds; showNearby ignores results until then, so
   * markers exist only after it is set.
   */
  private Place currentLocation;
  private boolean firstLocate = true;
  /**
   * -1 means the card shows the base place rather than a tea, and onClick routes on it.
   */
  private int selectedTeaId;
  private List<TeaPoint> mapItems;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tea_location_activity);
    addDefaultCustomView();
    getRefreshLayout().setEnableOverScrollBounce(false);
    mToolbarBottomDivider.setVisibility(View.VISIBLE);
    mToolBarTitle.setText(getString(R.string.home_doctor_search_tea));

    mapView = findViewById(R.id.map);
    // MapView needs each lifecycle step forwarded; the matching onResume, onPause,
    // onSaveInstanceState and onDestroy calls are below.
    mapView.onCreate(savedInstanceState);
    mapManager = MapController.getInstance(this);
    presenter = new TeaLocationLoader(this, this, TeaRepository.getInstance());

    // A null item is ignored; item -1 is shown from its own fields, any other id needs the card
    // fetched from the server.
    mapManager.setTeaSelectListener(item -> {
      if (item == null) {
        return;
      }
      selectedTeaId = item.teaId;
      if (selectedTeaId == -1) {
        showTeaFromItem(item);
      } else {
        presenter.loadTeaDetail(selectedTeaId);
      }
    });

    mapManager.setCameraListener((latLng, zoomLevel) -> {
      // Only the first camera report fetches the base place; every later one reloads nearby points
      // for the new center and zoom.
      if (firstLocate) {
        firstLocate = false;
        presenter.onFirstLocation(latLng, zoomLevel);
      } else {
        presenter.onLocationChanged(latLng, zoomLevel);
      }
    });

    mapManager.setClickListener(new MapController.MapClickListener() {
      @Override
      public void onMarkerClick(int teaId) {
        selectedTeaId = teaId;
        if (selectedTeaId == -1) {
          // Marker -1 is the base place, so the card is built from currentLocation, which is set
          // before any marker is drawn.
          showTeaFromItem(toMapItem(currentLocation));
        } else {
          presenter.loadTeaDetail(selectedTeaId);
        }
      }

      @Override
      public void onMapClick() {
        // A map tap slides the panel out only when it is showing, keeping panelHidden in step with
        // the screen.
        if (!panelHidden) {
          animateProperty(R.animator.tea_location_property_out);
          panelHidden = true;
        }
      }
    });

    mapManager.init(mapView);

    // bindViews hides the controls; they appear when the loader first gets nearby points.
    bindViews();
    DeviceUtils.checkNetworkAndToast(this);
  }

  /**
   * The place's coordinates are strings; parseDouble throws on null or non-numeric text.
   */
  private TeaPoint toMapItem(Place place) {
    TeaPoint item = new TeaPoint();
    item.teaId = place.getPlaceId();
    item.latitude = Double.parseDouble(place.getLatitude());
    item.longitude = Double.parseDouble(place.getLongitude());
    item.placeName = place.getPlaceName();
    item.picture = place.getPicture();
    item.url = place.getUrl();
    item.introduction = place.getIntroduction();
    return item;
  }

  /**
   * The empty category and tag list make showTeaDetail hide the type label and tag area; the URL
   * travels in the remark field.
   */
  private void showTeaFromItem(TeaPoint item) {
    SymptomModel model = new SymptomModel();
    model.setId(item.teaId);
    model.setName(item.placeName);
    model.setSlogan(item.introduction);
    model.setCategoryName("");
    model.setTags(new ArrayList<>());
    model.setPicAddr(item.picture);
    model.setRemark(item.url);
    showTeaDetail(model);
  }

  /**
   * The same animator resource is loaded four times because one AnimatorSet drives one target;
   * each runs 200ms, overriding any duration in the resource.
   */
  private void animateProperty(int animator) {
    AnimatorSet bottomSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
            animator);
    bottomSet.setTarget(bottomLayout);
    bottomSet.setDuration(200);
    bottomSet.start();

    AnimatorSet enlargeSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
            animator);
    enlargeSet.setTarget(enlargeImage);
    enlargeSet.setDuration(200);
    enlargeSet.start();

    AnimatorSet recoverySet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
            animator);
    recoverySet.setTarget(recoveryImage);
    recoverySet.setDuration(200);
    recoverySet.start();

    AnimatorSet narrowSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(),
            animator);
    narrowSet.setTarget(narrowImage);
    narrowSet.setDuration(200);
    narrowSet.start();
  }

  private void bindViews() {
    teaImage = findViewById(R.id.tea_image);
    titleText = findViewById(R.id.tea_title_text);
    typeText = findViewById(R.id.tea_type_text);
    sloganText = findViewById(R.id.tea_slogan_text);
    houseSloganText = findViewById(R.id.house_slogan_text);
    enlargeImage = findViewById(R.id.enlarge_image);
    tagsLayout = findViewById(R.id.flexbox_tags);
    bottomLayout = findViewById(R.id.linear_bottom);
    recoveryImage = findViewById(R.id.recovery_image);
    narrowImage = findViewById(R.id.narrow_image);
    LinearLayout detailLayout = findViewById(R.id.tea_detail_linear);

    // The activity itself handles these clicks in onClick.
    enlargeImage.setOnClickListener(this);
    recoveryImage.setOnClickListener(this);
    narrowImage.setOnClickListener(this);
    bottomLayout.setOnClickListener(this);
    detailLayout.setOnClickListener(this);

    setControlsVisibility(View.GONE);
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    if (view.getId() == R.id.enlarge_image) {
      EventTracker.getInstance().onEvent(this, "c_app_sc_maptea_extend_click", "地图找茶放大");
      mapManager.zoomIn();
    } else if (view.getId() == R.id.narrow_image) {
      EventTracker.getInstance().onEvent(this, "c_app_sc_maptea_shrink_click", "地图找茶缩小");
      mapManager.zoomOut();
    } else if (view.getId() == R.id.recovery_image) {
      EventTracker.getInstance().onEvent(this, "c_app_sc_maptea_location_click", "地图找茶自定定位点击量");
      mapManager.refreshLocation();
    } else if (view.getId() == R.id.linear_bottom) {
      // clicks on the bottom panel itself are consumed without action
    } else if (view.getId() == R.id.tea_detail_linear) {
      // Id -1 opens the base place's web page; any other id opens the tea's detail page.
      if (selectedTeaId == -1) {
        EventTracker.getInstance().onEvent(this, "c_app_sc_maptea_teahome_click", " 地图找茶茶馆地址");
        WebPageRouter.getInstance().openUrl(this, currentLocation.getUrl());
      } else {
        EventTracker.getInstance().onEvent(this, "c_app_sc_maptea_teadetail_click", " 地图找茶茶详情点击");
        TeaManager.getInstance().openTeaDetail(this, selectedTeaId, 1);
      }
    }
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, TeaLocationActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mapView.onPause();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    MapController.getInstance(this).stopAndClear();
    mapView.onDestroy();
    mapManager.stopAndClear();
  }

  /**
   * Shows or hides the zoom, locate buttons and bottom panel together.
   */
  @Override
  public void setControlsVisibility(int visibility) {
    enlargeImage.setVisibility(visibility);
    narrowImage.setVisibility(visibility);
    recoveryImage.setVisibility(visibility);
    bottomLayout.setVisibility(visibility);
  }

  @Override
  public void showNearby(List<TeaPoint> items) {
    // Markers are drawn with currentLocation, so results arriving before it is known are dropped.
    if (items != null && currentLocation != null) {
      mapItems = items;
      mapManager.showTeaMarkers(getLayoutInflater(), mapItems, currentLocation);
    }
  }

  @Override
  public void showTeaDetail(SymptomModel teaDetail) {
    // The base place's picture is drawn square; tea pictures are drawn oval.
    if (teaDetail.getId() == -1) {
      teaImage.setOval(false);
    } else {
      teaImage.setOval(true);
    }
    Glide.with(this)
            .asBitmap()
            .load(teaDetail.getPicAddress())
            .apply(TeaManager.getInstance().getOptions(R.mipmap.ic_default_140_140))
            .into(teaImage);
    titleText.setText(teaDetail.getName());
    // The type label is hidden when the category is null or empty, as with cards built by
    // showTeaFromItem.
    if (teaDetail.getCategoryName() == null || teaDetail.getCategoryName().isEmpty()) {
      typeText.setVisibility(View.GONE);
    } else {
      typeText.setVisibility(View.VISIBLE);
    }
    typeText.setText(teaDetail.getCategoryName());
    // The base place's introduction goes to its own slogan view, and the tea slogan view is
    // hidden, or the reverse for a tea.
    if (teaDetail.getId() == -1) {
      houseSloganText.setText(teaDetail.getSlogan());
      sloganText.setVisibility(View.GONE);
      houseSloganText.setVisibility(View.VISIBLE);
    } else {
      sloganText.setText(teaDetail.getSlogan());
      sloganText.setVisibility(View.VISIBLE);
      houseSloganText.setVisibility(View.GONE);
    }
    // Slides the panel in only if it was hidden, so showing a second card does not replay the
    // animation.
    if (panelHidden) {
      animateProperty(R.animator.tea_location_property_in);
      panelHidden = false;
    }
    if (teaDetail.getTags() == null || teaDetail.getTags().size() == 0) {
      tagsLayout.setVisibility(View.GONE);
    } else {
      tagsLayout.setVisibility(View.VISIBLE);
      // tagNames is reused, so it is cleared, and the old tag views removed, before the builder
      // fills the layout again.
      tagNames.clear();
      for (SymptomModel.SymptomTag tag : teaDetail.getTags()) {
        tagNames.add(tag.getName());
      }
      tagsLayout.removeAllViews();
      new TagFlowBuilder(tagsLayout, R.layout.tea_card_tags_items, tagNames);
    }
  }

  @Override
  public void setLocation(Place place) {
    // The place object is changed in place to carry id -1, the id that marker clicks and onClick
    // treat as the base place.
    currentLocation = place;
    // id -1 marks the tea house itself rather than a tea
    currentLocation.setPlaceId(-1);
  }

  @Override
  public void onNoResult() {

  }
}
