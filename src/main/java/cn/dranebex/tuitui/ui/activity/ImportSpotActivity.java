/*
 * Lets the user type an address and returns it to the caller as a SearchHistory. ok rejects empty
 * input or text equal to the literal hint string. Otherwise it saves the entry through
 * SearchHistoryHelper and hands it back as the poi extra with RESULT_OK before finishing.
 */
package cn.dranebex.tuitui.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.dao.SearchHistoryHelper;
import cn.dranebex.tuitui.model.SearchHistory;
import cn.dranebex.tuitui.util.T;

public class ImportSpotActivity extends BaseActivity {
    
    @InjectView(R.id.et_search_content)
    EditText et_search_content;
    private InputMethodManager imm;
    
    @Override
    protected int getContentView() {
        return R.layout.activity_import_spot;
    }

    @Override
    protected void initView() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    protected void initData() {
    }
    
    @OnClick(R.id.tv_title_right)
    public void ok() {
        String spot = et_search_content.getText().toString();
        if (TextUtils.isEmpty(spot) || spot.equals("请输入地址(15字内)")) {
            T.s(this, "请输入地址");
        } else {
            //返回搜索
            SearchHistory searchHistory = new SearchHistory();
            // Typed text has no coordinates, so both are stored as "0"; modTime is the current
            // epoch time in milliseconds written as a decimal string.
            searchHistory.setLatitude("0");
            searchHistory.setLongitude("0");
            searchHistory.setModTime(System.currentTimeMillis()+"");
            searchHistory.setName(spot);
            new SearchHistoryHelper(this).insert(searchHistory);
            
            // The intent only carries the result back through setResult; nothing is started with
            // it.
            Intent intent = new Intent(this, MyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("poi", searchHistory);
            
            intent.putExtras(bundle);
            this.setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
    
    @OnClick(R.id.iv_title_left)
    public void back() {
        onBackPressed();
    }
}
