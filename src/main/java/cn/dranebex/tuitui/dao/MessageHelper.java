/*
 * Data access for Message rows through ActiveAndroid. Besides the shared contract, it filters rows
 * by the type column and looks up one row by messageId. List reads sort by createTime ascending,
 * and batch saves run in a single transaction that commits only when every save succeeds.
 */
package cn.dranebex.tuitui.dao;

import android.content.Context;

import cn.dranebex.tuitui.model.Message;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

public class MessageHelper extends BaseHelper<Message> {

    public MessageHelper(Context context) {
    }

    /**
     * 用type字段作为标识来过滤
     * @param state
     * @return
     */
    public List<Message> getMessagesByType(String state) {
        return new Select().from(Message.class).where("type = ?", state).orderBy("createTime ASC").execute();
    }

    public Message getById(String id) {
        // If several rows share the messageId, the RANDOM() ordering makes executeSingle return an
        // arbitrary one of them; no match yields null.
        return new Select().from(Message.class).where("messageId = ?", id).orderBy("RANDOM()").executeSingle();
    }

    @Override
    public List<Message> getAll() {
        return new Select().from(Message.class).orderBy("createTime ASC").execute();
    }

    /**
     * lazy手动调用此方法conn插入数据库
     * @param act
     */
    @Override
    public void insert(Message act) {
        act.save();
    }

    /**
     * 遍历插入
     * @param actList
     */
    @Override
    public void bulkInsert(List<Message> actList) {
        // A null list or a throwing save leaves the transaction unmarked, so ending it rolls back
        // every save in the batch.
        ActiveAndroid.beginTransaction();
        if (actList == null) {
            ActiveAndroid.endTransaction();
            return;
        }
        try {
            for (Message act : actList) {
                act.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    @Override
    public void delete() {
        // Removes only rows whose messageId equals 1, whatever message the caller has in mind.
        new Delete().from(Message.class).where("messageId = ?", 1).execute();
    }

    @Override
    public void deleteAll() {
        new Delete().from(Message.class).execute();
    }
}
