/*
 * Binds OrderDetailMeActivity's view fields and click handlers to views found by id in a source,
 * and clears those fields again. inject looks up each id through the ButterKnife Finder, casts the
 * view to the field's declared type and stores it on the target. For clickable ids it also
 * installs a listener that forwards the click to a method on the target. reset nulls the same
 * fields, so the target's view fields are only usable between an inject and the next reset.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.ui.widget.CircularImageView;

public class OrderDetailMeActivity$$ViewInjector {
    /**
     * Every lookup goes through findRequiredView, and the quoted description names the field or
     * method concerned if the id is not found, so a layout missing any of these ids stops the
     * binding there. The one local view is reused for each lookup. A cast fails if the layout
     * holds a different widget type than the field declares.
     */
    public static void inject(ButterKnife.Finder finder, final OrderDetailMeActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_head_photo, "field 'iv_head_photo'");
        target.iv_head_photo = (CircularImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) view;
        // tv_title_right is both kept as a field and wired to cancel, so the same title-bar text
        // acts as the cancel action that the activity labels or hides by order status.
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'cancel'");
        target.tv_title_right = (TextView) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    android.view.View p0
                ) {
                    target.cancel();
                }
            }
        );
        view = finder.findRequiredView(source, R.id.tv_service_time, "field 'tv_service_time'");
        target.tv_service_time = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_take_place, "field 'tv_take_place'");
        target.tv_take_place = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_get_place, "field 'tv_get_place'");
        target.tv_get_place = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_fee, "field 'tv_fee'");
        target.tv_fee = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
        target.tv_msg = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_msg, "field 'll_msg'");
        // ll_msg is stored as a plain View, so it needs no cast; ll_num further down is kept the
        // same way.
        target.ll_msg = view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
        target.btn = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_state_hint, "field 'tv_state_hint'");
        target.tv_state_hint = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_express_code, "field 'et_express_code'");
        target.et_express_code = (EditText) view;
        view = finder.findRequiredView(source, R.id.ll_impress, "field 'll_impress'");
        target.ll_impress = (LinearLayout) view;
        // The express company picker is both a field and a click target for selectExpress; the
        // activity disables it once an order carries fixed express data, which stops these clicks.
        view = finder.findRequiredView(source, R.id.tv_select_express, "field 'tv_select_express' and method 'selectExpress'");
        target.tv_select_express = (TextView) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    android.view.View p0
                ) {
                    target.selectExpress();
                }
            }
        );
        view = finder.findRequiredView(source, R.id.tv_face, "field 'tv_face'");
        target.tv_face = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_loveing, "field 'tv_loveing'");
        target.tv_loveing = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_rich, "field 'tv_rich'");
        target.tv_rich = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ontime, "field 'tv_ontime'");
        target.tv_ontime = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_cetification, "field 'iv_cetification'");
        target.iv_cetification = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_num, "field 'll_num'");
        target.ll_num = view;
        view = finder.findRequiredView(source, R.id.ll_phone, "field 'll_phone'");
        target.ll_phone = (LinearLayout) view;
        // From here on the ids are bound only for their click handlers: the title-bar back icon,
        // the call and SMS icons, and the four rating captions. None of them is kept as a field.
        view = finder.findRequiredView(source, R.id.iv_title_left, "method 'back'");
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    android.view.View p0
                ) {
                    target.back();
                }
            }
        );
        // The listener forwards every tap; call and sms check the order status themselves before
        // dialling or opening messages.
        view = finder.findRequiredView(source, R.id.iv_call, "method 'call'");
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    android.view.View p0
                ) {
                    target.call();
                }
            }
        );
        view = finder.findRequiredView(source, R.id.iv_sms, "method 'sms'");
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    android.view.View p0
                ) {
                    target.sms();
                }
            }
        );
        // Each rating caption forwards to a method that only shows an explanatory toast.
        view = finder.findRequiredView(source, R.id.tv_face_txt, "method 'selectFace'");
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    android.view.View p0
                ) {
                    target.selectFace();
                }
            }
        );
        view = finder.findRequiredView(source, R.id.tv_loveing_txt, "method 'selectLoveing'");
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    android.view.View p0
                ) {
                    target.selectLoveing();
                }
            }
        );
        view = finder.findRequiredView(source, R.id.tv_rich_txt, "method 'selectRich'");
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    android.view.View p0
                ) {
                    target.selectRich();
                }
            }
        );
        view = finder.findRequiredView(source, R.id.tv_ontime_txt, "method 'selectOnTime'");
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    android.view.View p0
                ) {
                    target.selectOnTime();
                }
            }
        );
    }
    /**
     * Clears each field that inject assigned, in the same order, and leaves the click listeners on
     * the views as they are. Ids bound only for clicks have no field, so there is nothing to clear
     * for them.
     */
    public static void reset(OrderDetailMeActivity target) {
        target.iv_head_photo = null;
        target.tv_title = null;
        target.tv_title_right = null;
        target.tv_service_time = null;
        target.tv_take_place = null;
        target.tv_get_place = null;
        target.tv_fee = null;
        target.tv_msg = null;
        target.ll_msg = null;
        target.btn = null;
        target.tv_name = null;
        target.tv_state_hint = null;
        target.et_express_code = null;
        target.ll_impress = null;
        target.tv_select_express = null;
        target.tv_face = null;
        target.tv_loveing = null;
        target.tv_rich = null;
        target.tv_ontime = null;
        target.iv_cetification = null;
        target.ll_num = null;
        target.ll_phone = null;
    }
}
