/*
 * Abstract data-access contract for one model type: read all, insert one or many, and delete.
 */
package cn.dranebex.tuitui.dao;

import java.util.List;

public abstract class BaseHelper<T> {

    public abstract List<T> getAll();

    public abstract void insert(T obj);

    public abstract void bulkInsert(List<T> list);

    public abstract void delete();

    public abstract void deleteAll();
}
