/*
 * Binds the thirteen MainMineView widgets (the avatar, user name, settings icon and ten text
 * entries) to the target and returns an Unbinder that releases them. bind and clearFields touch
 * the same field set in the same order, so a field added to MainMineView needs a line in both
 * places. A missing id, or a view of another type, makes bind throw before any Unbinder is
 * returned.
 */
package com.welraro.vehiclemanagement.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class MainMineView$$ViewBinder<T extends MainMineView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is called first so a subclass binder can swap in its own MineViewUnbinder.
    // The unbinder keeps the target until unbind.
    MineViewUnbinder<T> unbinder = createUnbinder(target);
    // Each line finds the view by id in source, casts it to the field's type and stores it. The
    // quoted field name only labels the exception if either step fails.
    target.userHead = finder.castView(finder.findRequiredView(source, R.id.user_head, "field 'userHead'"), R.id.user_head, "field 'userHead'");
    target.userName = finder.castView(finder.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'");
    target.imMineSet = finder.castView(finder.findRequiredView(source, R.id.im_mine_set, "field 'imMineSet'"), R.id.im_mine_set, "field 'imMineSet'");
    target.tvArchives = finder.castView(finder.findRequiredView(source, R.id.tv_archives, "field 'tvArchives'"), R.id.tv_archives, "field 'tvArchives'");
    target.tvBinding = finder.castView(finder.findRequiredView(source, R.id.tv_binding, "field 'tvBinding'"), R.id.tv_binding, "field 'tvBinding'");
    target.tvCarMana = finder.castView(finder.findRequiredView(source, R.id.tv_car_mana, "field 'tvCarMana'"), R.id.tv_car_mana, "field 'tvCarMana'");
    target.tvCost = finder.castView(finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'"), R.id.tv_cost, "field 'tvCost'");
    target.tvRepair = finder.castView(finder.findRequiredView(source, R.id.tv_repair, "field 'tvRepair'"), R.id.tv_repair, "field 'tvRepair'");
    target.tvLimited = finder.castView(finder.findRequiredView(source, R.id.tv_limited, "field 'tvLimited'"), R.id.tv_limited, "field 'tvLimited'");
    target.tvRecord = finder.castView(finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'"), R.id.tv_record, "field 'tvRecord'");
    target.tvCustom = finder.castView(finder.findRequiredView(source, R.id.tv_custom, "field 'tvCustom'"), R.id.tv_custom, "field 'tvCustom'");
    target.tvCooperation = finder.castView(finder.findRequiredView(source, R.id.tv_cooperation, "field 'tvCooperation'"), R.id.tv_cooperation, "field 'tvCooperation'");
    target.tvQuit = finder.castView(finder.findRequiredView(source, R.id.tv_quit, "field 'tvQuit'"), R.id.tv_quit, "field 'tvQuit'");
    return unbinder;
  }

  protected MineViewUnbinder<T> createUnbinder(T target) {
    return new MineViewUnbinder<T>(target);
  }

  protected static class MineViewUnbinder<T extends MainMineView> implements Unbinder {
    private T target;

    protected MineViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes unbind one-shot. After the first call target is null, so a second
      // call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can override it to clear further fields.
     */
    protected void clearFields(T target) {
      target.userHead = null;
      target.userName = null;
      target.imMineSet = null;
      target.tvArchives = null;
      target.tvBinding = null;
      target.tvCarMana = null;
      target.tvCost = null;
      target.tvRepair = null;
      target.tvLimited = null;
      target.tvRecord = null;
      target.tvCustom = null;
      target.tvCooperation = null;
      target.tvQuit = null;
    }
  }
}
