/*
 * Drives a track replay screen. It holds a map, a vehicle search label, playback control icons,
 * start and end time labels, and a popup listing vehicles to choose from. Picking a row in the
 * popup writes that vehicle's plate number into the search label and stores its id and plate in
 * static fields of TrackReplayActivity. Its view binder fills the fields, and titleBar and context
 * come from BaseView.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.activity.mine.TrackReplayActivity;
import com.welraro.vehiclemanagement.presenter.adapter.CarPopAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.presenter.entity.CarListEntity;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.DensityUtils;
import com.welraro.vehiclemanagement.widget.dialog.BaseDialog;
import com.welraro.vehiclemanagement.widget.dialog.DialogViewHolder;

import java.util.List;

public class TrackReplayView extends BaseView {
    @BindView(R.id.car_search)
    public TextView carSearch;
    @BindView(R.id.car_date)
    ImageView carDate;
    @BindView(R.id.car_sure)
    TextView carSure;
    @BindView(R.id.car_color)
    LinearLayout carColor;
    @BindView(R.id.car_suspend)
    public ImageView carSuspend;
    @BindView(R.id.car_stop)
    public ImageView carStop;
    @BindView(R.id.car_start)
    public ImageView carStart;
    @BindView(R.id.fast_back)
    public ImageView fastBack;
    @BindView(R.id.fast_forward)
    public ImageView fastForward;
    @BindView(R.id.car_color_text)
    public TextView carColorText;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.start_time)
    public TextView startTime;
    @BindView(R.id.end_time)
    public TextView endTime;
    private BaseDialog carPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_track_replay;
    }

    /**
     * The back icon closes the activity on top of ActivityStack.
     */
    public void initTitleBar() {
        titleBar.setTitle("轨迹回放");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
    }

    // The popup is built once, with the list passed on the first call
    public void showCarPopup(final List<CarListEntity.CarList> carList) {
        if (carPopup == null){
            // convert gets a holder for the popup_car_choose layout and puts a vertical list
            // backed by a CarPopAdapter over carList into its car_list RecyclerView.
            carPopup = new BaseDialog(context, R.layout.popup_car_choose) {
                @Override
                public void convert(DialogViewHolder holder) {
                    RecyclerView carRecyclerView = (RecyclerView) holder.findView(R.id.car_list);
                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(TrackReplayView.this.context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    CarPopAdapter carPopAdapter = new CarPopAdapter(carList);
                    carPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // position indexes carList directly, so the adapter's rows must match
                            // the list one to one and in the same order.
                            carSearch.setText(carList.get(position).licensePlateNumber);
                            // The choice is kept in static fields, so it is shared by every
                            // TrackReplayActivity and outlives this view.
                            TrackReplayActivity.carId = carList.get(position).carId;
                            TrackReplayActivity.carNum = carList.get(position).licensePlateNumber;
                            // dismiss only hides the popup; the same instance is shown again on
                            // the next call.
                            carPopup.dismiss();
                        }
                    });
                    carRecyclerView.setLayoutManager(linearLayoutManager);
                    carRecyclerView.setAdapter(carPopAdapter);
                }
            };
            // Only a row tap changes carSearch and the stored id, so closing the popup without
            // picking leaves the earlier choice in place.
            carPopup.setCancelOnTouchOutside(true);
            // Width and height come from 200 and 160 passed through DensityUtils.dp2px, so the
            // size is fixed whatever the list length.
            carPopup.setWidth(DensityUtils.dp2px(context, 200.0F));
            carPopup.setHeight(DensityUtils.dp2px(context, 160.0F));
        }
        // Runs on every call, whether the popup was just built or is being reused.
        carPopup.show();
    }
}
