/*
 * Holds typed references to the views of the game map screen layout, plus four bindable values (a
 * user and three booster infos) that the layout's expressions can read. Instances come from the
 * static inflate and bind methods, which hand R.layout.activity_game_map to the data binding
 * runtime. That runtime builds the concrete subclass, which passes each located view to the
 * constructor. The getters return the protected fields as they are, while the setters are
 * abstract, so the concrete subclass decides how a new value is stored and when the views are
 * refreshed. Three of the fields are bindings of included layouts rather than plain views.
 */
package com.velvera.cityrush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.R;
import com.velvera.cityrush.model.BoosterInfo;
import com.velvera.cityrush.model.User;
import com.otaliastudios.zoom.ZoomLayout;

public abstract class ActivityGameMapBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnEarnedCoins;

  @NonNull
  public final ImageView btnGift;

  @NonNull
  public final LinearLayout btnIncome;

  @NonNull
  public final ImageView btnInviteFriends;

  @NonNull
  public final LinearLayout btnOffers;

  @NonNull
  public final RelativeLayout btnProfile;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final LinearLayout btnSpeed;

  @NonNull
  public final ImageView introCityConnect;

  @NonNull
  public final ImageView introLock;

  @NonNull
  public final ImageView introUnlock;

  @NonNull
  public final ImageView introUpgradeCity;

  @NonNull
  public final ImageView ivAppBackground;

  @NonNull
  public final ImageView ivProfile;

  /**
   * A binding of an included layout, so the banner's own views are reached through this object
   * rather than being listed as fields here.
   */
  @NonNull
  public final LayoutAdsContainerBinding layoutBanner;

  @NonNull
  public final LinearLayout layoutBooster;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ItemConnectionCostDialogBinding layoutCostDialog;

  /**
   * An included loading layout that reuses the splash screen's binding type, so its views and
   * variables belong to that binding.
   */
  @NonNull
  public final ActivitySplashBinding layoutLoading;

  @NonNull
  public final RelativeLayout layoutOthers;

  @NonNull
  public final ConstraintLayout layoutTutorial;

  @NonNull
  public final ZoomLayout layoutZoom;

  @NonNull
  public final ProgressBar progressBarBooster;

  /**
   * getUser returns this field unchanged, so it is null whenever no user has been stored.
   */
  @Bindable
  protected User mUser;

  /**
   * Each booster slot is a separate variable with its own setter and getter, so setting one slot
   * leaves the other two unchanged.
   */
  @Bindable
  protected BoosterInfo mBooster1;

  @Bindable
  protected BoosterInfo mBooster2;

  @Bindable
  protected BoosterInfo mBooster3;

  /**
   * The concrete subclass passes in views it has already located, in this parameter order;
   * _localFieldCount is the number of observable fields it tracks, and the base class receives it
   * unchanged.
   */
  public ActivityGameMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnEarnedCoins, ImageView btnGift, LinearLayout btnIncome,
      ImageView btnInviteFriends, LinearLayout btnOffers, RelativeLayout btnProfile,
      ImageView btnSettings, LinearLayout btnSpeed, ImageView introCityConnect,
      ImageView introLock, ImageView introUnlock, ImageView introUpgradeCity,
      ImageView ivAppBackground, ImageView ivProfile, LayoutAdsContainerBinding layoutBanner,
      LinearLayout layoutBooster, ConstraintLayout layoutContainer,
      ItemConnectionCostDialogBinding layoutCostDialog, ActivitySplashBinding layoutLoading,
      RelativeLayout layoutOthers, ConstraintLayout layoutTutorial, ZoomLayout layoutZoom,
      ProgressBar progressBarBooster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEarnedCoins = btnEarnedCoins;
    this.btnGift = btnGift;
    this.btnIncome = btnIncome;
    this.btnInviteFriends = btnInviteFriends;
    this.btnOffers = btnOffers;
    this.btnProfile = btnProfile;
    this.btnSettings = btnSettings;
    this.btnSpeed = btnSpeed;
    this.introCityConnect = introCityConnect;
    this.introLock = introLock;
    this.introUnlock = introUnlock;
    this.introUpgradeCity = introUpgradeCity;
    this.ivAppBackground = ivAppBackground;
    this.ivProfile = ivProfile;
    this.layoutBanner = layoutBanner;
    this.layoutBooster = layoutBooster;
    this.layoutContainer = layoutContainer;
    this.layoutCostDialog = layoutCostDialog;
    this.layoutLoading = layoutLoading;
    this.layoutOthers = layoutOthers;
    this.layoutTutorial = layoutTutorial;
    this.layoutZoom = layoutZoom;
    this.progressBarBooster = progressBarBooster;
  }

  /**
   * Abstract, so storing the user and scheduling the refresh is left to the concrete subclass;
   * getUser only reads mUser.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setBooster1(@Nullable BoosterInfo booster1);

  @Nullable
  public BoosterInfo getBooster1() {
    return mBooster1;
  }

  public abstract void setBooster2(@Nullable BoosterInfo booster2);

  @Nullable
  public BoosterInfo getBooster2() {
    return mBooster2;
  }

  public abstract void setBooster3(@Nullable BoosterInfo booster3);

  @Nullable
  public BoosterInfo getBooster3() {
    return mBooster3;
  }

  /**
   * Uses the default binding component and delegates to the two-argument overload, which inflates
   * with no parent and does not attach the view.
   */
  @NonNull
  public static ActivityGameMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the four-argument form with the default component; root supplies layout params,
   * and attachToRoot decides whether the view is also added to it.
   */
  @NonNull
  public static ActivityGameMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_game_map and returns the binding the runtime created for
    // that layout, typed through the generic argument.
    return ViewDataBinding.<ActivityGameMapBinding>inflateInternal(inflater, R.layout.activity_game_map, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGameMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned unattached and no parent's
    // layout params are applied.
    return ViewDataBinding.<ActivityGameMapBinding>inflateInternal(inflater, R.layout.activity_game_map, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_game_map, using the default component.
   */
  public static ActivityGameMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime looks up the binding for R.layout.activity_game_map on this view, and the result
    // is cast to this type.
    return (ActivityGameMapBinding)bind(component, view, R.layout.activity_game_map);
  }
}
