/*
 * Shows a list of idiom strings in swipeable rows and opens the detail screen for a tapped row.
 * Rows are built from the idioms list by position, each with a pull-out swipe layout, and a tap
 * passes the row's text to DetailActivity under the "idiom" extra.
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

import com.raldator.idiomsallusion.activity.detail.DetailActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.fsgk.v2av.b4l.R;

import io.realm.Realm;

import java.util.ArrayList;

public class LikeAdapter extends RecyclerSwipeAdapter<LikeAdapter.LikeViewHolder> {
    public Context context;
    public ArrayList<String> idioms;
    public Realm store = Realm.getDefaultInstance();


    /**
     * The context is kept for inflating rows and for starting the detail screen; the listener
     * argument is not stored.
     */
    public LikeAdapter(Context context, ArrayList<String> idioms, Listener listener) {
        this.context = context;
        this.idioms = idioms;
    }

    /**
     * Only the list reference is replaced and nothing is refreshed here, so rows show the new list
     * only after a notify call on this adapter.
     */
    public void setIdioms(ArrayList<String> idioms) {
        this.idioms = idioms;
    }

    @NonNull
    @Override
    public LikeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.like_list_item, parent, false);
        return new LikeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LikeViewHolder holder, int position) {
        // PullOut makes the hidden row actions slide in beside the surface view rather than being
        // uncovered beneath it.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        holder.idiomText.setText(idioms.get(position));
        holder.idiomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to open when the detail screen is already in front
                if (ActivityUtils.getTopActivity() instanceof DetailActivity) return;
                TextView view = (TextView) v;
                Intent intent = new Intent(context, DetailActivity.class);
                // The extra is the row's displayed text as a CharSequence, read from the tapped
                // view rather than from the list, so it matches what the user saw.
                intent.putExtra("idiom", view.getText());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the current list, so idioms must be non-null whenever the adapter is
        // attached.
        return idioms.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Tells the swipe base class which view id inside each row is the SwipeLayout it opens and
        // closes.
        return R.id.swipe;
    }

    /**
     * Caches the swipe layout and the idiom text view of one like_list_item row so binding does
     * not look them up again.
     */
    public static class LikeViewHolder extends RecyclerView.ViewHolder {
        public SwipeLayout swipeLayout;
        public TextView idiomText;

        public LikeViewHolder(@NonNull View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipe);
            idiomText = itemView.findViewById(R.id.tv_like_idiom);
        }
    }

    /**
     * Callback type accepted by the constructor; it declares no methods.
     */
    public interface Listener {
    }
}
