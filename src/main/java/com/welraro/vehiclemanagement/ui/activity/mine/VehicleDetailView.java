/*
 * Drives a vehicle screen that either collects a new vehicle record or shows an existing one
 * read-only, using the activity_vehicle_detail layout. updateViewMode switches between entry mode
 * 1 and view mode 2. showCarInfo fills the fields from a CarInfo, mapping a numeric use-property
 * code to a label and accepting a purchase time as text or as a number. Five picker popups each
 * build one BaseDialog on first use and reuse it. A pick writes the chosen label into its field
 * and the chosen id into a static field of VehicleDetailActivity, which is how selections leave
 * this view. validateInput gates submission by checking fields in a fixed order.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.app.DatePickerDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.DateUtils;
import com.welraro.vehiclemanagement.util.DensityUtils;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.presenter.activity.mine.VehicleDetailActivity;
import com.welraro.vehiclemanagement.presenter.adapter.CarBrandAdapter;
import com.welraro.vehiclemanagement.presenter.adapter.CarImgAdapter;
import com.welraro.vehiclemanagement.presenter.adapter.CarModesAdapter;
import com.welraro.vehiclemanagement.presenter.adapter.CarSystemAdapter;
import com.welraro.vehiclemanagement.presenter.adapter.PopListAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.presenter.entity.CarBandEntity;
import com.welraro.vehiclemanagement.presenter.entity.CarInfoEntity;
import com.welraro.vehiclemanagement.presenter.entity.CarModeEntity;
import com.welraro.vehiclemanagement.presenter.entity.CarSystemEntity;
import com.welraro.vehiclemanagement.presenter.entity.PopListEntity;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.welraro.vehiclemanagement.widget.dialog.BaseDialog;
import com.welraro.vehiclemanagement.widget.dialog.DialogViewHolder;
import com.welraro.vehiclemanagement.widget.view.InfoEditLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VehicleDetailView extends BaseView {

  @BindView(R.id.license_plate_number)
  public InfoEditLayout licensePlateNumber;
  @BindView(R.id.frame_number)
  public InfoEditLayout frameNumber;
  @BindView(R.id.car_band)
  public InfoEditLayout carBand;
  @BindView(R.id.car_modes)
  public InfoEditLayout carModes;
  @BindView(R.id.car_system)
  public InfoEditLayout carSystem;
  @BindView(R.id.car_type)
  public InfoEditLayout carType;
  @BindView(R.id.car_color)
  public InfoEditLayout carColor;
  @BindView(R.id.car_state)
  public InfoEditLayout carState;
  @BindView(R.id.car_load)
  public InfoEditLayout carLoad;
  @BindView(R.id.initial_mileage)
  public InfoEditLayout initialMileage;
  @BindView(R.id.buy_time)
  public InfoEditLayout buyTime;
  @BindView(R.id.compartment_name)
  public InfoEditLayout compartmentName;
  @BindView(R.id.user_reason)
  public InfoEditLayout userReason;
  @BindView(R.id.carCast)
  public InfoEditLayout carCast;

  /**
   * Package-private, unlike the InfoEditLayout fields, and hidden entirely in view mode 2.
   */
  @BindView(R.id.vehicle_submit)
  TextView vehicleSubmit;

  @BindView(R.id.car_img_recycle)
  RecyclerView carImgRecycle;
  /**
   * Shown only in entry mode; getVehicleRecycle exposes it to callers.
   */
  @BindView(R.id.vehicle_recycle)
  RecyclerView vehicleRecycle;

  /**
   * Last date picked in showDatePicker, in year-month-day form without zero padding.
   */
  private String selectedDate;

  /**
   * Each popup is null until its show method first runs, then reused. The anonymous dialog keeps
   * the list passed on the call that created it, so later calls with a different list still show
   * the first one.
   */
  private BaseDialog brandPopup;
  private BaseDialog systemPopup;
  private BaseDialog modesPopup;
  private BaseDialog typePopup;
  private BaseDialog userReasonPopup;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_vehicle_detail;
  }

  /**
   * The back action finishes whatever activity ActivityStack holds on top, not necessarily a
   * reference held here.
   */
  public void initTitleBar() {
    titleBar.setTitle("新增车辆信息");
    titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
    titleBar.setLeftImageResource(R.drawable.icon_back_black);
    titleBar.setLeftClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View view) {
        ActivityStack.getInstance().finishTopActivity();
      }
    });

  }

  public RecyclerView getVehicleRecycle() {
    return vehicleRecycle;
  }

  /**
   * Only modes 1 and 2 act; any other value leaves the screen unchanged. Mode 1 does not turn
   * editing back on, so switching from 2 to 1 keeps the fields locked.
   */
  public void updateViewMode(int mode) {
    if (mode==1){
      titleBar.setTitle("新增车辆信息");
      carImgRecycle.setVisibility(View.GONE);
      vehicleRecycle.setVisibility(View.VISIBLE);
    }else if (mode==2){
      // View mode locks all fourteen InfoEditLayout fields, shows the photo grid, and hides both
      // the entry list and the submit control.
      titleBar.setTitle("车辆信息");
      licensePlateNumber.setEditable(false);
      frameNumber.setEditable(false);
      carBand.setEditable(false);
      carModes.setEditable(false);
      carSystem.setEditable(false);
      carType.setEditable(false);
      carColor.setEditable(false);
      carState.setEditable(false);
      carLoad.setEditable(false);
      carCast.setEditable(false);
      initialMileage.setEditable(false);
      buyTime.setEditable(false);
      compartmentName.setEditable(false);
      userReason.setEditable(false);
      carImgRecycle.setVisibility(View.VISIBLE);
      vehicleRecycle.setVisibility(View.GONE);
      vehicleSubmit.setVisibility(View.GONE);
    }
  }

  /**
   * A null carInfo leaves every field as it was.
   */
  public void showCarInfo(CarInfoEntity.CarInfo carInfo) {
    if (carInfo != null) {
      licensePlateNumber.setEditString(carInfo.licensePlateNumber);
      frameNumber.setEditString(carInfo.frameNumber);
      carBand.setEditString(carInfo.carBand);
      carModes.setEditString(carInfo.modesId);
      carSystem.setEditString(carInfo.systemId);
      carType.setEditString(carInfo.carType);
      carColor.setEditString(carInfo.carColor);
      carState.setEditString(carInfo.carState);
      carLoad.setEditString(carInfo.carLoad);
      initialMileage.setEditString(carInfo.initialMileage);
      // A purchase time containing a dash is shown as given. Otherwise it must be a decimal long,
      // or parseLong throws. The long is formatted as yyyy-MM-dd through DateUtils.
      if (carInfo.buyTime.contains("-")) {
        buyTime.setEditString(carInfo.buyTime);
      } else {
        buyTime.setEditString(DateUtils.format(Long.parseLong(carInfo.buyTime), new SimpleDateFormat("yyyy-MM-dd")));
      }
      carCast.setEditString(carInfo.carPrice);
      compartmentName.setEditString(carInfo.compartmentName);
      // Codes 1 to 6 give the same labels, in the same order, as the list in showUserReasonPopup;
      // for example, code 3 shows the third entry of that list. Any other code blanks the field.
      switch (carInfo.userProperty) {
        case 1:
          userReason.setEditString("非营业客车");
          break;
        case 2:
          userReason.setEditString("家庭自用");
          break;
        case 3:
          userReason.setEditString("营业客车");
          break;
        case 4:
          userReason.setEditString("非营业货车");
          break;
        case 5:
          userReason.setEditString("营业货车");
          break;
        case 6:
          userReason.setEditString("特种车");
          break;
        default:
          userReason.setEditString("");
          break;
      }
      // The photo grid uses three columns. A new adapter over carInfo.resList replaces any earlier
      // one on each call.
      GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
      carImgRecycle.setLayoutManager(gridLayoutManager);
      CarImgAdapter imgAdapter = new CarImgAdapter(carInfo.resList);
      carImgRecycle.setAdapter(imgAdapter);
    }
  }

  /**
   * On first call, builds a brand list dialog. Tapping a row writes the brand name into carBand,
   * closes the dialog and stores the brand id in VehicleDetailActivity.carBandId.
   */
  public void showBrandPopup(final List<CarBandEntity.CarBrandList> carBrands) {
    if (brandPopup == null) {
      brandPopup = new BaseDialog(context, R.layout.popup_car_choose) {
        @Override
        public void convert(DialogViewHolder holder) {

          RecyclerView rv_list = (RecyclerView) holder.findView(R.id.car_list);
          LinearLayoutManager layoutManager = new LinearLayoutManager(VehicleDetailView.this.context);
          layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
          CarBrandAdapter brandAdapter = new CarBrandAdapter(carBrands);
          brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              // The row position indexes carBrands directly, so the adapter must show that list in
              // the same order.
              carBand.setEditString(carBrands.get(position).brandName);
              brandPopup.dismissIfShowing();
              VehicleDetailActivity.carBandId =carBrands.get(position).brandId;
            }
          });
          rv_list.setLayoutManager(layoutManager);
          rv_list.setAdapter(brandAdapter);
        }
      };
      brandPopup.setCancelOnTouchOutside(true);
      // Sizes are given in dp and converted to pixels for the current display; this dialog is 250
      // by 300 dp, taller than the 160 dp used by the other pickers.
      brandPopup.setWidth(DensityUtils.dp2px(context, 250.0F));
      brandPopup.setHeight(DensityUtils.dp2px(context, 300.0F));
    }
    brandPopup.show();
  }

  /**
   * Same pattern as showBrandPopup. A pick fills carSystem with the system name and stores the
   * system id in VehicleDetailActivity.carSystemId.
   */
  public void showSystemPopup(final List<CarSystemEntity.CarSystemList> carSystems) {
    if (systemPopup == null) {
      systemPopup = new BaseDialog(context, R.layout.popup_car_choose) {
        @Override
        public void convert(DialogViewHolder holder) {
          RecyclerView rv_list = (RecyclerView) holder.findView(R.id.car_list);
          LinearLayoutManager layoutManager = new LinearLayoutManager(VehicleDetailView.this.context);
          layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
          CarSystemAdapter systemAdapter = new CarSystemAdapter(carSystems);
          systemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              carSystem.setEditString(carSystems.get(position).systemName);
              systemPopup.dismissIfShowing();
              VehicleDetailActivity.carSystemId = carSystems.get(position).systemId;
            }
          });
          rv_list.setLayoutManager(layoutManager);
          rv_list.setAdapter(systemAdapter);
        }
      };
      systemPopup.setCancelOnTouchOutside(true);
      systemPopup.setWidth(DensityUtils.dp2px(context, 250.0F));
      systemPopup.setHeight(DensityUtils.dp2px(context, 160.0F));
    }
    systemPopup.show();
  }

  /**
   * Same pattern as showBrandPopup. A pick fills carModes with the model name and stores its id in
   * VehicleDetailActivity.carModesId.
   */
  public void showModesPopup(final List<CarModeEntity.CarModesList> modesList) {
    if (modesPopup == null) {
      modesPopup = new BaseDialog(context, R.layout.popup_car_choose) {
        @Override
        public void convert(DialogViewHolder holder) {
          RecyclerView rv_list = (RecyclerView) holder.findView(R.id.car_list);
          LinearLayoutManager layoutManager = new LinearLayoutManager(VehicleDetailView.this.context);
          layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
          CarModesAdapter modesAdapter = new CarModesAdapter(modesList);
          modesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              carModes.setEditString(modesList.get(position).modesName);
              modesPopup.dismissIfShowing();
              VehicleDetailActivity.carModesId = modesList.get(position).modesId;
            }
          });
          rv_list.setLayoutManager(layoutManager);
          rv_list.setAdapter(modesAdapter);
        }
      };
      modesPopup.setCancelOnTouchOutside(true);
      modesPopup.setWidth(DensityUtils.dp2px(context, 250.0F));
      modesPopup.setHeight(DensityUtils.dp2px(context, 160.0F));
    }
    modesPopup.show();
  }

  /**
   * Offers a fixed list of seven vehicle types with type ids 1 to 7. A pick fills carType and
   * stores the id in VehicleDetailActivity.carTypeId.
   */
  public void showTypePopup() {
    if (typePopup == null) {
      typePopup = new BaseDialog(context, R.layout.popup_car_choose) {
        @Override
        public void convert(DialogViewHolder holder) {
          // The list is rebuilt inside convert, so the click handler reads the same instance that
          // the adapter shows.
          final List<PopListEntity> items = new ArrayList<>();
          items.add(new PopListEntity(1, "大型客车"));
          items.add(new PopListEntity(2, "牵引车"));
          items.add(new PopListEntity(3, "城市公交车"));
          items.add(new PopListEntity(4, "中型客车"));
          items.add(new PopListEntity(5, "大型货车"));
          items.add(new PopListEntity(6, "小型汽车"));
          items.add(new PopListEntity(7, "小型自动档汽车"));
          RecyclerView rv_list = (RecyclerView) holder.findView(R.id.car_list);
          LinearLayoutManager layoutManager = new LinearLayoutManager(VehicleDetailView.this.context);
          layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
          PopListAdapter popListAdapter = new PopListAdapter(items);
          popListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              carType.setEditString(items.get(position).name);
              typePopup.dismissIfShowing();
              VehicleDetailActivity.carTypeId = items.get(position).typeId;
            }
          });
          rv_list.setLayoutManager(layoutManager);
          rv_list.setAdapter(popListAdapter);
        }
      };
      typePopup.setCancelOnTouchOutside(true);
      typePopup.setWidth(DensityUtils.dp2px(context, 250.0F));
      typePopup.setHeight(DensityUtils.dp2px(context, 160.0F));
    }
    typePopup.show();
  }

  /**
   * Offers six use-property options with ids 1 to 6, matching the codes decoded in showCarInfo. A
   * pick fills userReason and stores the id in VehicleDetailActivity.userProperty.
   */
  public void showUserReasonPopup() {
    if (userReasonPopup == null) {
      userReasonPopup = new BaseDialog(context, R.layout.popup_car_choose) {
        @Override
        public void convert(DialogViewHolder holder) {
          final List<PopListEntity> items = new ArrayList<>();
          items.add(new PopListEntity(1, "非营业客车"));
          items.add(new PopListEntity(2, "家庭自用"));
          items.add(new PopListEntity(3, "营业客车"));
          items.add(new PopListEntity(4, "非营业货车"));
          items.add(new PopListEntity(5, "营业货车"));
          items.add(new PopListEntity(6, "特种车"));
          RecyclerView rv_list = (RecyclerView) holder.findView(R.id.car_list);
          LinearLayoutManager layoutManager = new LinearLayoutManager(VehicleDetailView.this.context);
          layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
          PopListAdapter userReasonAdapter = new PopListAdapter(items);
          userReasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              userReason.setEditString(items.get(position).name);
              userReasonPopup.dismissIfShowing();
              VehicleDetailActivity.userProperty = items.get(position).typeId;
            }
          });
          rv_list.setLayoutManager(layoutManager);
          rv_list.setAdapter(userReasonAdapter);
        }
      };
      userReasonPopup.setCancelOnTouchOutside(true);
      userReasonPopup.setWidth(DensityUtils.dp2px(context, 250.0F));
      userReasonPopup.setHeight(DensityUtils.dp2px(context, 160.0F));
    }
    userReasonPopup.show();
  }


  /**
   * Opens a date dialog preset to the current day, and writes the chosen date into the given field
   * and into selectedDate. A new dialog is made on each call.
   */
  public void showDatePicker(final InfoEditLayout layout) {
    Calendar calendar = Calendar.getInstance();
    new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0, hence the plus one. Month index 2 and day 5 give a string
        // ending in -3-5. The result contains a dash, so showCarInfo would show such a value as
        // is.
        selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
        layout.setEditString(selectedDate);
      }
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

  }

  /**
   * Checks the fields in this fixed order and toasts only the first empty one, so the user sees
   * one message at a time. TextUtils.isEmpty treats null and the empty string as empty, but a
   * value of spaces passes. Returns true only when all fourteen fields have text.
   */
  public boolean validateInput() {
    if (TextUtils.isEmpty(licensePlateNumber.getEditString())) {
      ToastUtils.show("请输入车牌号");
      return false;
    } else if (TextUtils.isEmpty(frameNumber.getEditString())) {
      ToastUtils.show("请输入车架号");
      return false;
    } else if (TextUtils.isEmpty(carBand.getEditString())) {
      ToastUtils.show("请输入车辆品牌");
      return false;
    } else if (TextUtils.isEmpty(carSystem.getEditString())) {
      ToastUtils.show("请输入车系");
      return false;
    } else if (TextUtils.isEmpty(carModes.getEditString())) {
      ToastUtils.show("请输入车型");
      return false;
    } else if (TextUtils.isEmpty(carType.getEditString())) {
      ToastUtils.show("请输入车辆类型");
      return false;
    } else if (TextUtils.isEmpty(carColor.getEditString())) {
      ToastUtils.show("请输入车辆颜色");
      return false;
    } else if (TextUtils.isEmpty(carState.getEditString())) {
      ToastUtils.show("请输入车辆座位数");
      return false;
    } else if (TextUtils.isEmpty(carLoad.getEditString())) {
      ToastUtils.show("请输入车辆载重");
      return false;
    } else if (TextUtils.isEmpty(initialMileage.getEditString())) {
      ToastUtils.show("请输入测量初始里程");
      return false;
    } else if (TextUtils.isEmpty(buyTime.getEditString())) {
      ToastUtils.show("请输入车辆购买时间");
      return false;
    } else if (TextUtils.isEmpty(compartmentName.getEditString())) {
      ToastUtils.show("请输入所属部门");
      return false;
    } else if (TextUtils.isEmpty(userReason.getEditString())) {
      ToastUtils.show("请输入车辆使用性质");
      return false;
    } else if (TextUtils.isEmpty(carCast.getEditString())) {
      ToastUtils.show("请输入车辆购置价格");
      return false;
    } else {
      return true;
    }
  }
}
