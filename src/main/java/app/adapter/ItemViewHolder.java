/*
 * View holder that registers itself as the click and long-click listener of its item view at
 * construction. It forwards those events, and each bind, to optional listeners set afterwards.
 * bindData stores the item so that later clicks can pass it on with the current adapter position.
 * Each listener is null until its setter runs, and while it is null the matching event does
 * nothing.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemBindListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener;

public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public OnItemClickListener clickListener;
    public OnItemLongClickListener longClickListener;
    public OnItemBindListener bindListener;
    public Object data;
    public ItemViewHolder(View itemView) {
        super(itemView);
        setListeners(itemView);
    }
    /*
    * Receive data model from adapter
    * */
    public void bindData(Object data){
        // Stored before the bind listener runs, so the listener and later clicks see the same
        // item.
        this.data = data;
        if(bindListener!=null){
            bindListener.onItemBind(this,data,getAdapterPosition());
        }
    }

    /*
    * Register this holder as click and long click listener of the view
    * */
    public void setListeners(@NonNull View itemView){
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }
    public void setOnItemClickListener(OnItemClickListener event){
        this.clickListener = event;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener event){
        this.longClickListener = event;
    }

    public void setOnItemBindListener(OnItemBindListener event){
        this.bindListener = event;
    }

    @Override
    public final void onClick(View v) {
        int adapterPosition = this.getAdapterPosition();
        // NO_POSITION means the holder is no longer tied to an adapter item, for example during
        // removal, so the click is dropped.
        if(clickListener!=null && adapterPosition != RecyclerView.NO_POSITION)
            clickListener.onItemClick(v,this.data, adapterPosition);
    }

    @Override
    public boolean onLongClick(View v) {
        int adapterPosition = this.getAdapterPosition();
        if(longClickListener != null && adapterPosition != RecyclerView.NO_POSITION){
            longClickListener.onItemLongClick(v,this.data,adapterPosition);
            // Returning true consumes the long click. With no listener or no position, false
            // leaves the event unconsumed.
            return true;
        }
        return false;
    }

    public void release() {

    }
}
