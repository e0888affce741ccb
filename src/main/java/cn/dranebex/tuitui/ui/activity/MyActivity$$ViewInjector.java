/*
 * Binds MyActivity's view fields and click handlers to views found in a layout source. inject
 * walks a fixed list of ids: for each it asks the finder for the view, casts it to the field's
 * declared type and stores it on the target, and for clickable ids attaches a listener that calls
 * the matching activity method. reset clears the same seventeen fields afterwards, so inject must
 * run before any of those fields is read, and reset only once the views are no longer needed.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.ui.widget.CircularImageView;
import cn.dranebex.tuitui.ui.widget.DragLayout;

public class MyActivity$$ViewInjector {
    /**
     * Each findRequiredView call gets a description naming the field and/or method bound to that
     * id, which the finder uses to report a view that is absent from source. The single local view
     * is reused, so each setOnClickListener applies to the view fetched just before it; reordering
     * those pairs would attach handlers to the wrong views.
     */
    public static void inject(ButterKnife.Finder finder, final MyActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'me1'");
        // The cast throws a ClassCastException if the layout declares a different view type under
        // this id, so layout and field types must change together.
        target.iv_pic = (CircularImageView) view;
        // The listener holds the final target reference, so a click always calls the method on the
        // activity instance passed to inject and ignores the clicked view.
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override
              public void onClick(
                  android.view.View p0) {
                target.me1();
              }
            });
        // dl and mLeftList get no click binding here; the drawer and the list receive their
        // listeners later in MyActivity.initListener.
        view = finder.findRequiredView(source, R.id.dl, "field 'dl'");
        target.dl = (DragLayout) view;
        view = finder.findRequiredView(source, R.id.lv, "field 'mLeftList'");
        target.mLeftList = (ListView) view;
        view = finder.findRequiredView(source, R.id.iv_toggle, "field 'ivToggle' and method 'toggle'");
        target.ivToggle = (ImageView) view;
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override
              public void onClick(
                  android.view.View p0) {
                target.toggle();
              }
            });
        view = finder.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'refresh'");
        target.iv_refresh = (ImageView) view;
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override
              public void onClick(
                  android.view.View p0) {
                target.refresh();
              }
            });
        view = finder.findRequiredView(source, R.id.tv_request_service, "field 'tvRequestService' and method 'requestService'");
        target.tvRequestService = (TextView) view;
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override
              public void onClick(
                  android.view.View p0) {
                target.requestService();
              }
            });
        view = finder.findRequiredView(source, R.id.tv_support_service, "field 'tvSupportService' and method 'supportService'");
        target.tvSupportService = (TextView) view;
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override
              public void onClick(
                  android.view.View p0) {
                target.supportService();
              }
            });
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_birth, "field 'tv_birth'");
        target.tv_birth = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
        target.iv_logo = (ImageView) view;
        // Ids with a trailing 1 (tv_rich1, tv_loveing1, tv_face1, tv_ontime1) feed fields without
        // it; the id, not the field name, decides which view is found.
        view = finder.findRequiredView(source, R.id.tv_rich1, "field 'tv_rich'");
        target.tv_rich = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_loveing1, "field 'tv_loveing'");
        target.tv_loveing = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_face1, "field 'tv_face'");
        target.tv_face = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ontime1, "field 'tv_ontime'");
        target.tv_ontime = (TextView) view;
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (ScrollView) view;
        view = finder.findRequiredView(source, R.id.rl_bottom_4parameter, "field 'rl_bottom_4parameter'");
        target.rl_bottom_4parameter = (RelativeLayout) view;
        // From here on the ids are bound only to click handlers: no field stores these views, so
        // reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_face1, "method 'selectFace'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override
              public void onClick(
                  android.view.View p0) {
                target.selectFace();
              }
            });
        view = finder.findRequiredView(source, R.id.ll_loveing1, "method 'selectLoveing'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override
              public void onClick(
                  android.view.View p0) {
                target.selectLoveing();
              }
            });
        view = finder.findRequiredView(source, R.id.ll_rich1, "method 'selectRich'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override
              public void onClick(
                  android.view.View p0) {
                target.selectRich();
              }
            });
        view = finder.findRequiredView(source, R.id.ll_ontime1, "method 'selectOnTime'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override
              public void onClick(
                  android.view.View p0) {
                target.selectOnTime();
              }
            });
        view = finder.findRequiredView(source, R.id.ll1, "method 'me2'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override
              public void onClick(
                  android.view.View p0) {
                target.me2();
              }
            });
        view = finder.findRequiredView(source, R.id.tv_contact_staff, "method 'onClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override
              public void onClick(
                  android.view.View p0) {
                // Unlike the other handlers, this one passes the clicked view through, so
                // MyActivity.onClick can branch on its id.
                target.onClick(p0);
              }
            });
    }

    /**
     * Nulls exactly the seventeen fields assigned in inject; the click listeners set on the views
     * stay attached, and the views themselves are left as they are.
     */
    public static void reset(MyActivity target) {
        target.iv_pic = null;
        target.dl = null;
        target.mLeftList = null;
        target.ivToggle = null;
        target.iv_refresh = null;
        target.tvRequestService = null;
        target.tvSupportService = null;
        target.tv_name = null;
        target.tv_birth = null;
        target.tv_phone = null;
        target.iv_logo = null;
        target.tv_rich = null;
        target.tv_loveing = null;
        target.tv_face = null;
        target.tv_ontime = null;
        target.scrollView = null;
        target.rl_bottom_4parameter = null;
    }
}
