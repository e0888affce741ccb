/*
 * Binds UserPicActivity's layout to the activity once its content view exists. inject looks up
 * three views into the activity's fields and attaches click listeners to four more, which forward
 * to takePhoto, pickFromAlbum, save and onBack; reset later clears the three field references.
 */
package cn.dranebex.tuitui.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.ui.widget.CircularImageView;

public class UserPicActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserPicActivity target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails here; the quoted text
    // only names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right'");
    target.tv_title_right = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    target.iv_pic = (CircularImageView) view;
    view = finder.findRequiredView(source, R.id.tv_photo, "method 'takePhoto'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.takePhoto();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_album, "method 'pickFromAlbum'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.pickFromAlbum();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_cmf, "method 'save'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.save(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onBack'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onBack(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; listeners set by inject stay on their views.
   */
  public static void reset(UserPicActivity target) {
    target.tv_title = null;
    target.tv_title_right = null;
    target.iv_pic = null;
  }
}
