/*
 * Lists the user's cars, filtered by plate and by one of four state tabs, and hands a tapped car
 * to the map tab. Every request goes through loadCars, where 0 means no state filter and 1 to 4
 * pick a state. The first request comes from lazyLoad with state 1; after that, tab changes, Enter
 * in the plate box and the search button ask again. A tapped row switches the parent pager to the
 * map and posts the car on EventBus for MainHomeFragment.locationMark.
 */
package com.welraro.vehiclemanagement.presenter.fragment.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.DialogCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.presenter.adapter.CarListAdapter;
import com.welraro.vehiclemanagement.presenter.base.FragmentPresenterCache;
import com.welraro.vehiclemanagement.presenter.entity.CarLocationEntity;
import com.welraro.vehiclemanagement.ui.fragment.main.MainListView;
import com.welraro.vehiclemanagement.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainListFragment extends FragmentPresenterCache<MainListView> implements View.OnClickListener {
    private ApiClient apiService;
    private CarListAdapter carListAdapter;
    /**
     * Only the adapter's starting data; setNewData later replaces what the adapter shows.
     */
    private List<CarLocationEntity.ResultList> carList = new ArrayList<>();

    @Override
    protected Class<MainListView> getViewClass() {
        return MainListView.class;
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected void initData() {
        apiService = new ApiClient(this);
        carListAdapter = new CarListAdapter(carList);
        carListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The cast of getParentFragment requires this fragment to sit inside
            // MainHomeParentFragment, whose pager creates it; the tab switch comes before the
            // post.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((MainHomeParentFragment) getParentFragment()).showHomeTab();
                EventBus.getDefault().post((CarLocationEntity.ResultList) adapter.getData().get(position));
            }
        });
        view.setAdapter(carListAdapter);
        view.homeEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter searches the typed plate across all states.
                    loadCars(0);
                }
                return false;
            }
        });
        view.rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching tabs clears the plate so an old search does not narrow the state list.
                view.homeEdit.setText("");
                switch (i){
                    case R.id.rb_one:
                        loadCars(1);
                        break;
                    case R.id.rb_two:
                        loadCars(2);
                        break;
                    case R.id.rb_three:
                        loadCars(3);
                        break;
                    case R.id.rb_four:
                        loadCars(4);
                        break;
                }

            }
        });
    }

    @Override
    protected void lazyLoad() {
        loadCars(1);
        // The search button gets its listener only here, so it does nothing until the first lazy
        // load.
        view.setClickListeners(this,R.id.search_button);
    }


    private void loadCars(int type) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", VMApplication.getCurrentUserId());
        paramsMap.put("roleCode", VMApplication.getRoleCode());
        paramsMap.put("carNumber", view.homeEdit.getText().toString().trim());
        // Example: loadCars(0) sends "" and loadCars(3) sends the number 3.
        paramsMap.put("carState", type==0?"":type);
        apiService.postCarLocation70002(paramsMap, new DialogCallback<CarLocationEntity>(getActivity()) {

            @Override
            public void onSuccess(Response<CarLocationEntity> response) {
                // st 0 is success; a null list then leaves both the rows and the counts as they
                // were, and any other st shows the server's message instead.
                if (response.body().head.st == 0) {
                    if (response.body().body.resultList != null) {
                        carListAdapter.setNewData(response.body().body.resultList);
                        view.updateStatusCounts(response.body().body.diffStateCount);
                    }
                } else {
                    ToastUtils.show(response.body().head.msg);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                loadCars(0);
                break;
        }
    }
}
