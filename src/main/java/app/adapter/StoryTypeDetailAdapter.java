/*
 * Lists category titles with count labels and passes a tapped row's title text to the listener
 * given at construction. updateData clears the lists and copies in new titles and counts, which
 * onBindViewHolder reads side by side.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.idiomsallusion.bean.IdiomTypeBean;
import com.fsgk.v2av.b4l.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @functional: 故事成语分类数据
 */
public class StoryTypeDetailAdapter extends RecyclerView.Adapter<StoryTypeDetailAdapter.StoryTypeDetailBaseHolder> {

    public List<IdiomTypeBean.IdiomCatesBean> categories = new ArrayList<>();

    /**
     * Parallel to counts: index i of each list is one row.
     */
    public List<String> titles = new ArrayList<>();
    public List<String> counts = new ArrayList<>();
    /**
     * Called on each tap without a null check, so it must be non-null.
     */
    public OnTypeDetailClickListener listener;

    public StoryTypeDetailAdapter(OnTypeDetailClickListener listener) {
        this.listener = listener;
    }

    public interface OnTypeDetailClickListener {
        void onItemClick(String word);
    }

    public class StoryTypeDetailBaseHolder extends RecyclerView.ViewHolder {

        public StoryTypeDetailBaseHolder(View itemView) {
            super(itemView);
        }

        public void bind(String title,String count) {
        }
    }

    public class StoryTypeDetailItemHolder extends StoryTypeDetailBaseHolder {
        public TextView titleView;
        public TextView countView;

        public StoryTypeDetailItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_type_title_item);
            countView = itemView.findViewById(R.id.tv_type_number_item);
        }

        @Override
        public void bind(String title,String count) {
            // A null title leaves both texts as the recycled view last had them.
            if (title!=null){
                titleView.setText(title);
                countView.setText(count);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull StoryTypeDetailBaseHolder holder, int position) {
        holder.bind(titles.get(position),counts.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the displayed title text, which matches the titles entry bound to this
                // row.
                String word = ((TextView) v.findViewById(R.id.tv_type_title_item)).getText().toString();
                listener.onItemClick(word);
            }
        });
    }

    /**
     * onBindViewHolder reads titles and counts at the same position, so countLabels needs at least
     * as many entries as categoryTitles. countLabels is ignored when categoryTitles is null or
     * empty. Both lists are copied.
     */
    public void updateData(List<String> categoryTitles, List<String> countLabels) {
        categories.clear();
        titles.clear();
        counts.clear();

        if (categoryTitles!=null&& categoryTitles.size()>0){
            titles.addAll(categoryTitles);
            // A null countLabels with non-empty titles makes addAll throw NullPointerException.
            counts.addAll(countLabels);
        }
        StoryTypeDetailAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // titles is created with the adapter and is only ever cleared, so this equals its size.
        return titles!=null?titles.size():0;
    }

    @NonNull
    @Override
    public StoryTypeDetailBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_stroy_type_detail_item, parent, false);
        return new StoryTypeDetailItemHolder(itemView);
    }
}
