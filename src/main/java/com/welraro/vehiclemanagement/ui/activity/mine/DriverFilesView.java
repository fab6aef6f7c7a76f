/*
 * Driver-profile form. It shows a driver's details in InfoEditLayout rows, lets the user edit
 * them, pick dates and choose a fleet, and reports whether every row is filled. A caller sets up
 * the header with initTitle and fills the rows from a UserEntity with fillUserInfo. The caller
 * then either calls disableEditing for read-only display or bindDateClicks so the date rows open a
 * DatePickerDialog. Choosing a fleet in showCarPopup writes the fleet name into the caption row
 * and its id into the static DriverFilesActivity.fleetId, which is state shared with that
 * activity. validateInput shows a toast for the first empty row and returns whether all rows are
 * filled.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.app.DatePickerDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.activity.mine.DriverFilesActivity;
import com.welraro.vehiclemanagement.presenter.adapter.CarTeamAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.presenter.entity.CarTeamEntity;
import com.welraro.vehiclemanagement.presenter.entity.UserEntity;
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

public class DriverFilesView extends BaseView {
    @BindView(R.id.bt_driver_personal_info)
    TextView btDriverPersonalInfo;
    @BindView(R.id.info_name)
    public InfoEditLayout infoName;
    @BindView(R.id.info_phone)
    public InfoEditLayout infoPhone;
    @BindView(R.id.info_id_card)
    public InfoEditLayout infoIdCard;
    @BindView(R.id.info_origin)
    public InfoEditLayout infoOrigin;
    @BindView(R.id.bt_driver_info)
    TextView btDriverInfo;
    @BindView(R.id.info_driver_card)
    public InfoEditLayout infoDriverCard;
    @BindView(R.id.info_start_date)
    public InfoEditLayout infoStartDate;
    @BindView(R.id.info_end_date)
    public InfoEditLayout infoEndDate;
    @BindView(R.id.info_models)
    public InfoEditLayout infoModels;
    @BindView(R.id.info_office)
    public InfoEditLayout infoOffice;
    @BindView(R.id.info_driver_age)
    public InfoEditLayout infoDriverAge;
    @BindView(R.id.bt_driver_captain_info)
    TextView btDriverCaptainInfo;
    @BindView(R.id.info_caption)
    public InfoEditLayout infoCaption;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Holds the most recent date string from showDatePicker; both date rows write to it, and each
     * pick overwrites it.
     */
    private String pickedDate;
    /**
     * Built on the first showCarPopup call and reused on later calls.
     */
    private BaseDialog carPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_files;
    }

    /**
     * Sets the header text and colours; the back arrow finishes the top activity through
     * ActivityStack.
     */
    public void initTitle(){
        titleBar.setTitle("司机档案");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setTitleColor(ContextCompat.getColor(context, R.color.text_3));
        titleBar.setBackground(ContextCompat.getDrawable(context, R.drawable.border_bottom_white_gray));
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
    }

    /**
     * Makes the form read-only. Every row stops accepting edits, the two date rows and the caption
     * row also stop responding to clicks, and GONE removes the submit label from the layout.
     * btDriverInfo and btDriverCaptainInfo are left unchanged.
     */
    public void disableEditing(){
        btDriverPersonalInfo.setClickable(false);
        infoName.setEditable(false);
        infoPhone.setEditable(false);
        infoIdCard.setEditable(false);
        infoOrigin.setEditable(false);
        infoDriverCard.setEditable(false);
        infoStartDate.setEditable(false);
        infoStartDate.setClickAble(false);
        infoEndDate.setEditable(false);
        infoEndDate.setClickAble(false);
        infoModels.setEditable(false);
        infoOffice.setEditable(false);
        infoDriverAge.setEditable(false);
        infoCaption.setEditable(false);
        infoCaption.setClickAble(false);
        tvSubmit.setVisibility(View.GONE);
    }

    /**
     * Both rows call showDatePicker and pass themselves, so the picked date lands in the row that
     * was tapped.
     */
    public void bindDateClicks(){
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
     * Rows are checked top to bottom and the method returns at the first empty one, so each call
     * shows at most one toast. For example, a blank name and a blank phone produce only the name
     * prompt. TextUtils.isEmpty counts null and "" as empty, so a row holding only spaces passes.
     */
    public boolean validateInput(){
        if (TextUtils.isEmpty(infoName.getEditString())){
            ToastUtils.show("请输入姓名");
            return false;
        }

        if (TextUtils.isEmpty(infoPhone.getEditString())){
            ToastUtils.show("请输入手机号码");
            return false;
        }

        if (TextUtils.isEmpty(infoIdCard.getEditString())){
            ToastUtils.show("请输入身份证号");
            return false;
        }

        if (TextUtils.isEmpty(infoOrigin.getEditString())){
            ToastUtils.show("请输入籍贯");
            return false;
        }

        if (TextUtils.isEmpty(infoDriverCard.getEditString())){
            ToastUtils.show("请输入驾驶证号");
            return false;
        }

        if (TextUtils.isEmpty(infoStartDate.getEditString())){
            ToastUtils.show("请输入领证日期");
            return false;
        }

        if (TextUtils.isEmpty(infoEndDate.getEditString())){
            ToastUtils.show("请输入有效日期");
            return false;
        }

        if (TextUtils.isEmpty(infoModels.getEditString())){
            ToastUtils.show("请输入准驾车型");
            return false;
        }

        if (TextUtils.isEmpty(infoOffice.getEditString())){
            ToastUtils.show("请输入发证机关");
            return false;
        }

        if (TextUtils.isEmpty(infoDriverAge.getEditString())){
            ToastUtils.show("请输入驾龄");
            return false;
        }

        if (TextUtils.isEmpty(infoCaption.getEditString())){
            ToastUtils.show("请输入车队长");
            return false;
        }

        return true;
    }

    /**
     * user must be non-null. The text fields are copied as they are, and the two dates are
     * formatted through DateUtils.
     */
    public void fillUserInfo(UserEntity user){
        infoName.setEditString(user.userName);
        infoPhone.setEditString(user.mobile);
        infoIdCard.setEditString(user.idCard);
        infoOrigin.setEditString(user.nativePlace);
        infoDriverCard.setEditString(user.driversLicense);
        // A new zero-padded yyyy-MM-dd formatter is created for each date.
        infoStartDate.setEditString(DateUtils.format(user.licensingTime,new SimpleDateFormat("yyyy-MM-dd")));
        infoEndDate.setEditString(DateUtils.format(user.effective,new SimpleDateFormat("yyyy-MM-dd")));
        infoModels.setEditString(user.modes);
        infoOffice.setEditString(user.issuingOrgan);
        // Concatenating with "" turns drivingExperience into a string for the row.
        infoDriverAge.setEditString(user.drivingExperience + "");
        infoCaption.setEditString(user.fleetName);
    }

    /**
     * The picker opens on the current date from Calendar.getInstance. Its listener writes into the
     * row passed in here and also records the value in pickedDate.
     */
    public void showDatePicker(final InfoEditLayout infoLayout){
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year,
                                          int month, int day) {
                        // DatePicker months count from 0, so one is added. Parts are not
                        // zero-padded: month 0 and day 5 give "-1-5" after the year, unlike the
                        // padded yyyy-MM-dd text that fillUserInfo writes.
                        pickedDate = year + "-" + (month + 1) + "-" + day;
                        infoLayout.setEditString(pickedDate);
                    }
                }, calendar.get(Calendar.YEAR), // 传入年份
                calendar.get(Calendar.MONTH), // 传入月份
                calendar.get(Calendar.DAY_OF_MONTH) // 传入天数
        );
        datePickerDialog.show();
    }

    public void showCarPopup(final List<CarTeamEntity.FleetList> fleets){
        // On the first call the dialog is built, and its convert uses the fleets list from that
        // call. Later calls only show the existing dialog again.
        if (carPopup == null) {
            carPopup = new BaseDialog(context, R.layout.popup_car_choose) {
                @Override
                public void convert(DialogViewHolder holder) {
                    RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.car_list);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(DriverFilesView.this.context);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    CarTeamAdapter adapter = new CarTeamAdapter(fleets);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The tapped fleet's name goes into the caption row, the dialog
                            // closes, and then its fleetId is stored in the static
                            // DriverFilesActivity.fleetId for the activity to read.
                            infoCaption.setEditString(fleets.get(position).fleetName);
                            carPopup.dismissIfShowing();
                            DriverFilesActivity.fleetId = fleets.get(position).fleetId;
                        }
                    });
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);

                }
            };
            carPopup.setCancelOnTouchOutside(true);
            // The 250 by 160 dp size is converted to pixels for the current screen density; a tap
            // outside the dialog cancels it.
            carPopup.setWidth(DensityUtils.dp2px(context,250.0F));
            carPopup.setHeight(DensityUtils.dp2px(context,160.0F));
        }
        carPopup.show();
    }


}
