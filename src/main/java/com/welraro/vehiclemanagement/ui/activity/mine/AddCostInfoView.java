/*
 * Screen view for entering a vehicle cost record, or for showing one read-only. initTitleBar sets
 * the title and, when the host intent's "detail" extra is true, locks the fields and hides submit.
 * Three lazily built popup lists let the user pick a car, a cost name and a payment method. Each
 * pick writes the label into a field and the chosen id into a static field on AddCostInfoActivity.
 * checkInput validates the required fields in a fixed order, and fillDetail fills every field and
 * a 3-column image grid from a CastDetailEntity.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.activity.mine.AddCostInfoActivity;
import com.welraro.vehiclemanagement.presenter.adapter.CarPopAdapter;
import com.welraro.vehiclemanagement.presenter.adapter.DetailImgAdapter;
import com.welraro.vehiclemanagement.presenter.adapter.PopListAdapter;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.presenter.entity.CarListEntity;
import com.welraro.vehiclemanagement.presenter.entity.CastDetailEntity;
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
import java.util.List;

public class AddCostInfoView extends BaseView {

    @BindView(R.id.car_num)
    public InfoEditLayout carNum;
    @BindView(R.id.cast_date)
    public InfoEditLayout castDate;
    @BindView(R.id.cast_name)
    public InfoEditLayout castName;
    @BindView(R.id.cost_money)
    public InfoEditLayout costMoney;
    @BindView(R.id.charge_party)
    public InfoEditLayout chargeParty;
    @BindView(R.id.charge_type)
    public InfoEditLayout chargeType;
    @BindView(R.id.remarks)
    public InfoEditLayout remarks;
    /**
     * These three fields are package-private rather than private, because the generated binder in
     * the same package assigns them directly.
     */
    @BindView(R.id.im_cost_edit)
    ImageView imCostEdit;
    @BindView(R.id.cost_recycle)
    RecyclerView costRecycle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Each popup is built on its first show and then kept and reused for every later show.
     */
    private BaseDialog carPopup;//车牌号Popup
    private BaseDialog chargeTypePopup;//收费方式Popup
    private BaseDialog castNamePopup;//费用名称Popup

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_cost;
    }

    /**
     * Casts context to Activity to read the "detail" extra, so this view must be hosted by an
     * Activity or the cast fails.
     */
    public void initTitleBar() {
        titleBar.setTitle("新增费用");
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
        boolean isDetail = ((Activity) context).getIntent().getBooleanExtra("detail", false);
        // In detail mode, the car, name, type and date fields lose both editing and clicks, which
        // blocks their pickers. Money, party and remarks only lose editing, and submit is hidden.
        if (isDetail) {
            titleBar.setTitle("费用详情");
            carNum.setEditable(false);
            carNum.setClickAble(false);
            castName.setEditable(false);
            castName.setClickAble(false);
            costMoney.setEditable(false);
            chargeParty.setEditable(false);
            chargeType.setEditable(false);
            chargeType.setClickAble(false);
            castDate.setEditable(false);
            castDate.setClickAble(false);
            remarks.setEditable(false);
            tvSubmit.setVisibility(View.GONE);
        }
    }

    public RecyclerView getCostRecycle() {
        return costRecycle;
    }

    /**
     * The anonymous dialog captures carList from the first call only. A later call with a
     * different list just re-shows the dialog built around the first list.
     */
    public void showCarPopup(final List<CarListEntity.CarList> carList) {
        if (null == carPopup) {
            carPopup = new BaseDialog(context, R.layout.popup_car_choose) {
                @Override
                public void convert(DialogViewHolder viewHolder) {
                    RecyclerView carListView = (RecyclerView) viewHolder.findView(R.id.car_list);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddCostInfoView.this.context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    CarPopAdapter carPopAdapter = new CarPopAdapter(carList);
                    carPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The position indexes the captured carList, so the plate and carId
                            // always come from the same entry. The id goes into a static field
                            // shared by every AddCostInfoActivity instance.
                            carNum.setEditString(carList.get(position).licensePlateNumber);
                            carPopup.dismissIfShowing();
                           AddCostInfoActivity.carId=carList.get(position).carId;
                        }
                    });
                    carListView.setLayoutManager(linearLayoutManager);
                    carListView.setAdapter(carPopAdapter);
                }
            };
            carPopup.setCancelOnTouchOutside(true);
            // The popup size is given as 250 by 160 dp and converted to pixels for the current
            // screen density.
            carPopup.setWidth(DensityUtils.dp2px(context, 250));
            carPopup.setHeight(DensityUtils.dp2px(context, 160));
        }
        carPopup.show();

    }

    public void showCastNamePopup() {
        if (null == castNamePopup) {
            castNamePopup = new BaseDialog(context, R.layout.popup_car_choose) {
                @Override
                public void convert(DialogViewHolder viewHolder) {
                    // Six fixed cost names carry type ids 1 to 6 in list order. Tapping position
                    // 2, for example, shows "事故维修费" and sets costType to 3.
                    final List<PopListEntity> entities = new ArrayList<>();
                    entities.add(new PopListEntity(1, "邮费"));
                    entities.add(new PopListEntity(2, "过路费"));
                    entities.add(new PopListEntity(3, "事故维修费"));
                    entities.add(new PopListEntity(4, "日常保养费"));
                    entities.add(new PopListEntity(5, "年审费"));
                    entities.add(new PopListEntity(6, "其他费"));
                    RecyclerView carListView = (RecyclerView) viewHolder.findView(R.id.car_list);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddCostInfoView.this.context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    PopListAdapter carPopAdapter = new PopListAdapter(entities);
                    carPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            castName.setEditString(entities.get(position).name);
                            castNamePopup.dismissIfShowing();
                            // Only the numeric typeId is stored for the activity; the shown name
                            // stays in the castName field.
                            AddCostInfoActivity.costType=entities.get(position).typeId;
                        }
                    });
                    carListView.setLayoutManager(linearLayoutManager);
                    carListView.setAdapter(carPopAdapter);
                }
            };
            castNamePopup.setCancelOnTouchOutside(true);
            castNamePopup.setWidth(DensityUtils.dp2px(context, 250));
            castNamePopup.setHeight(DensityUtils.dp2px(context, 160));
        }
        castNamePopup.show();
    }

    public void showChargeTypePopup() {
        if (null == chargeTypePopup) {
            chargeTypePopup = new BaseDialog(context, R.layout.popup_car_choose) {
                @Override
                public void convert(DialogViewHolder viewHolder) {
                    // Three fixed payment methods carry ids 1 to 3. Tapping position 1, for
                    // example, writes "现金" and sets payType to 2.
                    final List<PopListEntity> entities = new ArrayList<>();
                    entities.add(new PopListEntity(1, "刷卡"));
                    entities.add(new PopListEntity(2, "现金"));
                    entities.add(new PopListEntity(3, "其他"));
                    // It reuses the car popup layout and its car_list RecyclerView, so all three
                    // popups look and size the same.
                    RecyclerView carListView = (RecyclerView) viewHolder.findView(R.id.car_list);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddCostInfoView.this.context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    PopListAdapter carPopAdapter = new PopListAdapter(entities);
                    carPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            chargeType.setEditString(entities.get(position).name);
                            chargeTypePopup.dismissIfShowing();
                            AddCostInfoActivity.payType=entities.get(position).typeId;
                        }
                    });
                    carListView.setLayoutManager(linearLayoutManager);
                    carListView.setAdapter(carPopAdapter);
                }
            };
            chargeTypePopup.setCancelOnTouchOutside(true);
            chargeTypePopup.setWidth(DensityUtils.dp2px(context, 250));
            chargeTypePopup.setHeight(DensityUtils.dp2px(context, 160));
        }
        chargeTypePopup.show();
    }

    /**
     * Fields are checked in a fixed order, and only the first empty one gets a toast. With the
     * plate filled but the date empty, the date prompt shows and false is returned, even if later
     * fields are empty too.
     */
    public boolean checkInput() {
        if (TextUtils.isEmpty(carNum.getEditString())) {
            ToastUtils.show("请输入车牌号");
        } else if (TextUtils.isEmpty(castDate.getEditString())) {
            ToastUtils.show("请输入缴费日期");
        } else if (TextUtils.isEmpty(castName.getEditString())) {
            ToastUtils.show("请输入费用名称");
        } else if (TextUtils.isEmpty(costMoney.getEditString())) {
            ToastUtils.show("请输入费用金额");
        } else if (TextUtils.isEmpty(chargeParty.getEditString())) {
            ToastUtils.show("请输入收费单位");
        } else if (TextUtils.isEmpty(chargeType.getEditString())) {
            ToastUtils.show("请输入收费方式");
        } else {
            // remarks are optional: only a hint is shown
            if (TextUtils.isEmpty(remarks.getEditString())) {
                ToastUtils.show("请输入备注");
            }
            return true;
        }
        // Reached only when one of the six required fields is empty.
        return false;
    }

    /**
     * Sets every field as text straight from the entity. payType is written as the entity's value
     * rather than mapped through the payment popup's ids.
     */
    public void fillDetail(CastDetailEntity entity) {
        carNum.setEditString(entity.licensePlateNumber);
        // The cost time is shown as a date only, in yyyy-MM-dd form, for example 2020-03-05, with
        // no time part.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        castDate.setEditString(DateUtils.format(entity.costTime, format));
        castName.setEditString(entity.costName);
        costMoney.setEditString(entity.costMoney);
        chargeParty.setEditString(entity.chargeCompany);
        chargeType.setEditString(entity.payType);
        remarks.setEditString(entity.remark);
        List<String> imgList = entity.imgList;
        DetailImgAdapter adapter = new DetailImgAdapter(imgList);
        // The record's image URLs are laid out three per row in the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        costRecycle.setLayoutManager(gridLayoutManager);
        costRecycle.setAdapter(adapter);
        // The listener is empty, so tapping an image does nothing here.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }
}
