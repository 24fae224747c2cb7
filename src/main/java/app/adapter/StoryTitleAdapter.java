/*
 * Shows one row per story idiom group: a title plus a nested four-column grid of that group's
 * categories, built with StoryCategoryAdapter. updateTotals copies the groups and derives the
 * titles list from them. The row's "more" view matches the shown title against the groups and
 * opens StoryTypeDetailActivity with that title and the group's category list.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.raldator.idiomsallusion.activity.detail.StoryTypeDetailActivity;
import com.raldator.idiomsallusion.bean.IdiomTypeBean;
import com.fsgk.v2av.b4l.R;

import app.fragment.BaseClickFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @functional: 故事成语标题数据（每行）
 */
public class StoryTitleAdapter extends RecyclerView.Adapter<StoryTitleAdapter.BaseStoryTitleHolder> {
    /**
     * Parallel to totals: index i of both lists is one row, which onBindViewHolder relies on.
     */
    public List<String> titles = new ArrayList<>();
    public List<IdiomTypeBean.IdiomTotalBean> totals = new ArrayList<>();
    /**
     * Overwritten by each successful lookup and kept between taps. A tap whose title matches no
     * group therefore sends the previous match, or the initial empty list.
     */
    public List<IdiomTypeBean.IdiomCatesBean> categories = new ArrayList<>();
    public Context context;

    public StoryTitleAdapter(Context context) {
        this.context = context;
    }


    public class BaseStoryTitleHolder extends RecyclerView.ViewHolder {

        public BaseStoryTitleHolder(View itemView) {
            super(itemView);
        }

        public void bind(String title, List<IdiomTypeBean.IdiomCatesBean> data) {
        }
    }

    public class StoryTitleHolder extends BaseStoryTitleHolder {
        public TextView titleView;
        public RecyclerView typeList;

        public StoryTitleHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title_item);
            typeList = itemView.findViewById(R.id.rlv_item_type_item);

        }

        @Override
        public void bind(String title, List<IdiomTypeBean.IdiomCatesBean> data) {
            // A null title skips the nested setup, leaving the recycled row's old title and grid.
            if (title != null) {
                titleView.setText(title);
                // A new nested adapter is made on each bind, so the grid is rebuilt every time the
                // row is rebound. Its updateCategories applies the eight-entry, four-character
                // filter to this group.
                StoryCategoryAdapter adapter = new StoryCategoryAdapter(context);
                typeList.setHasFixedSize(true);
                typeList.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                typeList.setAdapter(adapter);
                adapter.updateCategories(data);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseStoryTitleHolder holder, int position) {
        // The listener goes on the "more" view only, so taps elsewhere on the row do nothing here.
        holder.itemView.findViewById(R.id.tv_story_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BaseClickFragment.isDoubleClick()) {
                    return;
                }
                // Reads through holder rather than view, because view is the "more" button, not
                // the row that holds the title.
                String title = ((TextView) holder.itemView.findViewById(R.id.tv_title_item)).getText().toString();
                for (int i = 0; i < totals.size(); i++) {
                    if (title.equals(totals.get(i).getTitle())){
                        categories = totals.get(i).getCates();
                        break;
                    }
                }
                Intent intent = new Intent(context, StoryTypeDetailActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("data", (Serializable) categories);
                context.startActivity(intent);
            }
        });
        // totals gives the nested data at the same index as its title.
        holder.bind(titles.get(position), totals.get(position).getCates());

    }

    public void updateTotals(List<IdiomTypeBean.IdiomTotalBean> totalBeans) {
        titles.clear();
        totals.clear();
        if (totalBeans!=null&& totalBeans.size()>0){
            totals.addAll(totalBeans);
            for (int i = 0; i < this.totals.size(); i++) {
                titles.add(this.totals.get(i).getTitle());
            }
        }
        StoryTitleAdapter.this.notifyDataSetChanged();

    }
    @Override
    public int getItemCount() {
        return titles!=null?titles.size():0;
    }
    @NonNull
    @Override
    public BaseStoryTitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_story_title_item, parent, false);
        return new StoryTitleHolder(itemView);
    }
}
