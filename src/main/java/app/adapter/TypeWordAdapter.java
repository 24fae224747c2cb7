/*
 * Lists idiom words for a chosen type and reports a tapped word to a WordClickListener. setItems
 * copies the given words into the adapter's own list and redraws, and each row binds one word
 * through its holder.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fsgk.v2av.b4l.R;

import app.fragment.BaseClickFragment;

import java.util.ArrayList;
import java.util.List;

public class TypeWordAdapter extends RecyclerView.Adapter<TypeWordAdapter.BaseWordHolder> {

    public WordClickListener listener;
    public ArrayList<String> items = new ArrayList<>();

    public TypeWordAdapter(WordClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies rather than keeps the caller's list, so a null or empty argument just leaves the
     * adapter empty, and later changes to the caller's list do not alter the rows.
     */
    public void setItems(List<String> data) {
        items.clear();
        if (data != null && data.size() > 0) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public BaseWordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_type_right, parent, false);
        return new TypeRightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseWordHolder holder, int position) {
        // TypeRightViewHolder is the only holder created here and overrides bind; the base bind
        // does nothing.
        holder.bind(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that BaseClickFragment.isDoubleClick reports as double clicks are dropped,
                // so one quick double tap reaches the listener once.
                if (BaseClickFragment.isDoubleClick()) {
                    return;
                }
                // The word is read back from the row's text view rather than from items by
                // position.
                TextView wordView = view.findViewById(R.id.tv_type_right_idiom);
                listener.onWordClick(wordView.getText().toString());
            }
        });
    }

    public class BaseWordHolder extends RecyclerView.ViewHolder {
        public BaseWordHolder(View view) {
            super(view);
        }

        public void bind(String word) {
        }
    }

    public class TypeRightViewHolder extends BaseWordHolder {
        public TextView wordText;

        public TypeRightViewHolder(View view) {
            super(view);
            wordText = view.findViewById(R.id.tv_type_right_idiom);
        }

        @Override
        public void bind(String word) {
            // A null word leaves the text view unchanged, so the row keeps whatever text it had
            // before.
            if (word != null) {
                wordText.setText(word);
            }
        }
    }

    public interface WordClickListener {
        public void onWordClick(String word);
    }
}
