/*
 * Drives a four-tab statistics screen. A radio group picks the tab, recorded in rangeType. Tab 0
 * charts danger counts: it first looks up the user's plate, then requests the report and draws the
 * series for the chosen day, month or year period. Tabs 1 and 3 are paged lists of mileage and
 * score ranking that share the inherited pageNum and pageSize with pull-to-refresh and load-more.
 * Tab 2 is a fixed list of oil consumption ranges that opens a detail screen. initData must create
 * the API client and the adapters before any request, because every response callback writes into
 * them.
 */
package com.welraro.vehiclemanagement.presenter.fragment.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.callback.BaseCallback;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.presenter.activity.date.OilConsumptionActivity;
import com.welraro.vehiclemanagement.presenter.adapter.MileageAdapter;
import com.welraro.vehiclemanagement.presenter.adapter.OilConsumptionLevelAdapter;
import com.welraro.vehiclemanagement.presenter.adapter.ScoreRankingAdapter;
import com.welraro.vehiclemanagement.presenter.base.FragmentPresenterCache;
import com.welraro.vehiclemanagement.presenter.entity.CarInfoEntity;
import com.welraro.vehiclemanagement.presenter.entity.FormMileageOilEntity;
import com.welraro.vehiclemanagement.presenter.entity.MileageEntity;
import com.welraro.vehiclemanagement.presenter.entity.ScoreRankingEntity;
import com.welraro.vehiclemanagement.ui.fragment.main.MainDataView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：统计报表
 */

public class MainDataFragment extends FragmentPresenterCache<MainDataView> {
    private MileageAdapter mileageAdapter;
    private OilConsumptionLevelAdapter oilLevelAdapter;
    private ScoreRankingAdapter scoreAdapter;
    private ApiClient api;//API接口
    /**
     * The selected tab, 0 to 3, matching rb_mail, rb_one, rb_two and rb_three. loadRangeList reads
     * it to pick which list to reload.
     */
    private int rangeType = 0;//选择的范围类型
    /**
     * 1 = day, 2 = month, 3 = year. It chooses which DANGER_COUNT series the chart shows.
     */
    private int reportPeriod = 1;//报表周期
    /**
     * An empty value means the plate has not been fetched yet. Once loadCarInfo stores it, later
     * chart loads reuse it without asking the server again.
     */
    private String licensePlate = "";//车牌号


    /**
     * After a first-page response this points at the server's own list object, which is also what
     * the adapter holds, so later appends go into that shared object.
     */
    private List<MileageEntity.ResultList> mileageList;
    /**
     * Four fixed labels. A click's position indexes this list for the detail screen's title.
     */
    private List<String> oilLevelList;
    private List<ScoreRankingEntity.ResultList> scoreList;


    @Override
    protected Class<MainDataView> getViewClass() {
        return MainDataView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    /**
     * Left empty: all loading starts in initData and in the listeners.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() {
        // Created first, because every load method below calls it.
        api = new ApiClient(this);

        view.initTitle();

        // Each tab stores its number and switches the visible page. The list tabs reset pageNum to
        // 1 so the reload starts from the first page, while tab 0 reloads the chart.
        view.rgState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_mail:
                        rangeType = 0;
                        view.showReportPage(rangeType);
                        loadCarInfo();
                        break;
                    case R.id.rb_one:
                        rangeType = 1;
                        pageNum = 1;
                        view.showReportPage(rangeType);
                        loadRangeList();
                        break;
                    case R.id.rb_two:
                        rangeType = 2;
                        pageNum = 1;
                        view.showReportPage(rangeType);
                        // loadRangeList has no case for 2, so this tab makes no request and shows
                        // only the fixed oil level list.
                        loadRangeList();
                        break;
                    case R.id.rb_three:
                        rangeType = 3;
                        pageNum = 1;
                        view.showReportPage(rangeType);
                        loadRangeList();
                        break;
                }
            }
        });

        view.rgReport.setOnCheckedChangeListener(reportCheckedListener);
        // Must run before loadMileage, whose callback writes into mileageAdapter.
        initAdapters();
        // The first mileage page and the chart are both requested at start, even though tab 0 is
        // the one shown.
        loadMileage();
        loadCarInfo();
    }

    private void initAdapters() {
        // 行驶信息
        mileageList = new ArrayList<>();
        mileageAdapter = new MileageAdapter(mileageList);
        View mileageHeader = getLayoutInflater(null).inflate(R.layout.layout_mileage_header, null);
        mileageAdapter.addHeaderView(mileageHeader);
        view.setOneAdapter(mileageAdapter);

        // 油耗等级
        oilLevelList = new ArrayList<>();
        oilLevelList.add("1.7升以下");
        oilLevelList.add("1.8~2.0升");
        oilLevelList.add("2.1~2.5升");
        oilLevelList.add("2.6以上");

        oilLevelAdapter = new OilConsumptionLevelAdapter(oilLevelList);

        oilLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OilConsumptionActivity.class);
                // The oil adapter gets no header view, so this position also indexes oilLevelList
                // directly.
                intent.putExtra("position", position);
                intent.putExtra("title", oilLevelList.get(position));
                startActivity(intent);
            }
        });

        view.setTwoAdapter(oilLevelAdapter);

        // 分数排名
        scoreList = new ArrayList<>();
        scoreAdapter = new ScoreRankingAdapter(scoreList);
        View scoreHeader = getLayoutInflater(null).inflate(R.layout.layout_score_ranking, null);
        scoreAdapter.addHeaderView(scoreHeader);
        view.setThreeAdapter(scoreAdapter);

        // 刷新及加载
        view.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A refresh always starts again from page 1, which makes the callback replace the
                // list rather than append to it.
                pageNum = 1;
                loadRangeList();
            }
        });

        view.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // pageNum is raised before the request. The callback reads it again to choose
                // append over replace, so page 2 adds to what page 1 loaded.
                pageNum++;
                loadRangeList();
            }
        });
    }

    /**
     * Only tabs 1 and 3 have a paged list. For tabs 0 and 2 nothing is requested here.
     */
    public void loadRangeList() {
        switch (rangeType) {
            case 1:
                loadMileage();
                break;
            case 3:
                loadScoreRanking();
                break;
        }
    }

    /**
     * 加载行驶数据
     */
    private void loadMileage() {
        // The same paging values are sent for every call. Only pageNum changes, through refresh,
        // load-more and tab switches.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);

        api.postDriver50001(map, new BaseCallback<MileageEntity>() {
            @Override
            public void onSuccess(Response<MileageEntity> response) {
                // Called before the status check, so the refresh or load-more indicator stops on
                // error statuses too.
                view.finishRefreshing();
                if (response.body().head.st == 0) {
                    // A page without a list counts as an empty one, so the list kept for the
                    // appends below is never null.
                    if (response.body().body.resultList == null) {
                        response.body().body.resultList = new ArrayList<>();
                    }
                    // The first page replaces the list with the server's list object; later pages
                    // append to it.
                    if (pageNum == 1) {
                        mileageList = response.body().body.resultList;
                        mileageAdapter.setNewData(mileageList);
                    } else if (pageNum > 1) {
                        // For example, with 10 rows shown and a second page of 10, the list now
                        // holds 20 and setNewData redraws all of them.
                        mileageList.addAll(response.body().body.resultList);
                        mileageAdapter.setNewData(mileageList);
                    }
                } else {
                    ToastUtils.show(response.body().head.msg);
                }
            }
        });
    }

    /**
     * 加载车辆信息
     */
    private void loadCarInfo() {
        // The car info lookup runs only while no plate is known. With a cached plate, the method
        // goes straight to the danger count request.
        if (TextUtils.isEmpty(licensePlate)) {
            Map<String, Object> map = new HashMap<>();
            map.put("carId", 0);
            map.put("userId", VMApplication.getCurrentUserId());
            map.put("roleCode", VMApplication.getRoleCode());

            api.postUserInfo40005(map, new BaseCallback<CarInfoEntity>() {
                @Override
                public void onSuccess(Response<CarInfoEntity> response) {
                    if (response.body().head.st == 0) {
                        // If the server returns an empty plate, the next call performs the lookup
                        // again, because the emptiness check sees it as unknown.
                        licensePlate = response.body().body.carInfo.licensePlateNumber;
                        loadDangerCount(licensePlate);
                    } else {
                        ToastUtils.show(response.body().head.msg);
                    }
                }
            });
        } else {
            loadDangerCount(licensePlate);
        }
    }

    /**
     * 加载危险次数统计数据
     *
     * @param plate 车牌号
     */
    private void loadDangerCount(String plate) {
        // The query names only the plate. userId, startTimes and endTimes are fixed values, so the
        // date range is never set from this screen.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", "");
        map.put("carLicense", plate);
        map.put("startTimes", 0);
        map.put("endTimes", 0);

        api.postReportForm30002(map, new BaseCallback<FormMileageOilEntity>() {
            @Override
            public void onSuccess(Response<FormMileageOilEntity> response) {
                // Returns before the switch, so on an error status the chart keeps whatever it
                // showed before.
                if (response.body().head.st != 0) {
                    ToastUtils.show(response.body().head.msg);
                    return;
                }
                // reportPeriod is read when the response arrives, not when the request was sent.
                // If the user changed the period in between, the latest choice picks the series.
                switch (reportPeriod) {
                    case 1:
                        view.showChart(response.body().body.DANGER_COUNT.DAY);
                        break;
                    case 2:
                        view.showChart(response.body().body.DANGER_COUNT.MONTH);
                        break;
                    case 3:
                        view.showChart(response.body().body.DANGER_COUNT.YEAR);
                        break;
                }
            }
        });
    }

    /**
     * 加载分数排名数据
     */
    private void loadScoreRanking() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);

        api.postDriver50003(map, new BaseCallback<ScoreRankingEntity>() {
            @Override
            public void onSuccess(Response<ScoreRankingEntity> response) {
                // As in loadMileage, the indicator stops before the status is checked.
                view.finishRefreshing();
                if (response.body().head.st == 0) {
                    // A missing list counts as an empty page, so scoreList never becomes null for
                    // later appends.
                    if (response.body().body.resultList == null) {
                        response.body().body.resultList = new ArrayList<>();
                    }
                    // The first page takes over the server's list object. Later pages append to it
                    // and hand the same list back to the adapter.
                    if (pageNum == 1) {
                        scoreList = response.body().body.resultList;
                        scoreAdapter.setNewData(scoreList);
                    } else if (pageNum > 1) {
                        scoreList.addAll(response.body().body.resultList);
                        scoreAdapter.setNewData(scoreList);
                    }
                } else {
                    ToastUtils.show(response.body().head.msg);
                }
            }
        });
    }

    /**
     * Each period button stores its period, then goes through loadCarInfo. That call reuses the
     * cached plate when there is one and redraws the chart for the new period.
     */
    private RadioGroup.OnCheckedChangeListener reportCheckedListener
            = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_report_day:
                    reportPeriod = 1;
                    loadCarInfo();
                    break;
                case R.id.rb_report_month:
                    reportPeriod = 2;
                    loadCarInfo();
                    break;
                case R.id.rb_report_year:
                    reportPeriod = 3;
                    loadCarInfo();
                    break;
            }
        }
    };
}
