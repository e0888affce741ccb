/*
 * Binds the nine row views used by LiOrderRecordOtherAdapter.Holder to its fields by resource id,
 * and clears them again. inject casts each view it finds to its field's type, and reset nulls the
 * same nine fields.
 */
package cn.dranebex.tuitui.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.ui.widget.CircularImageView;

public class LiOrderRecordOtherAdapter$Holder$$ViewInjector {
  /**
   * A missing id fails with the quoted field description, and a view of another class fails its
   * cast. Unlike the Me holder, no ll_head_photo lookup is made here.
   */
  public static void inject(ButterKnife.Finder finder, final cn.dranebex.tuitui.ui.adapter.LiOrderRecordOtherAdapter.Holder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_photo, "field 'iv_head_photo'");
    target.iv_head_photo = (CircularImageView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time_detail, "field 'tv_time_detail'");
    target.tv_time_detail = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
    target.tv_position = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_heart, "field 'tv_heart'");
    target.tv_heart = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_cetification, "field 'iv_cetification'");
    target.iv_cetification = (ImageView) view;
  }

  /**
   * After this call the holder keeps no reference to any view of the row.
   */
  public static void reset(cn.dranebex.tuitui.ui.adapter.LiOrderRecordOtherAdapter.Holder target) {
    target.iv_head_photo = null;
    target.tv_time = null;
    target.tv_time_detail = null;
    target.tv_name = null;
    target.tv_position = null;
    target.tv_heart = null;
    target.tv_money = null;
    target.tv_status = null;
    target.iv_cetification = null;
  }
}
