/*
 * Data access for Mandon rows, built the same way as the other helpers. Reads are ordered by
 * createTime ascending, and saves are made one object at a time. Batch saves run inside one
 * transaction, and deletes remove either rows whose legerCell is 1 or the whole table.
 */
package cn.dranebex.tuitui.dao;

import android.content.Context;

import cn.dranebex.tuitui.model.Mandon;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

public class MandonHelper extends BaseHelper<Mandon> {

    public MandonHelper(Context context) {
    }

    @Override
    public List<Mandon> getAll() {
        return new Select().from(Mandon.class).orderBy("createTime ASC").execute();
    }

    //	lazy手动调用此方法conn插入数据库
    @Override
    public void insert(Mandon act) {
        act.save();
    }

    //	遍历插入
    @Override
    public void bulkInsert(List<Mandon> mandonList) {
        // All saves share one transaction, so a list either lands whole or, when a save throws or
        // the list is null, not at all.
        ActiveAndroid.beginTransaction();
        if (mandonList == null) {
            ActiveAndroid.endTransaction();
            return;
        }
        try {
            for (Mandon mandon : mandonList) {
                mandon.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }


    //	删除legerCell为1的数据
    @Override
    public void delete() {
        new Delete().from(Mandon.class).where("legerCell = ? ", 1).execute();
    }

    //	删除所有
    @Override
    public void deleteAll() {
        new Delete().from(Mandon.class).execute();
    }
}
