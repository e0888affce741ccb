/*
 * Lists Baidu map points of interest (PoiInfo) as rows showing name and address, and marks at most
 * one row as chosen. getView binds each row and installs a click handler that reports the position
 * to the listener given to setOnItemClickListener. The handler then resets every stored flag to
 * false, marks the clicked position true and refreshes the list. The states map, keyed by position
 * as a string, is shared between binding and clicks, and a listener must be set before any row is
 * clicked.
 */
package cn.dranebex.tuitui.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.dranebex.tuitui.R;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.HashMap;

public class ArrayLiDsAdapter extends ArrayListAdapter<PoiInfo>{
    private OnMyItemClickListener mItemClickListener;
    /**
     * Chosen flags keyed by String.valueOf(position), so a flag belongs to a list index rather
     * than to a particular point of interest.
     */
    private HashMap<String,Boolean> states=new HashMap<String, Boolean>();
    public ArrayLiDsAdapter(Context c) {
        super(c);
    }
    
    public void setOnItemClickListener(OnMyItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }
    
    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        Holder holder;
        // A recycled row keeps its Holder in the view tag, so the id lookups run only when a row
        // is first inflated.
        if(v==null){
            v= LayoutInflater.from(mContext).inflate(R.layout.li_delivery_spot,null);
            holder=new Holder(v);
            v.setTag(holder);
        }else{
            holder=(Holder)v.getTag();
        }
        PoiInfo poiInfo=mList.get(position);
        holder.tv_name.setText(poiInfo.name);
        holder.tv_add.setText(poiInfo.address);
        // The click listener is replaced on every bind, so a recycled view always reports the
        // position it currently shows.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.OnItemClickListener(position);
                for (String key : states.keySet()) {
                    states.put(key, false);
                }
               states.put(String.valueOf(position),true);
                ArrayLiDsAdapter.this.notifyDataSetChanged();
            }
        });
        boolean chosen;
        // A position with no entry yet is stored as false, which puts it in the key set the click
        // handler resets; for example, first binding position 3 stores "3" -> false.
        if(states.get(String.valueOf(position))==null||states.get(String.valueOf(position))== false){
            chosen=false;
            states.put(String.valueOf(position),false);
        }else{
            chosen=true;
        }
        if(chosen){
            holder.iv_choose.setVisibility(View.VISIBLE);
        }else{
            holder.iv_choose.setVisibility(View.GONE);
        }
        return v;
    }
    
    public interface OnMyItemClickListener {
        void OnItemClickListener(int position);
    }
    
    static class Holder{
        @InjectView(R.id.tv_name)
         TextView tv_name;
        @InjectView(R.id.tv_add)
         TextView tv_add;
        @InjectView(R.id.iv_choose)
         ImageView iv_choose;
        
        public Holder(View v){
            ButterKnife.inject(this,v);
        }
    }
}
