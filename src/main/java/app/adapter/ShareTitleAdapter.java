/*
 * Shows a word list with a matching pinyin line under each word, pairing the two lists by index.
 * The row count comes from the words list alone, and pinyin is optional for each row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fsgk.v2av.b4l.R;

import java.util.List;

public class ShareTitleAdapter extends RecyclerView.Adapter<ShareTitleAdapter.ShareViewHolder> {
    public List<String> words;
    public List<String> pinyins;

    /**
     * Both lists are kept by reference, so later changes to them show only once the adapter is
     * notified.
     */
    public ShareTitleAdapter(List<String> words, List<String> pinyins) {
        this.words = words;
        this.pinyins = pinyins;
    }

    @Override
    public int getItemCount() {
        // words must be non-null; pinyins may be null or shorter, e.g. three words with two
        // pinyins gives three rows and an empty pinyin on the third.
        return words.size();
    }

    @NonNull
    @Override
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_share_title_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {
        holder.wordView.setText(words.get(position));
        // A row with no pinyin shows none.
        if (pinyins != null && pinyins.size() > position) {
            holder.pinyinView.setText(pinyins.get(position));
        } else {
            // Clearing is needed because a recycled holder would otherwise keep the pinyin of an
            // earlier row.
            holder.pinyinView.setText("");
        }
    }

    /**
     * Holds the word and pinyin views of one recycler_share_title_item row.
     */
    public class ShareViewHolder extends RecyclerView.ViewHolder {
        public TextView wordView;
        public TextView pinyinView;

        public ShareViewHolder(@NonNull View itemView) {
            super(itemView);
            wordView = itemView.findViewById(R.id.tv_share_word);
            pinyinView = itemView.findViewById(R.id.tv_share_pinyin);
        }
    }
}
