/*
 * Screen view for adding or viewing a maintenance record. It binds seven InfoEditLayout inputs, an
 * image list, an edit icon and a submit button. bindClickListeners makes the three date fields
 * open a date picker and the type field open a two-option popup, while showCarPopup fills the
 * plate. Choices made in the two popups also write the car ID and service type into static fields
 * of AddRepairActivity. validateInput gates submission, and disableEditing with fillDetail turn
 * the screen into a read-only display of a RepairDetail.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.app.DatePickerDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.activity.mine.AddRepairActivity;
import com.welraro.vehiclemanagement.presenter.adapter.CarPopAdapter;
import com.welraro.vehiclemanagement.presenter.adapter.DetailImgAdapter;
import com.welraro.vehiclemanagement.presenter.adapter.PopListAdapter;
import com.welraro.vehiclemanagement.presenter.adapter.RepairDetail;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.presenter.entity.CarListEntity;
import com.welraro.vehiclemanagement.presenter.entity.PopListEntity;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.DateUtils;
import com.welraro.vehiclemanagement.util.DensityUtils;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;
import com.welraro.vehiclemanagement.widget.dialog.BaseDialog;
import com.welraro.vehiclemanagement.widget.dialog.DialogViewHolder;
import com.welraro.vehiclemanagement.widget.view.InfoEditLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddRepairView extends BaseView {

    @BindView(R.id.car_num)
    public InfoEditLayout carNum;
    @BindView(R.id.repair_type)
    public InfoEditLayout repairType;
    @BindView(R.id.repair_money)
    public InfoEditLayout repairMoney;
    @BindView(R.id.repair_date)
    public InfoEditLayout repairDate;
    @BindView(R.id.expected_date)
    public InfoEditLayout expectedDate;
    @BindView(R.id.actual_date)
    public InfoEditLayout actualDate;
    @BindView(R.id.repair_reason)
    public InfoEditLayout repairReason;
    @BindView(R.id.repair_recycle)
    RecyclerView repairRecycle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.im_repair_edit)
    ImageView imRepairEdit;
    /**
     * Last date string chosen by any of the three pickers, in year-month-day form without zero
     * padding.
     */
    private String selectedDate;
    /**
     * Both popups are built on first use and reused afterwards.
     */
    private BaseDialog typePopup;
    private BaseDialog carPopup;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_add;
    }

    /**
     * The back arrow closes the activity on top of the app's ActivityStack.
     */
    public void initTitle() {
        titleBar.setTitle("维保详情");
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
    }

    public RecyclerView getRepairRecycle() {
        return repairRecycle;
    }

    public void bindClickListeners() {
        // Overwrites the detail title that initTitle set with the add title, so the final title
        // depends on which of the two methods runs last.
        titleBar.setTitle("新增维保信息");
        repairDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(repairDate);
            }
        });
        expectedDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(expectedDate);
            }
        });
        actualDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(actualDate);
            }
        });
        // The type field is filled through the popup, which records the numeric type ID along with
        // the name.
        repairType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRepairTypePopup();
            }
        });
    }

    /**
     * In read-only mode the seven inputs stop taking edits, and submit is set to GONE, so it takes
     * no layout space.
     */
    public void disableEditing() {
        carNum.setEditable(false);
        repairType.setEditable(false);
        repairMoney.setEditable(false);
        repairDate.setEditable(false);
        expectedDate.setEditable(false);
        actualDate.setEditable(false);
        repairReason.setEditable(false);
        tvSubmit.setVisibility(View.GONE);
    }

    /**
     * Opens on today's date and writes the pick into the given layout. Months arrive zero-based,
     * so 1 is added: index 11 and day 3 give "<year>-12-3", without the zero padding that
     * fillDetail uses.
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

    /**
     * The dialog is created on the first call and keeps the list captured then; later calls only
     * show it again, whatever list they pass.
     */
    public void showCarPopup(final List<CarListEntity.CarList> carList){
        if (carPopup == null) {
            carPopup = new BaseDialog(context, R.layout.popup_car_choose) {
                @Override
                public void convert(DialogViewHolder holder) {
                    RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.car_list);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(AddRepairView.this.context);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    CarPopAdapter carPopAdapter = new CarPopAdapter(carList);
                    carPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                            carNum.setEditString(carList.get(position).licensePlateNumber);
                            carPopup.dismissIfShowing();
                            // After the plate text is set and the dialog closes, the chosen car's
                            // ID goes into the static field AddRepairActivity.carId, which is
                            // shared with that activity.
                            AddRepairActivity.carId=carList.get(position).carId;
                        }
                    });
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(carPopAdapter);
                }
            };
            carPopup.setCancelOnTouchOutside(true);
            carPopup.setWidth(DensityUtils.dp2px(context, 250f));
            carPopup.setHeight(DensityUtils.dp2px(context, 160f));
        }
        carPopup.show();
    }

    /**
     * Checks plate, type, amount, repair date, expected pickup date, actual pickup date and
     * reason, in that order. It shows the prompt for the first empty field and returns false. All
     * seven must be non-null and non-empty for true, and text of only spaces counts as filled.
     */
    public boolean validateInput() {
        boolean validate = false;
        if (TextUtils.isEmpty(carNum.getEditString())){
            ToastUtils.show("请输入车牌号");
        }else if (TextUtils.isEmpty( repairType.getEditString())){
            ToastUtils.show("请输入维修类别");
        }else if (TextUtils.isEmpty( repairMoney.getEditString())){
            ToastUtils.show("请输入维保金额");
        }else if(TextUtils.isEmpty( repairDate.getEditString())){
            ToastUtils.show("请输入维保日期");
        }else if(TextUtils.isEmpty( expectedDate.getEditString())){
            ToastUtils.show("请输入预计取车日期");
        }else if(TextUtils.isEmpty(actualDate.getEditString())){
            ToastUtils.show("请输入实际取车日期");
        }else if(TextUtils.isEmpty(repairReason.getEditString())){
            ToastUtils.show("请输入维保原因");
        }else validate=true;
        return validate;
    }
    /**
     * Reuses the car-choice layout and its car_list RecyclerView to show a fixed two-entry type
     * list.
     */
    public void showRepairTypePopup() {
        if (typePopup == null) {
            typePopup = new BaseDialog(context, R.layout.popup_car_choose) {
                @Override
                public void convert(DialogViewHolder holder) {
                    // The options are rebuilt each time convert runs; each pairs a type ID, 1 or
                    // 2, with the label written into the field.
                    final List<PopListEntity> items = new ArrayList<>();
                    items.add(new PopListEntity(1,"常规保养"));
                    items.add(new PopListEntity(2,"普通保养"));
                    RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.car_list);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(AddRepairView.this.context);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    PopListAdapter adapter = new PopListAdapter(items);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                            repairType.setEditString(items.get(position).name);
                            typePopup.dismissIfShowing();
                            // The label goes to the form and the ID to the static field
                            // AddRepairActivity.serviceType, so the two match only when the type
                            // is set through this handler; fillDetail sets the label without
                            // touching serviceType.
                            AddRepairActivity.serviceType=items.get(position).typeId;
                        }
                    });
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                }
            };
            typePopup.setCancelOnTouchOutside(true);
            typePopup.setWidth(DensityUtils.dp2px(context, 250f));
            typePopup.setHeight(DensityUtils.dp2px(context, 160f));
        }
        typePopup.show();
    }

    /**
     * Fills every input from a RepairDetail. The three dates pass through DateUtils.format as
     * yyyy-MM-dd, and the image strings go to DetailImgAdapter.
     */
    public void fillDetail(RepairDetail  detail){
        carNum.setEditString(detail.licensePlateNumber);
        repairType.setEditString(detail.maintainType);
        repairMoney.setEditString(detail.maintainCost);
        repairDate.setEditString(DateUtils.format(detail.repairTime,new SimpleDateFormat("yyyy-MM-dd")));
        expectedDate.setEditString(DateUtils.format(detail.eTakingTime,new SimpleDateFormat("yyyy-MM-dd")));
        actualDate.setEditString(DateUtils.format(detail.aTakingTime,new SimpleDateFormat("yyyy-MM-dd")));
        repairReason.setEditString(detail.repairReason);

        List<String> imgList = detail.imgList;
        final DetailImgAdapter adapter = new DetailImgAdapter(imgList);
        // The images are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        repairRecycle.setLayoutManager(gridLayoutManager);
        repairRecycle.setAdapter(adapter);
    }
}
