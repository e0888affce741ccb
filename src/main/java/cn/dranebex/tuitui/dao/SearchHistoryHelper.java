/*
 * Store of search history entries through ActiveAndroid. Reads return the newest entry first by
 * modTime, and getByName picks one entry by name. update() first saves the model, then replaces
 * empty optional fields with defaults and rewrites every row with the same uid through a direct
 * UPDATE. delete() does nothing, so entries can only be removed with deleteAll().
 */
package cn.dranebex.tuitui.dao;

import android.content.Context;
import android.text.TextUtils;

import cn.dranebex.tuitui.model.SearchHistory;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;

import java.util.List;

public class SearchHistoryHelper extends BaseHelper<SearchHistory> {

    public SearchHistoryHelper(Context context) {
    }

    public SearchHistory getByName(String name) {

        // With several entries of the same name, RANDOM() ordering returns any one of them; no
        // match yields null.
        return new Select().from(SearchHistory.class).where("name = ?", name).orderBy("RANDOM()").executeSingle();
    }

    /**
     * 获取全部历史搜索，按照时间降序排列
     * @return
     */
    @Override
    public List<SearchHistory> getAll() {
        return new Select().from(SearchHistory.class).orderBy("modTime DESC").execute();
    }

    /**
     * lazy手动调用此方法conn插入数据库
     * @param searchHistory
     */
    @Override
    public void insert(SearchHistory searchHistory) {
        searchHistory.save();
    }

    public void update(SearchHistory searchHistory) {
        // The save runs before the defaults below, so the row written here keeps null or empty
        // fields until the UPDATE that follows overwrites them.
        searchHistory.save();
        if (TextUtils.isEmpty(searchHistory.latitude)) {
            searchHistory.latitude = "";
        }
        if (TextUtils.isEmpty(searchHistory.longitude)) {
            searchHistory.longitude = "";
        }
        if (TextUtils.isEmpty(searchHistory.isPano)) {
            // isPano defaults to the string false rather than an empty string, unlike the other
            // optional fields.
            searchHistory.isPano = "false";
        }
        if (TextUtils.isEmpty(searchHistory.phoneNum)) {
            searchHistory.phoneNum = "";
        }
        if (TextUtils.isEmpty(searchHistory.postCode)) {
            searchHistory.postCode = "";
        }
        if (TextUtils.isEmpty(searchHistory.city)) {
            searchHistory.city = "";
        }
        // Every row with this uid receives the same ten values, including uid itself, which is
        // rewritten unchanged, and modTime as the caller set it.
        new Update(SearchHistory.class)
                .set("name=?,address=?,latitude=?,longitude=?,isPano=?,phoneNum=?,postCode=?,uid=?,city=?,modTime=?",
                        searchHistory.name, searchHistory.address, searchHistory.latitude, searchHistory.longitude, searchHistory.isPano, searchHistory.phoneNum, searchHistory
                                .postCode, searchHistory.uid,searchHistory.city,searchHistory.modTime)
                .where("uid = ?", searchHistory.uid)
                .execute();
    }

    /**
     * 遍历插入
     * @param searchHistoryList
     */
    @Override
    public void bulkInsert(List<SearchHistory> searchHistoryList) {
        // One transaction covers the whole list: a null list or a throwing save commits nothing.
        ActiveAndroid.beginTransaction();
        if (searchHistoryList == null) {
            ActiveAndroid.endTransaction();
            return;
        }
        try {
            for (SearchHistory searchHistory : searchHistoryList) {
                searchHistory.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    @Override

    public void delete() {
//暂无删除
    }

    @Override
    public void deleteAll() {
        new Delete().from(SearchHistory.class).execute();
    }
}
