/*
 * Data access for Judges rows through ActiveAndroid's global database. Reads are sorted by
 * createDate, single saves go straight to the model, and batch saves share one transaction.
 * Deletes remove either rows whose orderId is 1 or the whole table.
 */
package cn.dranebex.tuitui.dao;

import android.content.Context;

import cn.dranebex.tuitui.model.Judges;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

public class JudgesHelper extends BaseHelper<Judges> {

    public JudgesHelper(Context context) {
    }

    @Override
    public List<Judges> getAll() {
        return new Select().from(Judges.class).orderBy("createDate ASC").execute();
    }

    @Override
    public void insert(Judges act) {
        act.save();
    }

    @Override
    public void bulkInsert(List<Judges> actList) {
        // A null list ends the transaction without marking it successful, so nothing is written.
        // If any save throws, the same missing mark rolls back the rows saved before it.
        ActiveAndroid.beginTransaction();
        if (actList == null) {
            ActiveAndroid.endTransaction();
            return;
        }
        try {
            for (int i = 0, size = actList.size(); i < size; i++) {
                actList.get(i).save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }


    @Override
    public void delete() {
        new Delete().from(Judges.class).where("orderId = ?", 1).execute();
    }

    @Override
    public void deleteAll() {
        new Delete().from(Judges.class).execute();
    }
}
