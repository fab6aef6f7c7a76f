/*
 * Form screen for adding a vehicle departure record and for showing an existing one. The caller
 * sets up the title and the date click listeners, may open a car chooser popup that fills the
 * plate row and stores the chosen car id on DepartureManagementAddActivity, and calls
 * validateInput before using the entered values. To view a record, fillDetail copies an entity's
 * fields into the rows, and setReadOnlyMode locks them and hides submit. The binder must set all
 * bound fields before any of these methods run.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.app.DatePickerDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.activity.mine.DepartureManagementAddActivity;
import com.welraro.vehiclemanagement.presenter.adapter.CarPopAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.presenter.entity.CarListEntity;
import com.welraro.vehiclemanagement.presenter.entity.CarOutDetailEntity;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.DateUtils;
import com.welraro.vehiclemanagement.util.DensityUtils;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.widget.dialog.BaseDialog;
import com.welraro.vehiclemanagement.widget.dialog.DialogViewHolder;
import com.welraro.vehiclemanagement.widget.view.InfoEditLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class DepartureManagementAddView extends BaseView {
    @BindView(R.id.info_car_num)
    public InfoEditLayout infoCarNum;
    @BindView(R.id.info_start_date)
    public InfoEditLayout infoStartDate;
    @BindView(R.id.info_end_date)
    public InfoEditLayout infoEndDate;
    @BindView(R.id.info_address)
    public InfoEditLayout infoAddress;
    @BindView(R.id.info_use_party)
    public InfoEditLayout infoUseParty;
    @BindView(R.id.info_cost)
    public InfoEditLayout infoCost;
    @BindView(R.id.info_people)
    public InfoEditLayout infoPeople;
    @BindView(R.id.info_reason)
    public InfoEditLayout infoReason;
    @BindView(R.id.info_tips)
    public InfoEditLayout infoTips;
    /**
     * Package-private; the binder in the same package assigns it, while the form rows are public
     * for outside access.
     */
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * The last date chosen in either date dialog, in unpadded year-month-day form.
     */
    private String pickedDate;
    /**
     * Created on the first showCarPopup call and reused by every later call.
     */
    private BaseDialog carPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_departure_management_add;
    }

    public void initTitleBar() {
        titleBar.setTitle("新增出车记录");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
    }

    /**
     * Both date rows share showDatePicker; the row passed in decides which one receives the picked
     * date.
     */
    public void setClickListeners() {
        infoStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(infoStartDate);
            }
        });
        infoEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(infoEndDate);
            }
        });

    }

    /**
     * Locks every field and hides submit. The date click listeners set elsewhere are not removed
     * here.
     */
    public void setReadOnlyMode() {
        // Only the title text changes here; the back button and its handler stay as they were set.
        titleBar.setTitle("出车详情");
        infoCarNum.setEditable(false);
        infoStartDate.setEditable(false);
        infoEndDate.setEditable(false);
        infoAddress.setEditable(false);
        infoUseParty.setEditable(false);
        infoCost.setEditable(false);
        infoPeople.setEditable(false);
        infoReason.setEditable(false);
        infoTips.setEditable(false);
        tvSubmit.setVisibility(View.GONE);
    }

    public void showDatePicker(final InfoEditLayout editLayout) {
        // The dialog opens on today's date each time, not on the row's current value.
        Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month is 0-based, so month index 11 and day 3 give the year followed by "-12-3";
                // no zero padding is added.
                pickedDate = year + "-" + String.valueOf(month + 1) + "-" + String.valueOf(dayOfMonth);
                editLayout.setEditString(pickedDate);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    public void showCarPopup(final List<CarListEntity.CarList> cars) {
        // Lazy creation keeps a single dialog instance, and its size and outside-touch cancelling
        // are set only at that point.
        if (null == carPopup) {
            carPopup = new BaseDialog(context, R.layout.popup_car_choose) {
                @Override
                public void convert(DialogViewHolder holder) {
                    RecyclerView carList = (RecyclerView) holder.findView(R.id.car_list);
                    LinearLayoutManager manager = new LinearLayoutManager(DepartureManagementAddView.this.context);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    CarPopAdapter carPopAdapter = new CarPopAdapter(cars);
                    carPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Writes the plate number, closes the popup, then stores the car id in
                            // a static field of DepartureManagementAddActivity.
                            infoCarNum.setEditString(cars.get(position).licensePlateNumber);
                            carPopup.dismissIfShowing();
                            DepartureManagementAddActivity.carId = cars.get(position).carId;
                        }
                    });
                    carList.setLayoutManager(manager);
                    carList.setAdapter(carPopAdapter);
                }
            };
            carPopup.setCancelOnTouchOutside(true);
            // Width and height are 250 and 160 dp, converted to pixels for the device density
            // through DensityUtils.
            carPopup.setWidth(DensityUtils.dp2px(context, 250.0F));
            carPopup.setHeight(DensityUtils.dp2px(context, 160.0F));
        }
        carPopup.show();
    }

    public boolean validateInput() {
        // Checks the rows top to bottom and shows a toast only for the first empty one; for
        // example, a filled plate row and an empty start date row give the start date message and
        // return false.
        boolean validation = false;
        if (TextUtils.isEmpty(infoCarNum.getEditString())) {
            ToastUtils.show("请输入车牌号");
        } else if (TextUtils.isEmpty(infoStartDate.getEditString())) {
            ToastUtils.show("请输入出车日期");
        } else if (TextUtils.isEmpty(infoEndDate.getEditString())) {
            ToastUtils.show("请输入还车日期");
        } else if (TextUtils.isEmpty(infoAddress.getEditString())) {
            ToastUtils.show("请输入目的地");
        } else if (TextUtils.isEmpty(infoUseParty.getEditString())) {
            ToastUtils.show("请输入用车部门");
        } else if (TextUtils.isEmpty(infoCost.getEditString())) {
            ToastUtils.show("请输入总费用");
        } else if (TextUtils.isEmpty(infoPeople.getEditString())) {
            ToastUtils.show("请输入随行人员");
        } else if (TextUtils.isEmpty(infoReason.getEditString())) {
            ToastUtils.show("请输入用车原因");
        } else if (TextUtils.isEmpty(infoTips.getEditString())) {
            ToastUtils.show("请输入备注");
        } else {
            // Reached only when all nine rows are non-empty; TextUtils.isEmpty treats both null
            // and "" as empty.
            validation = true;
        }
        return validation;
    }

    public void fillDetail(CarOutDetailEntity entity) {
        infoCarNum.setEditString(entity.licensePlateNumber);
        // Both dates are formatted as yyyy-MM-dd with a new SimpleDateFormat on each call, unlike
        // the unpadded text the date dialog writes.
        infoStartDate.setEditString(DateUtils.format(entity.dispatchTime, new SimpleDateFormat("yyyy-MM-dd")));
        infoEndDate.setEditString(DateUtils.format(entity.returnTime, new SimpleDateFormat("yyyy-MM-dd")));
        // The remaining fields are copied as given, without formatting.
        infoAddress.setEditString(entity.destination);
        infoUseParty.setEditString(entity.carDepartment);
        infoCost.setEditString(entity.carCost);
        infoPeople.setEditString(entity.entourage);
        infoReason.setEditString(entity.carReason);
        infoTips.setEditString(entity.carRemarks);
    }
}
