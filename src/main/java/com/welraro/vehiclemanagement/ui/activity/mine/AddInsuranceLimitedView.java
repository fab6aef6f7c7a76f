/*
 * Screen view for adding or viewing an annual inspection record. It binds six InfoEditLayout
 * inputs, a picture grid and a submit button, and exposes getters for the inputs' text. initTitle
 * and bindClickListeners set up the add form, with each date field opening a date picker that
 * writes back into it. showCarPopup fills the plate field from a list and stores the chosen car ID
 * in a static field of AddInsuranceLimitedActivity. validateInput gates submission, and
 * disableEditing with fillDetail turn the screen into a read-only display of an
 * InsuranceDetailEntity.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.app.Activity;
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
import com.welraro.vehiclemanagement.presenter.activity.mine.AddInsuranceLimitedActivity;
import com.welraro.vehiclemanagement.presenter.adapter.CarPopAdapter;
import com.welraro.vehiclemanagement.presenter.adapter.DetailImgAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.presenter.entity.CarListEntity;
import com.welraro.vehiclemanagement.presenter.entity.InsuranceDetailEntity;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.DateUtils;
import com.welraro.vehiclemanagement.util.DensityUtils;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.welraro.vehiclemanagement.widget.dialog.BaseDialog;
import com.welraro.vehiclemanagement.widget.dialog.DialogViewHolder;
import com.welraro.vehiclemanagement.widget.view.InfoEditLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class AddInsuranceLimitedView extends BaseView {

    @BindView(R.id.info_car_num)
    public InfoEditLayout infoCarNum;
    @BindView(R.id.info_inspection_date)
    public InfoEditLayout infoInspectionDate;
    @BindView(R.id.info_inspection_cast)
    public InfoEditLayout infoInspectionCast;
    @BindView(R.id.info_inspection_num)
    public InfoEditLayout infoInspectionNum;
    @BindView(R.id.info_end_date)
    public InfoEditLayout infoEndDate;
    @BindView(R.id.info_vehicle_office)
    public InfoEditLayout infoVehicleOffice;
    /**
     * Package-private; the binder in this package assigns it, and other code reaches it through
     * getPictureRecycleView.
     */
    @BindView(R.id.picture_recycle_view)
    RecyclerView pictureRecycleView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Last date string set by either picker, in year-month-day form without zero padding.
     */
    private String selectedDate;
    private BaseDialog carPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_insurance;
    }

    public void initTitle() {
        titleBar.setTitle("新增年审信息");
        // The context is cast to Activity, so this view must be hosted by one; a true "detail"
        // intent extra swaps the add title for the details title.
        if (((Activity) context).getIntent().getBooleanExtra("detail", false)) {
            titleBar.setTitle("年审详情");
        }
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
    }

    /**
     * In read-only mode every input stops accepting edits, and the submit button is set to GONE,
     * so it also takes no layout space.
     */
    public void disableEditing() {
        infoCarNum.setEditable(false);
        infoInspectionDate.setEditable(false);
        infoInspectionCast.setEditable(false);
        infoInspectionNum.setEditable(false);
        infoEndDate.setEditable(false);
        infoVehicleOffice.setEditable(false);
        tvSubmit.setVisibility(View.GONE);
    }
    /**
     * Only the two date fields get handlers here; the plate field is filled by showCarPopup when
     * that is called.
     */
    public void bindClickListeners() {
        infoInspectionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(infoInspectionDate);
            }
        });
        infoEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(infoEndDate);
            }
        });
    }

    public RecyclerView getPictureRecycleView() {
        return pictureRecycleView;
    }

    /**
     * Opens on today's date and, on confirm, writes into the given layout. DatePicker reports
     * months from zero, hence the +1: month index 0 and day 5 give "<year>-1-5", unpadded, whereas
     * fillDetail writes zero-padded yyyy-MM-dd text.
     */
    public void showDatePicker(final InfoEditLayout layout) {

        Calendar calendar = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                selectedDate = year + "-" + (month + 1) + "-" + day;
                layout.setEditString(selectedDate);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }

    public String getCarNum() {
        return infoCarNum.getEditString();
    }

    public String getInspectionDate() {
        return infoInspectionDate.getEditString();
    }

    public String getInspectionCast() {
        return infoInspectionCast.getEditString();
    }

    public String getInspectionNum() {
        return infoInspectionNum.getEditString();
    }

    public String getEndDate() {
        return infoEndDate.getEditString();
    }

    public String getVehicleOffice() {
        return infoVehicleOffice.getEditString();
    }

    /**
     * Checks the fields in a fixed order: plate, inspection date, cost, number, end date, vehicle
     * office. It stops at the first empty one and shows its prompt. TextUtils.isEmpty is true for
     * null or zero length, so a field of spaces passes. Returns true only when all six are filled.
     */
    public boolean validateInput() {
        boolean validate = false;
        if (TextUtils.isEmpty(getCarNum())) {
            ToastUtils.show("请输入车牌号");
        } else if (TextUtils.isEmpty(getInspectionDate())) {
            ToastUtils.show("请输入年检日期");
        } else if (TextUtils.isEmpty(getInspectionCast())) {
            ToastUtils.show("请输入年检费用");
        } else if (TextUtils.isEmpty(getInspectionNum())) {
            ToastUtils.show("请输入年检号");
        } else if (TextUtils.isEmpty(getEndDate())) {
            ToastUtils.show("请输入到期日期");
        } else if (TextUtils.isEmpty(getVehicleOffice())) {
            ToastUtils.show("请输入车管所");
        } else {
            validate = true;
        }
        return validate;
    }

    /**
     * The dialog is created only once, and its adapter and click handler keep the list from the
     * first call; later calls just show the same dialog again and ignore their argument.
     */
    public void showCarPopup(final List<CarListEntity.CarList> carList) {
        if (carPopup == null) {
            carPopup = new BaseDialog(context, R.layout.popup_car_choose) {
                @Override
                public void convert(DialogViewHolder holder) {
                    RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.car_list);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(AddInsuranceLimitedView.this.context);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    CarPopAdapter carPopAdapter = new CarPopAdapter(carList);
                    carPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                            // Selecting a row copies its plate into the form, closes the dialog
                            // and stores its car ID in the static field
                            // AddInsuranceLimitedActivity.carId, which is state shared with that
                            // activity rather than kept in this view.
                            infoCarNum.setEditString(carList.get(position).licensePlateNumber);
                            carPopup.dismissIfShowing();
                            AddInsuranceLimitedActivity.carId = carList.get(position).carId;
                        }
                    });
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(carPopAdapter);
                }
            };
            carPopup.setCancelOnTouchOutside(true);
            // The size is given in dp and converted to pixels for the screen density: 250 by 160
            // dp.
            carPopup.setWidth(DensityUtils.dp2px(context, 250f));
            carPopup.setHeight(DensityUtils.dp2px(context, 160f));
        }
        carPopup.show();
    }

    /**
     * Loads a saved record into the form. Both timestamps go through DateUtils.format with a
     * yyyy-MM-dd pattern, and the record's image strings are handed to DetailImgAdapter.
     */
    public void fillDetail(InsuranceDetailEntity detailEntity) {
        infoCarNum.setEditString(detailEntity.licensePlateNumber);
        infoInspectionDate.setEditString(DateUtils.format(detailEntity.limitedTime,new SimpleDateFormat("yyyy-MM-dd")));
        infoInspectionCast.setEditString(detailEntity.limitedCost);
        infoInspectionNum.setEditString(detailEntity.limitedNumber);
        infoEndDate.setEditString(DateUtils.format(detailEntity.expireTime,new SimpleDateFormat("yyyy-MM-dd")));
        infoVehicleOffice.setEditString(detailEntity.dmv);

        List<String> imgList = detailEntity.imgList;
        final DetailImgAdapter adapter = new DetailImgAdapter(imgList);
        // The grid shows three images per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        pictureRecycleView.setLayoutManager(gridLayoutManager);
        pictureRecycleView.setAdapter(adapter);
    }

}
