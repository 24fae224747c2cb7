/*
 * Shows VIP feature rows, each with an icon and a title taken from one map per row. Each row's map
 * supplies a "title" value, shown through toString, and an "img" value used as an image resource
 * id.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fsgk.v2av.b4l.R;

import java.util.ArrayList;
import java.util.HashMap;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.VipViewHolder> {
    public ArrayList<HashMap<String, Object>> items;

    public VipAdapter(ArrayList<HashMap<String, Object>> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at five whatever the list size, so items needs at least five entries
        // or binding throws IndexOutOfBoundsException.
        return 5;
    }

    @NonNull
    @Override
    public VipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VipViewHolder holder, int position) {
        holder.title.setText(items.get(position).get("title").toString());
        // "img" must hold an Integer resource id: another type fails the cast and a missing key
        // fails on unboxing, just as a missing "title" fails on toString above.
        holder.icon.setImageResource((Integer) items.get(position).get("img"));
    }

    public class VipViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public VipViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_word);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
