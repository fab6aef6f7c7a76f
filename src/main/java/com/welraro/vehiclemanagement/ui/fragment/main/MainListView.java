/*
 * Shows the car list screen: a text field, four status tabs in a radio group and a vertical
 * RecyclerView of cars. setAdapter must run before the list can show rows, and updateStatusCounts
 * rewrites the tab labels from per-status counts.
 */
package com.welraro.vehiclemanagement.ui.fragment.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.CarLocationEntity;
import com.welraro.vehiclemanagement.ui.base.BaseView;

import java.util.List;

public class MainListView extends BaseView {

    @BindView(R.id.home_edit)
    public EditText homeEdit;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.rb_three)
    RadioButton rbThree;
    @BindView(R.id.rb_four)
    RadioButton rbFour;
    @BindView(R.id.rg_tab)
    public RadioGroup rgTab;
    @BindView(R.id.car_list)
    RecyclerView carList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_list;
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        // context comes from BaseView. A vertical LinearLayoutManager is installed before the
        // adapter so rows are laid out top to bottom as a plain list.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);
        carList.setLayoutManager(manager);
        carList.setAdapter(adapter);
    }

    public void updateStatusCounts(List<CarLocationEntity.DiffStateCount> diffStateCountList) {
        // All four labels are first reset to a count of zero, so a status absent from the list
        // shows 0 instead of its previous count.
        rbOne.setText("行驶(0)");
        rbTwo.setText("怠速(0)");
        rbThree.setText("闲置(0)");
        rbFour.setText("离线(0)");
        // STATUS 1 to 4 selects a tab, other values are skipped, and if a status appears twice the
        // later entry wins. For example, a single entry with STATUS 2 and COUNTSTATE 5 leaves tabs
        // one, three and four at (0) and tab two at (5). A null list throws NullPointerException
        // at size().
        for (int i = 0; i < diffStateCountList.size(); i++) {
            switch (diffStateCountList.get(i).STATUS){
                case 1:
                    rbOne.setText("行驶(" + diffStateCountList.get(i).COUNTSTATE + ")");
                    break;
                case 2:
                    rbTwo.setText("怠速(" + diffStateCountList.get(i).COUNTSTATE + ")");
                    break;
                case 3:
                    rbThree.setText("闲置(" + diffStateCountList.get(i).COUNTSTATE + ")");
                    break;
                case 4:
                    rbFour.setText("离线(" + diffStateCountList.get(i).COUNTSTATE + ")");
                    break;
            }

        }
    }
}
