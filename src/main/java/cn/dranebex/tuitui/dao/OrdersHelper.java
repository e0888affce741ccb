/*
 * Data access for Orders rows through ActiveAndroid. On top of the shared contract, it filters by
 * type and looks one order up by orderId. It also groups orders by sceneNum for reads and deletes,
 * and rewrites only the status column through a direct UPDATE. Batch saves run in one transaction
 * that commits only when every save succeeds.
 */
package cn.dranebex.tuitui.dao;

import android.content.Context;

import cn.dranebex.tuitui.model.Orders;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;

import java.util.List;

public class OrdersHelper extends BaseHelper<Orders> {

    public OrdersHelper(Context context) {
    }

    /**
     * 用type字段作为标识来过滤
     * @param state
     * @return
     */
    public List<Orders> getOrderssByType(String state) {
        return new Select().from(Orders.class).where("type = ?", state).orderBy("createTime ASC").execute();
    }

    public Orders getById(String id) {
        // With duplicate orderId rows, RANDOM() makes executeSingle pick any one of them; no match
        // yields null.
        return new Select().from(Orders.class).where("orderId = ?", id).orderBy("RANDOM()").executeSingle();
    }

    @Override
    public List<Orders> getAll() {
        return new Select().from(Orders.class).orderBy("createTime ASC").execute();
    }

    public List<Orders> getBySceneNum(String sceneNum) {
        // Sorted by the table's _ID column ascending, unlike the other reads, which sort by
        // createTime.
        return new Select().from(Orders.class).where("sceneNum = ?", sceneNum).orderBy("_ID ASC").execute();
    }

    /**
     * lazy手动调用此方法conn插入数据库
     * @param act
     */
    @Override
    public void insert(Orders act) {
        act.save();
    }

    /**
     * 遍历插入
     * @param ordersList
     */
    @Override
    public void bulkInsert(List<Orders> ordersList) {
        // A null list or an exception from any save ends the transaction unmarked, so none of the
        // batch is kept.
        ActiveAndroid.beginTransaction();
        if (ordersList == null) {
            ActiveAndroid.endTransaction();
            return;
        }
        try {
            for (Orders order : ordersList) {
                order.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    @Override
    public void delete() {
        new Delete().from(Orders.class).where("orderId = ?", 1).execute();
    }

    public void updateStatus(Orders order) {
        // Writes only status, matched on orderId, without saving the model itself. Every row
        // sharing that orderId gets the new status, and nothing changes if no row matches.
        new Update(Orders.class)
                .set("status=?",
                        order.status).where("orderId=?", order.orderId).execute();
    }

    @Override
    public void deleteAll() {
        new Delete().from(Orders.class).execute();
    }

    public void deleteAllBySceneNum(String sceneNum){
        new Delete().from(Orders.class).where("sceneNum=?",sceneNum).execute();
    }

}
