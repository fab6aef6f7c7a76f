/*
 * Form for linking a hardware device to a car. The user opens a popup list of cars. Tapping one
 * fills the plate and frame-number fields, records the car's id in HardwareBindActivity.carId and
 * closes the popup. The user then types the device SN, which getSnNumber reads. The caller should
 * run validateInputs before using the values, since it rejects any empty field. The popup is built
 * on first use and reused afterwards.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.activity.mine.HardwareBindActivity;
import com.welraro.vehiclemanagement.presenter.adapter.CarPopAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.presenter.entity.CarListEntity;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.DensityUtils;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.widget.dialog.BaseDialog;
import com.welraro.vehiclemanagement.widget.dialog.DialogViewHolder;
import com.welraro.vehiclemanagement.widget.view.InfoEditLayout;

import java.util.List;

public class HardwareBindView extends BaseView {

    /**
     * infoCarId and infoFrameNumber are public, so code outside this package can reach them.
     * infoSnNum and sendInfo are package-private.
     */
    @BindView(R.id.info_car_id)
    public InfoEditLayout infoCarId;
    @BindView(R.id.info_frame_number)
    public InfoEditLayout infoFrameNumber;
    @BindView(R.id.info_sn_num)
    InfoEditLayout infoSnNum;
    @BindView(R.id.send_info)
    TextView sendInfo;

    /**
     * Null until the first showCarPopup call, then kept and reused by later calls.
     */
    private BaseDialog carPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hardware_bind;
    }

    public void initTitleBar() {
        titleBar.setTitle("硬件绑定");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setTitleColor(ContextCompat.getColor(context, R.color.text_3));
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
    }

    public String getSnNumber() {
        return infoSnNum.getEditString();
    }

    /**
     * carList is final because the anonymous dialog and its click listener capture it. The dialog
     * is created only when carPopup is null, so only the list from the creating call is captured
     * by it.
     */
    public void showCarPopup(final List<CarListEntity.CarList> carList) {
        if(carPopup == null) {
            carPopup = new BaseDialog(context, R.layout.popup_car_choose) {
                @Override
                public void convert(DialogViewHolder holder) {
                    RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.car_list);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(HardwareBindView.this.context);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    CarPopAdapter carPopAdapter = new CarPopAdapter(carList);
                    carPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // position indexes carList directly because the adapter was built from
                            // that same list. For example, tapping the second row copies the
                            // licensePlateNumber, frameNumber and carId of carList.get(1).
                            infoCarId.setEditString(carList.get(position).licensePlateNumber);
                            infoFrameNumber.setEditString(carList.get(position).frameNumber);
                            carPopup.dismissIfShowing();
                            // The chosen id goes into a static field on HardwareBindActivity, not
                            // into this view.
                            HardwareBindActivity.carId = carList.get(position).carId;
                        }
                    });
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(carPopAdapter);
                }
            };
            // These settings sit inside the null check, so they are applied once, when the dialog
            // is created. The width and height are 250 and 160 passed through DensityUtils.dp2px.
            carPopup.setCancelOnTouchOutside(true);
            carPopup.setWidth(DensityUtils.dp2px(context, 250.0F));
            carPopup.setHeight(DensityUtils.dp2px(context, 160.0F));
        }
        carPopup.show();
    }

    /**
     * Checks plate, frame number and SN in that order and stops at the first empty one, so at most
     * one toast appears. For example, with the plate filled and the frame number empty, it shows
     * the frame-number prompt and returns false without looking at the SN. TextUtils.isEmpty
     * treats null and "" the same.
     */
    public boolean validateInputs() {
        if(TextUtils.isEmpty(infoCarId.getEditString())) {
            ToastUtils.show("请选择车牌号");
            return false;
        }
        else if(TextUtils.isEmpty(infoFrameNumber.getEditString())) {
            ToastUtils.show("请填写车架号");
            return false;
        }
        else if(TextUtils.isEmpty(infoSnNum.getEditString())) {
            ToastUtils.show("请输入设备SN码");
            return false;
        }
        else {
            return true;
        }
    }
}
