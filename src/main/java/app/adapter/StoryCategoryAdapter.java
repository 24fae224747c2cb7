/*
 * Lists story idiom categories as pairs of title and idiom count. updateCategories keeps the full
 * category list for lookups and fills two parallel display lists with at most eight categories
 * whose titles are four characters or fewer. Tapping a row matches the shown title against the
 * full list and opens StoryIdiomsDetailActivity with that title and the matched idioms, so
 * updateCategories must have run before any tap.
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

import com.raldator.idiomsallusion.activity.detail.StoryIdiomsDetailActivity;
import com.raldator.idiomsallusion.base.BaseActivity;
import com.raldator.idiomsallusion.bean.IdiomTypeBean;
import com.fsgk.v2av.b4l.R;

import app.idiom.tools.ChineseNumerals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @functional: 故事成语分类数据
 */
public class StoryCategoryAdapter extends RecyclerView.Adapter<StoryCategoryAdapter.BaseStoryTypeHolder> {
    /**
     * Shares its index with counts: entry i of each list describes one shown row.
     */
    public List<String> titles = new ArrayList<>();
    public List<String> counts = new ArrayList<>();
    /**
     * Unfiltered and held by reference. Taps search this list, so categories hidden by the filter
     * are still here.
     */
    public List<IdiomTypeBean.IdiomCatesBean> categories;
    public ChineseNumerals formatter = new ChineseNumerals();
    public Context context;

    public StoryCategoryAdapter(Context context) {
        this.context = context;
    }


    public class BaseStoryTypeHolder extends RecyclerView.ViewHolder {

        public BaseStoryTypeHolder(View itemView) {
            super(itemView);
        }

        public void bind(String title, String count) {
        }
    }

    public class StoryTypeHolder extends BaseStoryTypeHolder {
        public TextView titleView;
        public TextView countView;

        public StoryTypeHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_type_title);
            countView = itemView.findViewById(R.id.tv_type_number);
        }

        @Override
        public void bind(String title, String count) {
            titleView.setText(title);
            countView.setText(count);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseStoryTypeHolder holder, int position) {
        holder.bind(titles.get(position), counts.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BaseActivity.isFastClick()) {
                    return;
                }
                List<String> items = new ArrayList<>();
                // The lookup goes by the displayed text, not by position. With duplicate titles
                // the first match wins, and no match sends the empty list created above.
                String title = ((TextView) view.findViewById(R.id.tv_type_title)).getText().toString();
                for (int i = 0; i < categories.size(); i++) {
                    if (title.equals(categories.get(i).getTitle())){
                        items = categories.get(i).getIdiom();
                        break;
                    }
                }
                Intent intent = new Intent(context, StoryIdiomsDetailActivity.class);
                intent.putExtra("title", title);
                // The cast needs the idiom list to be Serializable at runtime, or it throws
                // ClassCastException.
                intent.putExtra("data", (Serializable) items);
                context.startActivity(intent);
            }
        });
    }

    public void updateCategories(List<IdiomTypeBean.IdiomCatesBean> types) {
        titles.clear();
        counts.clear();
        categories = types;
        if (types != null && types.size() > 0) {
            // 最多取8个标题不超过4个字的分类
            for (int i = 0, k =0; i < types.size() && k<8; i++, k++) {
                if (categories.get(i).getTitle().length()>4){
                    k--;
                    continue;
                }
                titles.add(categories.get(i).getTitle());
                // The count label is the idiom total turned into Chinese numerals by
                // ChineseNumerals.toChinese, followed by "个".
                counts.add(ChineseNumerals.toChinese(categories.get(i).getIdiom().size())+"个");
            }
        }
        StoryCategoryAdapter.this.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // titles is created at construction and is only ever cleared, so this is simply its size.
        return titles!=null?titles.size():0;
    }
    @NonNull
    @Override
    public BaseStoryTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_story_type_item, parent, false);
        return new StoryTypeHolder(itemView);
    }
}
