/*
 * Lets the user replace their profile picture. A camera photo or a gallery image reaches
 * onActivityResult, goes to a crop app for a 300 by 300 square, and the returned bitmap is saved
 * in the background, shown in iv_pic and its path kept in mImgPath. save then posts the user id,
 * cell and that path through ServiceHelper and keeps the request id it returns, which
 * onHandleReceiver compares to recognise the upload's result. On success the new head URL is
 * written to the shared Tuitui.mUser, persisted through Settings, and the screen closes.
 */
package cn.dranebex.tuitui.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.dao.Settings;
import cn.dranebex.tuitui.model.UploadHeadPic;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.adapter.CropOption;
import cn.dranebex.tuitui.ui.adapter.CropOptionAdapter;
import cn.dranebex.tuitui.ui.widget.CircularImageView;
import cn.dranebex.tuitui.util.ImageUtil;
import cn.dranebex.tuitui.util.NetUtil;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.TaskUtil;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用户头像设置
 *
 */
public class UserPicActivity extends BaseActivity {

    /** 选择图片 **/
    public static final int CHOOSE_BG = 4;

    private String mUserName;
    private String mSign; // 签名
    /**
     * Local path returned by ImageUtil.saveBitmap for the last cropped image; it stays null until
     * a crop result finishes saving, and while it is empty save sends no fileUd parameter.
     */
    private String mImgPath;

    /**
     * Id returned by ServiceHelper.uploadFile in save; onHandleReceiver ignores results carrying
     * any other id. It holds the default 0 until save runs.
     */
    private long mGetChangeUserInfoId;

    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_title_right)
    TextView tv_title_right;

    Uri imageUri;

    @InjectView(R.id.iv_pic)
    CircularImageView iv_pic;

    @Override
    protected int getContentView() {
        return R.layout.activity_userpic;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("头像设置");
        // Loads the current head image from the shared user, showing the logo drawable while
        // loading. The border colour follows gender: "男" picks the male colour, "女" the female
        // one, and anything else, null included, the undefined colour.
        Glide.with(this).load(Tuitui.mUser.headImageUrl).centerCrop().placeholder(R.drawable.ic_logo_s).crossFade().into(iv_pic);

        // 性别
        if ("男".equals(Tuitui.mUser.gender)) {
            iv_pic.setBorderColor(getResources().getColor(R.color.gender_male));
        } else if ("女".equals(Tuitui.mUser.gender)) {
            iv_pic.setBorderColor(getResources().getColor(R.color.gender_female));
        } else {
            iv_pic.setBorderColor(getResources().getColor(R.color.gender_undefined));
        }

        tv_title.setText("头像设置");

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onHandleReceiver(long requestId, Intent intent) {
        super.onHandleReceiver(requestId, intent);
        // The progress dialog opened by save is dismissed for every result, even one belonging to
        // another request.
        dismissProgressDialog();
        if (requestId == mGetChangeUserInfoId) {
            // The response arrives as a serializable extra under EXTRA_RETURN_DATA. Its code is a
            // string, so success means exactly "200"; any other value shows the failure toast and
            // leaves the screen open.
            UploadHeadPic.UploadFileResponseData response = (UploadHeadPic.UploadFileResponseData) intent
                    .getSerializableExtra("EXTRA_RETURN_DATA");

            String resultCode = response.code;
            if ("200".equals(resultCode)) {
                T.showCustomToast(this, "上传成功");
                // The shared user is updated first and then stored under the "user" key, so the
                // in-memory and persisted profiles carry the same head URL.
                Tuitui.mUser.setHeadImageUrl(response.body.headUrl);
                Settings.getInstance().setObject("user", Tuitui.mUser);
                finish();
            } else {
                T.showCustomToast(this, "上传失败");
            }
        }
    }

    @Override
    protected void onHandleReceiverFailed(long requestId) {
        // The request id is passed in but not checked, so any failed request dismisses the dialog
        // and reports an upload failure.
        dismissProgressDialog();
        T.showCustomToast(UserPicActivity.this, "上传失败");
    }

    /**
     * Request codes for startActivityForResult, which onActivityResult routes on: camera and file
     * results go on to cropping, and crop results are saved.
     */
    private static final int PICK_FROM_CAMERA = 1;
    private static final int PICK_FROM_FILE = 2;
    private static final int PICK_FROM_CROP = 3;

    /**
     * Uri of the image being handled. It is set to the camera's DCIM/tmp_app.jpg in takePhoto or
     * to the chosen file in onActivityResult, handed to the crop app, and cleared when the crop
     * picker is cancelled.
     */
    private Uri mImageUri;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @OnClick(R.id.tv_photo)
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its picture to a fixed file named tmp_app.jpg in the public DCIM
        // folder; that fixed name is what lets the crop steps recognise and delete it later.
        mImageUri = Uri.fromFile(new File(Environment
                .getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM).getAbsolutePath(),
                "tmp_app.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        // If no app can handle image capture, the exception is only printed and nothing else
        // happens.
        try {
            intent.putExtra("return-data", true);
            startActivityForResult(intent, PICK_FROM_CAMERA);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_album)
    public void pickFromAlbum() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        intent.setType("image/*");

        intent.setAction(Intent.ACTION_GET_CONTENT);

        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        // The chooser lists the matching apps under this title; the pick comes back with a content
        // Uri in data.
        startActivityForResult(Intent.createChooser(intent, "选择要使用的应用"), PICK_FROM_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped, and mImageUri keeps its previous value.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PICK_FROM_CAMERA:
                cropImage();
                break;
            case PICK_FROM_FILE:
                // ImageUtil.getPath turns the content Uri into a file path, which is rebuilt as a
                // file Uri; cropImage passes that Uri to the crop app, and the temp-file check
                // reads it back with getPath.
                mImageUri = data.getData();
                String imagePath = ImageUtil.getPath(this, mImageUri);
                //用户可能选择多尺寸大图，这里进行裁剪
                mImageUri = Uri.fromFile(new File(imagePath));
                cropImage();
                break;
            case PICK_FROM_CROP:
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // Because return-data is set, the crop app returns the cropped bitmap in the
                    // "data" extra; when the extras bundle is missing, nothing is saved.
                    final Bitmap selectedBitmap = extras.getParcelable("data");
                    TaskUtil.executeAsyncTask(new AsyncTask<Void, Void, String>() {

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                        }

                        @Override
                        protected String doInBackground(Void... params) {
                            // The save runs off the main thread and returns the saved path;
                            // onPostExecute then stores that path and updates the view on the main
                            // thread.
                            return ImageUtil.saveBitmap(selectedBitmap, "");
                        }

                        @Override
                        protected void onPostExecute(String s) {
                            super.onPostExecute(s);
                            iv_pic.setImageBitmap(selectedBitmap);
                            iv_pic.refreshDrawableState();
                            mImgPath = s;
                            System.out.println(mImgPath);
                        }
                    }, new Void[0]);
                }
                // The camera's temporary file is deleted after every crop result, whether or not a
                // bitmap came back; a photo picked from the album is the user's own and stays.
                File tmpFile = new File(mImageUri.getPath());
                if (tmpFile.exists() && "tmp_app.jpg".equals(tmpFile.getName())) {
                    tmpFile.delete();
                }
                break;
        }
    }

    private void cropImage() {
        final ArrayList<CropOption> options = new ArrayList<>();
        // Crop apps are found by asking the package manager which activities handle this action
        // for an image type.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(
                intent, 0);
        int size = list.size();
        if (size == 0) {
            Toast.makeText(this, "找不到裁剪图片的应用", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // These extras request a 1:1 crop scaled to 300 by 300, with the bitmap returned in
            // the result.
            intent.setData(mImageUri);
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", true);

            // With exactly one crop app, a copy of the intent targeting its component is launched
            // directly. With two or more, each app gets its own targeted copy and is listed in a
            // dialog. With none, only the toast above appears.
            if (size == 1) { // only one crop app available
                Intent pickIntent = new Intent(intent);
                ResolveInfo res = list.get(0);
                pickIntent.setComponent(new ComponentName(
                        res.activityInfo.packageName, res.activityInfo.name));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                startActivityForResult(pickIntent, PICK_FROM_CROP);
            } else {
                for (ResolveInfo res : list) {
                    final CropOption co = new CropOption();
                    co.title = getPackageManager().getApplicationLabel(
                            res.activityInfo.applicationInfo);
                    co.icon = getPackageManager().getApplicationIcon(
                            res.activityInfo.applicationInfo);
                    co.appIntent = new Intent(intent);
                    co.appIntent.setComponent(new ComponentName(
                            res.activityInfo.packageName,
                            res.activityInfo.name));
                    options.add(co);
                }

                CropOptionAdapter adapter = new CropOptionAdapter(
                        getApplicationContext(), options);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("选择要使用的应用");
                builder.setAdapter(adapter,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int item) {
                                // The clicked position indexes options, which the adapter was
                                // built from in the same order.
                                startActivityForResult(
                                        options.get(item).appIntent,
                                        PICK_FROM_CROP);
                            }
                        });

                // Cancelling the picker deletes the camera's temporary file, as a crop result does,
                // and clears mImageUri, so a later result cannot reuse it.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mImageUri != null) {
                            File tmpFile = new File(mImageUri.getPath());
                            if (tmpFile.exists() && "tmp_app.jpg".equals(tmpFile.getName())) {
                                tmpFile.delete();
                            }
                            mImageUri = null;
                        }
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {


        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        }
    };

    @OnClick(R.id.btn_cmf)
    public void save(View v) {
        // Without a network the upload is not attempted and no progress dialog appears.
        if (!NetUtil.isNetworkAvailable(this)) {
            T.showCustomToast(this, getString(R.string.mobile_network_unavailable));
            return;
        }

        showProgressDialog("正在处理您的请求...");

        User user = Tuitui.mUser;

        // The upload sends the user id, the cell and the fixed category "head". fileUd is added
        // only when a cropped image was saved, so pressing save before any crop sends no file.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", user.userId);
        params.put("cell", user.cell);
        params.put("category", "head");
        if (!TextUtils.isEmpty(mImgPath)) {
            params.put("fileUd", mImgPath);
        }

        // Only the latest request id is kept, so if save is pressed twice the first response no
        // longer matches.
        mGetChangeUserInfoId = ServiceHelper
                .getInstance(this)
                .uploadFile(params);
    }

    @OnClick(R.id.iv_title_left)
    public void onBack(View v) {
        onBackPressed();
    }
}
