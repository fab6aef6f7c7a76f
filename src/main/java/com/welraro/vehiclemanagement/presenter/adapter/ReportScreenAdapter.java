/*
 * Renders filter options as selectable chips: each ReportScreenEntity shows its screen_name in
 * tv_screen, and its isChecked flag decides the look.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.entity.ReportScreenEntity;

public class ReportScreenAdapter extends BaseQuickAdapter<ReportScreenEntity, BaseViewHolder> {
  /**
   * Protected, so only subclasses and code in this package construct it; the layout id handed to
   * the base is 0.
   */
  protected ReportScreenAdapter() {
    super(0);
  }

  @Override protected void convert(BaseViewHolder helper, ReportScreenEntity item) {
    bindScreenItem(helper, item);
  }

  protected void bindScreenItem(BaseViewHolder helper, ReportScreenEntity item){
    /**
     * 筛选item
     */
    TextView textView = helper.getView(R.id.tv_screen);
    textView.setText(item.screen_name);
    // Both branches set text color and background, so a recycled row never keeps the previous
    // item's checked look: white on report_screen_se when checked, text_9 on message_detail_back
    // otherwise.
    if (item.isChecked) {
      textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
      textView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.report_screen_se));
    } else {
      textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_9));
      textView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.message_detail_back));
    }
  }
}
