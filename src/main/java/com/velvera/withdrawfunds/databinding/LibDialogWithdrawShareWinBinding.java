/*
 * Declares the view fields and the three bindable variables of the withdraw share-win dialog: a
 * click listener, a config and a withdraw amount. The setters are abstract so that a subclass can
 * both store a value and schedule the view update. The static inflate and bind helpers all end in
 * ViewDataBinding calls for the layout lib_dialog_withdraw_share_win, and the overloads without a
 * component pass DataBindingUtil's default one. The getters read the protected fields that the
 * subclass's setters write.
 */
package com.velvera.withdrawfunds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LibDialogWithdrawShareWinBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgClose;
  @NonNull
  public final android.widget.RelativeLayout layoutContent;
  @NonNull
  public final android.widget.LinearLayout layoutFBPost;
  @NonNull
  public final android.widget.LinearLayout layoutFBStory;
  @NonNull
  public final android.widget.LinearLayout layoutFacebookShare;
  @NonNull
  public final android.widget.LinearLayout layoutInstaPost;
  @NonNull
  public final android.widget.LinearLayout layoutInstaStory;
  @NonNull
  public final android.widget.LinearLayout layoutInstagramShare;
  @NonNull
  public final android.widget.LinearLayout llBottom;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtDescription;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtRewardAmount;
  // variables
  @Bindable
  protected android.view.View.OnClickListener mClickListener;
  /**
   * Reading this through getConfig is fine, but it should be changed only through setConfig.
   * Writing the field directly sets no dirty bit, so the views would not be restyled.
   */
  @Bindable
  protected com.velvera.withdrawfunds.model.LibWithdrawConfig mConfig;
  @Bindable
  protected java.lang.String mWithdrawAmount;

  /**
   * The views are stored exactly as received; the subclass decides which mapped slot feeds each
   * parameter. _localFieldCount tells the base class how many observable fields to track.
   */
  public LibDialogWithdrawShareWinBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.appcompat.widget.AppCompatImageView imgClose
    , android.widget.RelativeLayout layoutContent
    , android.widget.LinearLayout layoutFBPost
    , android.widget.LinearLayout layoutFBStory
    , android.widget.LinearLayout layoutFacebookShare
    , android.widget.LinearLayout layoutInstaPost
    , android.widget.LinearLayout layoutInstaStory
    , android.widget.LinearLayout layoutInstagramShare
    , android.widget.LinearLayout llBottom
    , androidx.appcompat.widget.AppCompatTextView txtDescription
    , androidx.appcompat.widget.AppCompatTextView txtRewardAmount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.layoutContent = layoutContent;
    this.layoutFBPost = layoutFBPost;
    this.layoutFBStory = layoutFBStory;
    this.layoutFacebookShare = layoutFacebookShare;
    this.layoutInstaPost = layoutInstaPost;
    this.layoutInstaStory = layoutInstaStory;
    this.layoutInstagramShare = layoutInstagramShare;
    this.llBottom = llBottom;
    this.txtDescription = txtDescription;
    this.txtRewardAmount = txtRewardAmount;
  }
  /**
   * Abstract so the implementation can record a dirty bit and request a rebind along with storing
   * the listener.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }
  public abstract void setConfig(@Nullable com.velvera.withdrawfunds.model.LibWithdrawConfig Config);
  @Nullable
  public com.velvera.withdrawfunds.model.LibWithdrawConfig getConfig() {
    return mConfig;
  }
  public abstract void setWithdrawAmount(@Nullable java.lang.String WithdrawAmount);
  @Nullable
  public java.lang.String getWithdrawAmount() {
    return mWithdrawAmount;
  }
  @NonNull
  public static LibDialogWithdrawShareWinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated four-argument overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LibDialogWithdrawShareWinBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static LibDialogWithdrawShareWinBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LibDialogWithdrawShareWinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding attached to it. root
    // and attachToRoot have the usual LayoutInflater meaning.
    return ViewDataBinding.<LibDialogWithdrawShareWinBinding>inflateInternal(inflater, com.velvera.withdrawfunds.R.layout.lib_dialog_withdraw_share_win, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static LibDialogWithdrawShareWinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return ViewDataBinding.<LibDialogWithdrawShareWinBinding>inflateInternal(inflater, com.velvera.withdrawfunds.R.layout.lib_dialog_withdraw_share_win, null, false, component);
  }
  @Deprecated
  public static LibDialogWithdrawShareWinBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout. The cast assumes the view really
    // comes from lib_dialog_withdraw_share_win.
    return (LibDialogWithdrawShareWinBinding)bind(component, view, com.velvera.withdrawfunds.R.layout.lib_dialog_withdraw_share_win);
  }
}
