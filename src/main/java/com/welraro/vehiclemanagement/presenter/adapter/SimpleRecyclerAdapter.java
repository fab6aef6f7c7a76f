/*
 * Lists strings in rows holding one simple_text view, showing each row's position rather than its
 * item string.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.vehiclemanagement.R;

public class SimpleRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  protected SimpleRecyclerAdapter() {
    super(0);
  }

  @Override protected void convert(BaseViewHolder helper, String item) {
    bindText(helper, item);
  }

  protected void bindText(BaseViewHolder helper, String text) {
    TextView textView = helper.getView(R.id.simple_text);
    // getLayoutPosition is turned into text, so the first row shows 0 whatever its item holds.
    textView.setText(helper.getLayoutPosition() + "");
  }
}
