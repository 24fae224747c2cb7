/*
 * Shows a list of entries in rows inflated from home_title_item. Each entry is a map whose "word"
 * and "pinyin" values fill the row's two text views, and taps on a row go to an optional listener.
 * The adapter displays the caller's list directly, so the row count follows that list's current
 * size.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fsgk.v2av.b4l.R;

import java.util.HashMap;
import java.util.List;

/**
 * @functional: 首页头部适配器（各个条目）
 */
public class HomeTitleAdapter extends RecyclerView.Adapter<HomeTitleAdapter.HomeTitleViewHolder> {
    /**
     * Assigned from the constructor without copying. Edits the caller makes to the list show up
     * only after the caller triggers a refresh, because this adapter never notifies itself.
     */
    public List<HashMap<String,String>> items;
    public OnItemClickListener itemClickListener = null;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives only the tapped row view, not its position or data, so a handler must read what it
     * needs from that view.
     */
    public interface OnItemClickListener {
        void onClick(View v);
    }

    public class HomeTitleViewHolder extends RecyclerView.ViewHolder{
        public TextView wordView;
        public TextView pinyinView;

        public HomeTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            wordView = itemView.findViewById(R.id.tv_home_word);
            pinyinView = itemView.findViewById(R.id.tv_home_pinyin);
        }
    }

    public HomeTitleAdapter(List<HashMap<String, String>> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeTitleViewHolder holder, int position) {
        // A key absent from the map makes get return null for that view's text.
        if (items.size()>0){
            HashMap<String, String> itemData = items.get(position);
            holder.wordView.setText(itemData.get("word"));
            holder.pinyinView.setText(itemData.get("pinyin"));
        }

        // The listener field is read at tap time, so a listener set after binding still receives
        // taps; while it is null, taps are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    itemClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (items.size()>0){
            return items.size();
        }else {
            return 0;
        }
    }

    @NonNull
    @Override
    public HomeTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_title_item, parent, false);
        return new HomeTitleViewHolder(itemView);
    }

}
