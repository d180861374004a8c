/*
 * Abstract data-binding class for the activity_order_board_detail layout. It exposes the layout's
 * drawer, frame containers, submit row and included sub-bindings as final fields, and it holds the
 * OrderBoardDetailViewModel and OrderData variables that subclasses bind. The static inflate and
 * bind factories pass the layout id to DataBindingUtil, use the default DataBindingComponent when
 * none is given, and cast the result to this type. The constructor registers each included binding
 * as contained, so subclasses can invalidate and execute them together with this one.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class ActivityOrderBoardDetailBinding extends ViewDataBinding {
  @Nullable
  public final AppbarBinding appbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flOrderBoard;

  @NonNull
  public final FrameLayout flOrderContent;

  @NonNull
  public final FrameLayout flOrderReward;

  /**
   * Each included sub-binding is passed to setContainedBinding right after it is assigned, which
   * ties it to this binding as its container before any rebind runs.
   */
  @Nullable
  public final LayoutOrderBoardBinding layoutOrderBoard;

  @Nullable
  public final LayoutOrderContentBinding layoutOrderContent;

  @Nullable
  public final LayoutOrderRewardBinding layoutOrderReward;

  @NonNull
  public final LinearLayout llSubmit;

  /**
   * Written only by the subclass setViewModel and read back by getViewModel and by the subclass
   * click callback.
   */
  protected com.cydelix.idelivery.store.orderboard.detail.viewmodel.OrderBoardDetailViewModel mViewModel;

  /**
   * Written only by the subclass setModel; subclasses read its submit-button text during
   * executeBindings.
   */
  protected com.cydelix.idelivery.store.orderboard.model.OrderData mModel;

  protected ActivityOrderBoardDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppbarBinding appbar, DrawerLayout drawerLayout, FrameLayout flOrderBoard,
      FrameLayout flOrderContent, FrameLayout flOrderReward,
      LayoutOrderBoardBinding layoutOrderBoard, LayoutOrderContentBinding layoutOrderContent,
      LayoutOrderRewardBinding layoutOrderReward, LinearLayout llSubmit) {
    // _localFieldCount sizes the slots for observed objects; the subclasses pass 5: one slot for
    // each of the four included bindings and one for the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    setContainedBinding(this.appbar);
    this.drawerLayout = drawerLayout;
    this.flOrderBoard = flOrderBoard;
    this.flOrderContent = flOrderContent;
    this.flOrderReward = flOrderReward;
    this.layoutOrderBoard = layoutOrderBoard;
    setContainedBinding(this.layoutOrderBoard);
    this.layoutOrderContent = layoutOrderContent;
    setContainedBinding(this.layoutOrderContent);
    this.layoutOrderReward = layoutOrderReward;
    setContainedBinding(this.layoutOrderReward);
    this.llSubmit = llSubmit;
  }

  /**
   * Abstract so each subclass can set its own dirty bit and request a rebind when the view model
   * is replaced.
   */
  public abstract void setViewModel(@Nullable com.cydelix.idelivery.store.orderboard.detail.viewmodel.OrderBoardDetailViewModel viewModel);

  @Nullable
  public com.cydelix.idelivery.store.orderboard.detail.viewmodel.OrderBoardDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setModel(@Nullable com.cydelix.idelivery.store.orderboard.model.OrderData model);

  @Nullable
  public com.cydelix.idelivery.store.orderboard.model.OrderData getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityOrderBoardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderBoardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderBoardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_order_board_detail into root, attaching it only when attachToRoot is true,
   * and casts the returned binding.
   */
  @NonNull
  public static ActivityOrderBoardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityOrderBoardDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cydelix.idelivery.store.R.layout.activity_order_board_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityOrderBoardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is null and attachToRoot is false, so the returned root view is detached and gets
    // no parent layout params.
    return (ActivityOrderBoardDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cydelix.idelivery.store.R.layout.activity_order_board_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityOrderBoardDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that is already inflated instead of inflating one; the cast holds only if the
    // view came from activity_order_board_detail.
    return (ActivityOrderBoardDetailBinding)bind(bindingComponent, view, com.cydelix.idelivery.store.R.layout.activity_order_board_detail);
  }
}
