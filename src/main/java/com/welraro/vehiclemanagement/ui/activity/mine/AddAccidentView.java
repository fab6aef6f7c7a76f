/*
 * Shows a form for entering a new accident record, or the same form read-only for an existing
 * record, on top of BaseView with the activity_add_accident layout. ButterKnife binds that
 * layout's views into the annotated fields. The form offers a date picker for the accident date, a
 * car chooser dialog, and a check that every text field is filled. fillDetail together with
 * setReadOnly turns the form into a detail view. Picking a car writes its plate into carNum and
 * its id into the static AddAccidentActivity.carId, so that id is shared beyond this view
 * instance.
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
import com.welraro.vehiclemanagement.presenter.activity.mine.AddAccidentActivity;
import com.welraro.vehiclemanagement.presenter.adapter.CarPopAdapter;
import com.welraro.vehiclemanagement.presenter.adapter.DetailImgAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.presenter.entity.AccidentDetailEntity;
import com.welraro.vehiclemanagement.presenter.entity.CarListEntity;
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

/**
 * The bound fields must not be private, because the generated binder in this package assigns them
 * directly.
 */
public class AddAccidentView extends BaseView {
    //--------------------------Resource ID
    @BindView(R.id.car_num)
    public InfoEditLayout carNum;
    @BindView(R.id.accident_date)
    public InfoEditLayout accidentDate;
    @BindView(R.id.accident_address)
    public InfoEditLayout accidentAddress;
    @BindView(R.id.accident_explain)
    public InfoEditLayout accidentExplain;
    @BindView(R.id.accident_handle)
    public InfoEditLayout accidentHandle;
    @BindView(R.id.repair_depot)
    public InfoEditLayout repairDepot;
    @BindView(R.id.accident_responsibility)
    public InfoEditLayout accidentResponsibility;
    @BindView(R.id.claim_amount)
    public InfoEditLayout claimAmount;
    @BindView(R.id.loss_of_detail)
    public InfoEditLayout lossOfDetail;
    @BindView(R.id.remarks)
    public InfoEditLayout remarks;
    @BindView(R.id.im_record_edit)
    ImageView imRecordEdit;
    @BindView(R.id.record_recycle)
    RecyclerView recordRecycle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    //--------------------------Local Variables
    private String selectedDate;
    /**
     * Null until the first showCarPopup call builds it; later calls reuse the same dialog.
     */
    private BaseDialog carPopup;

    //--------------------------In Use Methods
    @Override
    protected int getLayoutId() {
        // The layout resource that contains every id bound above.
        return R.layout.activity_add_accident;
    }

    /**
     * Sets the title text and colour, plus a back icon whose click closes the activity on top of
     * ActivityStack.
     */
    public void initTitle() {
        titleBar.setTitle("新增事故记录");
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
    }

    /**
     * recordRecycle is package-private, so this getter is the way code outside this package
     * reaches it.
     */
    public RecyclerView getRecordRecycle() {
        return recordRecycle;
    }

    /**
     * Makes a tap on the date row open the date picker.
     */
    public void bindDateClick() {
        accidentDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(accidentDate);
            }
        });
    }


    /**
     * Switches to detail mode: changes the title, locks all ten InfoEditLayout fields and hides
     * the submit button. imRecordEdit and recordRecycle are left as they are.
     */
    public void setReadOnly() {
        titleBar.setTitle("事故详情");
        carNum.setEditable(false);
        accidentDate.setEditable(false);
        accidentAddress.setEditable(false);
        accidentExplain.setEditable(false);
        accidentHandle.setEditable(false);
        repairDepot.setEditable(false);
        accidentResponsibility.setEditable(false);
        claimAmount.setEditable(false);
        lossOfDetail.setEditable(false);
        remarks.setEditable(false);
        tvSubmit.setVisibility(View.GONE);
    }

    /**
     * Opens a picker preset to today's date from Calendar. On confirmation the chosen date is
     * written into dateLayout and also kept in selectedDate.
     */
    public void showDatePicker(final InfoEditLayout dateLayout) {
        Calendar c = Calendar.getInstance();//获取日期对象
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int month, int dayOfMonth) {
                // DatePicker months start at 0, hence month + 1. Values are not zero-padded, so
                // month 2 and day 5 produce "...-3-5", unlike the yyyy-MM-dd text that fillDetail
                // writes.
                selectedDate = year + "-" + String.valueOf(month + 1) + "-" + String.valueOf(dayOfMonth);
                dateLayout.setEditString(selectedDate);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)).show();
    }

    /**
     * Shows a 250 by 160 dp dialog listing the given cars; tapping one fills carNum and closes the
     * dialog.
     */
    public void showCarPopup(final List<CarListEntity.CarList> carList) {
        if (carPopup == null) {
            carPopup = new BaseDialog(context, R.layout.popup_car_choose) {
                @Override
                public void convert(DialogViewHolder viewHolder) {
                    RecyclerView carRecycle = (RecyclerView) viewHolder.findView(R.id.car_list);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(AddAccidentView.this.context);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    // The adapter wraps the carList passed to the call that first builds the
                    // dialog, and the item click reads positions from that same list.
                    CarPopAdapter carPopAdapter = new CarPopAdapter(carList);
                    carPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            carNum.setEditString(carList.get(position).licensePlateNumber);
                            carPopup.dismissIfShowing();
                            // Stores the id in a static field, so the selection is visible to
                            // AddAccidentActivity without passing it along and persists until
                            // overwritten.
                            AddAccidentActivity.carId = carList.get(position).carId;
                        }
                    });
                    carRecycle.setLayoutManager(layoutManager);
                    carRecycle.setAdapter(carPopAdapter);
                }
            };
            // dp2px converts density-independent sizes to pixels, so the dialog keeps the same
            // physical size on screens of different density.
            carPopup.setCancelOnTouchOutside(true);
            carPopup.setWidth(DensityUtils.dp2px(context, 250.0F));
            carPopup.setHeight(DensityUtils.dp2px(context, 160.0F));
        }
        carPopup.show();
    }

    /**
     * Checks the ten text fields in on-screen order and stops at the first empty one, showing a
     * toast that names it. TextUtils.isEmpty treats null and "" as empty, but a value made only of
     * spaces passes.
     */
    public boolean validateInput() {
        if (TextUtils.isEmpty(carNum.getEditString())) {
            ToastUtils.show("请输入车牌号");
            return false;
        }
        if (TextUtils.isEmpty(accidentDate.getEditString())) {
            ToastUtils.show("请输入事故日期");
            return false;
        }
        if (TextUtils.isEmpty(accidentAddress.getEditString())) {
            ToastUtils.show("请输入事故地点");
            return false;
        }
        if (TextUtils.isEmpty(accidentExplain.getEditString())) {
            ToastUtils.show("请输入事故说明");
            return false;
        }
        if (TextUtils.isEmpty(accidentHandle.getEditString())) {
            ToastUtils.show("请输入处理情况");
            return false;
        }
        if (TextUtils.isEmpty(repairDepot.getEditString())) {
            ToastUtils.show("请输入修理厂");
            return false;
        }
        if (TextUtils.isEmpty(accidentResponsibility.getEditString())) {
            ToastUtils.show("请输入责任方");
            return false;
        }
        if (TextUtils.isEmpty(claimAmount.getEditString())) {
            ToastUtils.show("请输入理赔金额");
            return false;
        }
        if (TextUtils.isEmpty(lossOfDetail.getEditString())) {
            ToastUtils.show("请输入定损明细");
            return false;
        }
        if (TextUtils.isEmpty(remarks.getEditString())) {
            ToastUtils.show("请输入备注");
            return false;
        }
        // Reached only when none of the ten fields is empty.
        return true;
    }

    /**
     * Copies a stored record into the form and lists its images. The accident time goes through
     * DateUtils with a yyyy-MM-dd pattern, so fillDetail's date text has a fixed width, unlike
     * picker output.
     */
    public void fillDetail(AccidentDetailEntity accidentDetail) {
        carNum.setEditString(accidentDetail.licensePlateNumber);
        accidentDate.setEditString(DateUtils.format(accidentDetail.accidentTime, new SimpleDateFormat("yyyy-MM-dd")));
        accidentAddress.setEditString(accidentDetail.accidentPlace);
        accidentExplain.setEditString(accidentDetail.accidentExplain);
        accidentHandle.setEditString(accidentDetail.handleSituation);
        repairDepot.setEditString(accidentDetail.repairDepot);
        accidentResponsibility.setEditString(accidentDetail.responsibility);
        claimAmount.setEditString(accidentDetail.compensation);
        lossOfDetail.setEditString(accidentDetail.vdEstimating);
        remarks.setEditString(accidentDetail.remark);
        List<String> imgList = accidentDetail.imgList;
        DetailImgAdapter madeRecordAdapter = new DetailImgAdapter(imgList);
        // Three images per row; for example, seven images fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recordRecycle.setLayoutManager(gridLayoutManager);
        recordRecycle.setAdapter(madeRecordAdapter);
    }
}
