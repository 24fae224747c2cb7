/*
 * Shows a list of idiom strings, one per row from recycler_story_detail_item, and passes the text
 * of a tapped row to the listener given at construction. updateItems replaces the contents by
 * copying the supplied list and then refreshes all rows.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fsgk.v2av.b4l.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @functional: 故事成语
 */
public class StoryDetailAdapter extends RecyclerView.Adapter<StoryDetailAdapter.BaseStoryDetailHolder> {
    public List<String> items = new ArrayList<>();
    /**
     * Called on every tap without a null check, so it must be non-null.
     */
    public OnStoryDetailClickListener listener;

    public StoryDetailAdapter(OnStoryDetailClickListener listener) {
        this.listener = listener;
    }

    public interface OnStoryDetailClickListener {
        void onItemClick(String word);
    }

    public class BaseStoryDetailHolder extends RecyclerView.ViewHolder {

        public BaseStoryDetailHolder(View itemView) {
            super(itemView);
        }

        public void bind(String word) {
        }
    }

    public class StoryDetailItemHolder extends BaseStoryDetailHolder {
        public TextView dataView;

        public StoryDetailItemHolder(View itemView) {
            super(itemView);
            dataView = itemView.findViewById(R.id.tv_story_detail_data);
        }

        @Override
        public void bind(String word) {
            // A null entry leaves whatever text the recycled view last showed.
            if (word != null) {
                dataView.setText(word);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseStoryDetailHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the text the row shows, so the listener gets the same string that bind
                // set.
                String idiomWord = ((TextView) view.findViewById(R.id.tv_story_detail_data)).getText().toString();
                listener.onItemClick(idiomWord);
            }
        });
        holder.bind(items.get(position));
    }

    public void updateItems(List<String> detailItems) {
        items.clear();
        // Null or empty input leaves the list empty after the clear.
        if (detailItems != null && detailItems.size() > 0) {
            items.addAll(detailItems);
        }
        StoryDetailAdapter.this.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public BaseStoryDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_story_detail_item, parent, false);
        return new StoryDetailItemHolder(itemView);
    }
}
