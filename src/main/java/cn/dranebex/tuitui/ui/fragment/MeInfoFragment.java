/*
 * Shows and edits the signed-in user's profile held in Tuitui.mUser: initView fills the views from
 * it, onResume loads the avatar, and save sends the edited name, age, impress labels and chosen
 * school to the server. Labels and schools are fetched asynchronously, each request id is kept in
 * a field, and onHandleReceiver matches the returned id to decide which reply arrived. School
 * choice takes two rounds: a pick from the places under parentId 0 (step 1) fetches that place's
 * children (step 2), whose confirmed pick waits in currentPlace until save sends it. A successful
 * save replaces Tuitui.mUser and the FileCache copy with the server's user.
 */
package cn.dranebex.tuitui.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.common.FileCache;
import cn.dranebex.tuitui.model.Lables;
import cn.dranebex.tuitui.model.Place;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.activity.UserPicActivity;
import cn.dranebex.tuitui.ui.adapter.SelectLabelAdapter;
import cn.dranebex.tuitui.ui.widget.CircularImageView;
import cn.dranebex.tuitui.util.NetUtil;
import cn.dranebex.tuitui.util.T;
import cn.dranebex.tuitui.util.Utils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MeInfoFragment extends BaseFragment{

	@InjectView(R.id.iv_pic)
	CircularImageView iv_pic;
	
	@InjectView(R.id.tv_ontime)
	TextView tv_ontime;
	
	@InjectView(R.id.tv_loveing)
	TextView tv_loveing;
	
	@InjectView(R.id.tv_rich)
	TextView tv_rich;
	
	@InjectView(R.id.tv_face)
	TextView tv_face;
	
	@InjectView(R.id.et_name)
	EditText et_name;
	
	@InjectView(R.id.et_age)
	EditText et_age;
	
	@InjectView(R.id.tv_phone)
	TextView tv_phone;
	
	@InjectView(R.id.tv_deposite)
	TextView tv_deposite;
	
	@InjectView(R.id.tv_school)
	TextView tv_school;
	
	@InjectView(R.id.tv_impress)
	TextView tv_impress;
	
	@InjectView(R.id.tv_hint)
	TextView tv_hint;
	
	
	/**
	 * Kept in a field so the confirm button's listener can dismiss the label dialog it belongs to.
	 */
	Dialog dialog;// 选择标签弹窗
	
	private long mReqId;// 用户修改信息
	
	private long mGetLabelReqId;
	
	// 标签列表
	ListView lv_labels;
	Button btn_sure;
	
	@Override
	protected int getViewRes() {
		return R.layout.fragment_me_info;
	}

	/**
	 * Needs Tuitui.mUser and its gender, auth, charm, heart, rich and onTime strings to be
	 * non-null; parseFloat throws on a score that is not numeric.
	 */
	@Override
	protected void initView(View view) {
		
		
		//获取性别
		if(Tuitui.mUser.gender.equals("男")){
			iv_pic.setBorderColor(getActivity().getResources().getColor(R.color.gender_male));
		}else if(Tuitui.mUser.gender.equals("女")){
			iv_pic.setBorderColor(getActivity().getResources().getColor(R.color.gender_female));
		}else{
			iv_pic.setBorderColor(getActivity().getResources().getColor(R.color.gender_undefined));
		}
		
		//判断是否认证
		if(Tuitui.mUser.auth.equals("1")){
			tv_hint.setVisibility(View.VISIBLE);
		}else{
			tv_hint.setVisibility(View.GONE);
		}
		
		// 设置几项值
		float score = Float.parseFloat(Tuitui.mUser.charm);
		// Rounds to one decimal: 4.36 becomes round(43.6) = 44, then 44 / 10f = 4.4; the float
		// cast keeps this from being integer division, which would give 4.
		score = Math.round(score * 10) / (float) 10;
		tv_face.setText(score+"");
		
		score = Float.parseFloat(Tuitui.mUser.heart);
		score = Math.round(score * 10) / (float) 10;
		tv_loveing.setText(score+"");
		
		score = Float.parseFloat(Tuitui.mUser.rich);
		score = Math.round(score * 10) / (float) 10;
		tv_rich.setText(score+"");
		
		score = Float.parseFloat(Tuitui.mUser.onTime);
		score = Math.round(score * 10) / (float) 10;
		tv_ontime.setText(score+"");
		
		et_name.setText(Tuitui.mUser.name);
		// Age may arrive as the literal text "null", which is shown as an empty field just like a
		// real null.
		if(Tuitui.mUser.age == null || "null".equals(Tuitui.mUser.age) ){
			et_age.setText("");
		}else{
			et_age.setText(Tuitui.mUser.age);
		}
		tv_phone.setText(Tuitui.mUser.cell);
		tv_deposite.setText(Tuitui.mUser.money);
		tv_school.setText(Tuitui.mUser.stayPlace);
		
		// Joins the impressions with commas and no trailing comma, so [a, b, c] shows as a,b,c; a
		// null list leaves tv_impress as the layout set it.
		ArrayList<String> arrayList = Tuitui.mUser.impress;
		if(arrayList != null){
			StringBuilder builder = new StringBuilder();
			for(int i = 0 ; i < arrayList.size(); i ++){
				builder.append(arrayList.get(i));
				if(i != arrayList.size() -1 ){
					builder.append(",");
				}
			}
			tv_impress.setText(builder.toString());
		}
		
	}

	@Override
	protected void initData() {
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Loaded on every resume, so a changed headImageUrl shows after returning from the
		// activity changePic starts.
		Glide.with(getActivity())
		.load(Tuitui.mUser.headImageUrl)
		.centerCrop()
		.placeholder(R.drawable.ic_logo_s)
		.crossFade()
		.into(iv_pic);
	}
	
	
	
	/**
	 * Validates before any network call: age must pass Utils.judeAge and be non-empty, and the
	 * name must be 1 to 6 characters, so a 7-character name is rejected. School fields go into the
	 * request only when a step-2 choice was confirmed, and the reply is handled in
	 * onHandleReceiver under mReqId.
	 */
	@OnClick(R.id.tv_save)
	public void save(){
		
		String age = et_age.getText().toString();
		if(!Utils.judeAge(age) || TextUtils.isEmpty(age)){
			T.s(getActivity(), "年龄必须在0~100之间");
			return;
		}
		
		String name = et_name.getText().toString();
		if(name.length() > 6 || TextUtils.isEmpty(name)){
			T.s(getActivity(), "姓名必须在1~6个字之间");
			return;
		}
		
		
		// With no network the progress dialog is never shown, so no later callback has to dismiss
		// it.
		if(!NetUtil.isNetworkAvailable(getActivity())){
			T.l(getActivity(), getString(R.string.mobile_network_unavailable));
		}else{
			
			showProgressDialog("正在保存用户信息...");
			
			User user = Tuitui.mUser;
			HashMap<String , String> params = new HashMap<String, String>();
			params.put("userId", user.userId);
			params.put("cell", user.cell);
			params.put("name", name);
			params.put("age", age);
			// impress is sent as the comma-joined text on screen, which comes either from initView
			// or from the label dialog.
			if(!TextUtils.isEmpty(tv_impress.getText())){
				params.put("impress",tv_impress.getText().toString());
			}
			if(currentPlace!= null && currentPlace.placeId != null){
				params.put("schoolId", currentPlace.placeId);
				params.put("stayPlace", currentPlace.name);
				params.put("status", "0");
			}
			
			mReqId = ServiceHelper.getInstance(getActivity()).updateUser(params);
		}
	}
	
	
	@OnClick(R.id.et_name)
	public void modifyName(){
		et_name.setCursorVisible(true);
	}
	
	
	
	@OnClick(R.id.et_age)
	public void modifyAge(){
		et_age.setCursorVisible(true);
	}
	
	
	/**
	 * Only requests the label list with type 0; the choosing happens in showSelectLabelsDialog
	 * once onHandleReceiver sees mGetLabelReqId.
	 */
	@OnClick(R.id.ll_label)
	public void saveLabels(){
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", "0");
		showProgressDialog("加载标签中...",true,false);
		mGetLabelReqId = ServiceHelper.getInstance(getActivity()).getLabels(params);
	}
	
	
	/**
	 * mGetPalceReqId tracks the step-1 place request, and mGetPlacesReqId tracks the step-2
	 * request for the children of the picked place.
	 */
	private long mGetPalceReqId = 0;
	private long mGetPlacesReqId = 0;
	
	
	/**
	 * Starts school selection by requesting the places under parentId 0; the reply opens the list
	 * in step 1.
	 */
	@OnClick(R.id.tv_school)
	public void saveSchool(){
	
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("parentId", "0");
		showProgressDialog("加载中...",true,false);
		mGetPalceReqId = ServiceHelper.getInstance(getActivity()).getPlace(params);
		
	}
	
	
	/**
	 * Dismisses the progress dialog first, whichever request finished, then compares the id with
	 * each stored request id. Each reply is read from the EXTRA_RETURN_DATA extra and cast to the
	 * type its request returns; code "200" counts as success, and any other code shows the
	 * server's msg.
	 */
	@Override
	protected void onHandleReceiver(long requestId, Intent intent) {
		
		dismissProgressDialog();
		
		
		if(requestId == mReqId) {
			
			User.UserResponseData responseData = (User.UserResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
			String resultCode = responseData.code;
			
			
			if ("200".equals(resultCode)) {
				T.s(getActivity(), "信息更改成功");
				//更新User
				Tuitui.mUser = responseData.body;
				FileCache.getInstance().setUser(responseData.body);
				
			} else {
				T.s(getActivity(), responseData.msg);
			}
		}
		
		if(mGetLabelReqId == requestId) {
			
			Lables.LablesResponseData responseData = (Lables.LablesResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
			String resultCode = responseData.code;
			
			if ("200".equals(resultCode)) {
				showSelectLabelsDialog(responseData);// 显示选择标签
			} else {
				T.s(getActivity(), responseData.msg);
			}
		}
		
			if(mGetPalceReqId == requestId){
				Place.PlaceResponseData responseData = (Place.PlaceResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
				String resultCode = responseData.code;
				if ("200".equals(resultCode)) {
					showSelectPalceDialog(responseData,1);// 显示选择学校
				} else {
					T.s(getActivity(), responseData.msg);
				}
			}
			
			if(mGetPlacesReqId == requestId){
				Place.PlaceResponseData responseData = (Place.PlaceResponseData) intent.getSerializableExtra("EXTRA_RETURN_DATA");
				String resultCode = responseData.code;
				if ("200".equals(resultCode)) {
					showSelectPalceDialog(responseData,2);// 显示选择学校
				} else {
					T.s(getActivity(), responseData.msg);
				}
			}
			
		super.onHandleReceiver(requestId, intent);
	}
	
	
	/**
	 * Sizes the dialog to 3/5 of the display each way with integer math, so 1080x1920 gives
	 * 648x1152. The adapter gathers the chosen labels in its text field, and the confirm button
	 * copies that text, minus its last character, into tv_impress, which save later sends.
	 */
	private void showSelectLabelsDialog( Lables.LablesResponseData responseData){
		
		ArrayList<String> list = responseData.body;
		dialog = new Dialog(getActivity(), R.style.FullScreenDialog);
		View view = View.inflate(getActivity(), R.layout.dialog_select_label, null);
		final SelectLabelAdapter adapter = new SelectLabelAdapter(getActivity(), list);
	
		
		lv_labels = (ListView) view.findViewById(R.id.lv_labels);
		btn_sure = (Button) view.findViewById(R.id.btn_sure);
		btn_sure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (adapter.text != "") {
					tv_impress.setText(adapter.text.substring(0, adapter.text.length()-1));
				}
				
				dialog.dismiss();
			}
		});
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		params.width = getActivity().getWindowManager().getDefaultDisplay().getWidth() * 3 / 5;
		params.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 3 / 5;
		dialog.setContentView(view, params);
		
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		
		lv_labels.setAdapter(adapter);
		
		dialog.show();

	}
	
	
	/**
	 * In step 1 a tap fetches the tapped place's children and closes the list, and the reply
	 * reopens this dialog with step 2. In step 2 a tap only checks an item, and the positive
	 * button reads the checked position, stores that Place in currentPlace and shows its name. In
	 * step 1, or with nothing checked, the button just closes the dialog.
	 */
	private void showSelectPalceDialog(Place.PlaceResponseData responseData,final int step){
		
		final List<Place> list = responseData.body;
		String[] items = new String[list.size()];
		
		for(int i =0; i < list.size() ; i ++){
			items[i] = list.get(i).name;
		}
		
		AlertDialog.Builder builder= new AlertDialog.Builder(getActivity(), R.style.alert_dialog);
		builder.setTitle("请选择学校");
		
		// -1 opens the list with no item checked.
		int checkedItem = -1 ;
		builder.setSingleChoiceItems(items,checkedItem,  new  DialogInterface.OnClickListener()  { 
		    @Override
		    public   void   onClick(DialogInterface  dialog,   int   which) { 
		    
		    if(step == 1){
		    	HashMap<String,String> params = new HashMap<String,String>();
				// which is the tapped index into items, and items was filled in list order, so
				// list.get(which) is the matching Place.
				params.put("parentId", list.get(which).placeId);
				showProgressDialog("加载中...",true,false);
				mGetPlacesReqId = ServiceHelper.getInstance(getActivity()).getPlace(params);
				dialog.dismiss();
		    }
		    
		    // In step 2 a tap only marks the school; 申请修改 confirms it.
		      
		    }
		});
		
		builder.setPositiveButton("申请修改", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				if(step == 2){
					// getCheckedItemPosition returns INVALID_POSITION when nothing was tapped, so
					// confirming without a choice leaves currentPlace unchanged.
					int checked = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
					if(checked != ListView.INVALID_POSITION) {
						currentPlace = list.get(checked);
						tv_school.setText(currentPlace.getName());
					}
				}
		        dialog.dismiss();
			}
		});
		
		builder.show();
		
	}
	
	/**
	 * Stays null until a step-2 school is confirmed; save sends the school fields only when this
	 * and its placeId are non-null.
	 */
	private Place currentPlace = null;
	
	
	/**
	 * Failed requests also dismiss the progress dialog, so it does not stay on screen after an
	 * error.
	 */
	@Override
	protected void onHandleReceiverFailed(long requestId) {
		dismissProgressDialog();
		super.onHandleReceiverFailed(requestId);
	}
	
	
	
	
	@OnClick(R.id.iv_pic)
	public void changePic(){
		startActivity(new Intent(getActivity(), UserPicActivity.class));
	}
	
	/**
	 * The four *_txt handlers only show a toast explaining the matching score and change no state.
	 */
	@OnClick(R.id.tv_face_txt)
	public void selectFace(){
		T.showCustomToast(getActivity(),"亲，这不用说明了吧。看看个人标签里的小鲜肉，森女就明白了。这个可是同学们对您的第一印象哦");
	}
	
	@OnClick(R.id.tv_loveing_txt)
	public void selectLoveing(){
		T.showCustomToast(getActivity(),"帮同学取快递会增加您的爱心值，同学们的评价也会提高爱心指数的");
	}
	
	@OnClick(R.id.tv_rich_txt)
	public void selectRich(){
		T.showCustomToast(getActivity(),"这个当然是钱咯，您腿腿钱包的总金额决定了您的土豪值");
	}
	
	@OnClick(R.id.tv_ontime_txt)
	public void selectOnTime(){
		T.showCustomToast(getActivity(),"这完全取决于日常使用腿腿的时候同学们对您的评价，个人标签里也有风火轮和爬爬虾哦");
	}

}
