/*
 * Binds a score ranking into item_date rows with plate number, score and rank, the same three-slot
 * layout the mileage and oil consumption lists use.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.ScoreRankingEntity;

import java.util.List;

public class ScoreRankingAdapter extends BaseQuickAdapter<ScoreRankingEntity.ResultList, BaseViewHolder> {
  public ScoreRankingAdapter(@Nullable List<ScoreRankingEntity.ResultList> data) {
    super(R.layout.item_date, data);
  }

  @Override protected void convert(BaseViewHolder helper, ScoreRankingEntity.ResultList item) {
    bindScoreItem(helper, item);
  }

  protected void bindScoreItem(BaseViewHolder helper, ScoreRankingEntity.ResultList item) {
    /**
     *
     * item_date.xml
     */
    helper.setText(R.id.text1, item.licensePlateNumber);
    // Score gets the 分 suffix and the rank gets the 第…名 pattern, so a score of 95 at ranking 2
    // shows as 95分 and 第2名.
    helper.setText(R.id.text2, item.score + "分");
    helper.setText(R.id.text3, "第"+ item.ranking + "名");
  }
}
