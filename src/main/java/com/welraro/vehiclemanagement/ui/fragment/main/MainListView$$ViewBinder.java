/*
 * Binds the seven MainListView widgets (a text field, four radio buttons, their group and the car
 * list) and returns an Unbinder that nulls them again. Each id must be present and castable to its
 * field's type, or bind throws before returning.
 */
package com.welraro.vehiclemanagement.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welraro.vehiclemanagement.R;

public class MainListView$$ViewBinder<T extends MainListView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ListViewUnbinder<T> unbinder = createUnbinder(target);
    target.homeEdit = finder.castView(finder.findRequiredView(source, R.id.home_edit, "field 'homeEdit'"), R.id.home_edit, "field 'homeEdit'");
    target.rbOne = finder.castView(finder.findRequiredView(source, R.id.rb_one, "field 'rbOne'"), R.id.rb_one, "field 'rbOne'");
    target.rbTwo = finder.castView(finder.findRequiredView(source, R.id.rb_two, "field 'rbTwo'"), R.id.rb_two, "field 'rbTwo'");
    target.rbThree = finder.castView(finder.findRequiredView(source, R.id.rb_three, "field 'rbThree'"), R.id.rb_three, "field 'rbThree'");
    target.rbFour = finder.castView(finder.findRequiredView(source, R.id.rb_four, "field 'rbFour'"), R.id.rb_four, "field 'rbFour'");
    target.rgTab = finder.castView(finder.findRequiredView(source, R.id.rg_tab, "field 'rgTab'"), R.id.rg_tab, "field 'rgTab'");
    target.carList = finder.castView(finder.findRequiredView(source, R.id.car_list, "field 'carList'"), R.id.car_list, "field 'carList'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder subclass, such as one whose
   * clearFields also clears extra fields.
   */
  protected ListViewUnbinder<T> createUnbinder(T target) {
    return new ListViewUnbinder<T>(target);
  }

  protected static class ListViewUnbinder<T extends MainListView> implements Unbinder {
    private T target;

    protected ListViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind. After the first call target is null, so repeating the call
      // throws instead of silently succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.homeEdit = null;
      target.rbOne = null;
      target.rbTwo = null;
      target.rbThree = null;
      target.rbFour = null;
      target.rgTab = null;
      target.carList = null;
    }
  }
}
