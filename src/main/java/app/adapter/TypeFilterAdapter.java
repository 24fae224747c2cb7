/*
 * Drives a sticky-section list of filter types in which headers fold and unfold groups and child
 * items act as a single-choice selector. Header taps rewrite the fold flag of every section in the
 * shared items list, and child taps rewrite the checked flag of every child; both then push the
 * same list back into the base adapter with setData. The selected child's text goes to the
 * TypeListener, so a listener must be supplied before any child is tapped.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fsgk.v2av.b4l.R;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

import app.fragment.BaseClickFragment;
import app.model.TextItem;
import app.model.ToggleItem;

import java.util.ArrayList;

public class TypeFilterAdapter extends QMUIStickySectionAdapter<TextItem, ToggleItem, QMUIStickySectionAdapter.ViewHolder> {
    public Context context;
    /**
     * These are the same section objects the base adapter displays; the click handlers change them
     * in place and re-submit them, so fold and check state live here.
     */
    public ArrayList<QMUISection<TextItem, ToggleItem>> items;
    public TypeListener listener;

    public TypeFilterAdapter(Context context, ArrayList<QMUISection<TextItem, ToggleItem>> items, TypeListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_type_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup parent) {

        View view = LayoutInflater.from(context).inflate(R.layout.recycler_type_item, parent, false);
        return new ItemViewHolder(view);
    }

    /** The sections load no more items, so no loading row is shown. */
    @Override
    protected ViewHolder onCreateSectionLoadingViewHolder(@NonNull ViewGroup parent) {
        return null;
    }

    /** The sections hold no custom rows. */
    @Override
    protected ViewHolder onCreateCustomItemViewHolder(@NonNull ViewGroup parent, int type) {
        return null;
    }

    @Override
    protected void onBindSectionHeader(ViewHolder holder, int parentPosition, QMUISection<TextItem, ToggleItem> item) {
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        if (item.isFold()) {
            viewHolder.headerText.setBackgroundResource(R.color.color_ffffff_100);
            viewHolder.headerText.setTextColor(context.getResources().getColor(R.color.color_ff849099_100));
            Drawable drawable = context.getDrawable(R.mipmap.type_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.headerText.setCompoundDrawables(null, null, drawable, null);
        } else {
            viewHolder.headerText.setBackgroundResource(R.mipmap.type_bg);
            viewHolder.headerText.setTextColor(Color.parseColor("#FFFFFF"));
            Drawable drawable = context.getDrawable(R.mipmap.type_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.headerText.setCompoundDrawables(null, null, drawable, null);
        }
        viewHolder.headerText.setText(item.getHeader().getText());
        viewHolder.headerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap that BaseClickFragment.isDoubleClick reports as a double click is ignored,
                // so a second quick tap does not undo the first.
                if (BaseClickFragment.isDoubleClick()) {
                    return;
                }
                // The tapped group flips its state, every other group is set to true
                for (int i = 0; i < items.size(); i++) {
                    // Example with three sections where the second is open: tapping its header
                    // folds it and leaves all three folded; tapping the first header then opens
                    // only the first. After any header tap at most one section is open. The index
                    // comes from the holder's current adapter position, not from the bound
                    // parentPosition.
                    items.get(i).setFold(i == getSectionIndex(holder.getAdapterPosition()) ? !items.get(i).isFold() : true);
                }
                // Re-submitting the changed list lets the base adapter recompute its rows for the
                // new fold states; the scroll comes last so it targets the header's place in the
                // rebuilt list.
                setData(items, true);
                refreshCustomData();
                scrollToSectionHeader(item, true);
            }
        });

    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onBindSectionItem(ViewHolder holder, int parentPosition, QMUISection<TextItem, ToggleItem> item, int childPosition) {
        // Checked children show a white background with blue text, others a light grey background
        // with grey text; only the model's checked flag chooses the look.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.itemText.setText(item.getItemAt(childPosition).getText());
        if (item.getItemAt(childPosition).getChecked()) {
            viewHolder.itemText.setBackgroundResource(R.color.white);
            viewHolder.itemText.setTextColor(context.getResources().getColor(R.color.color_ff3ea7fd_100));
        } else {
            viewHolder.itemText.setBackgroundResource(R.color.color_fff5f6f7_100);
            viewHolder.itemText.setTextColor(context.getResources().getColor(R.color.color_ff849099_100));
        }
        viewHolder.itemText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView view = (TextView) v;
                // Only the tapped child stays checked
                for (int i = 0; i < items.size(); i++) {
                    for (int j = 0; j < items.get(i).getItemCount(); j++) {
                        items.get(i).getItemAt(j).setChecked(i == getSectionIndex(parentPosition) && j == childPosition);
                    }
                }
                // The list is re-submitted and then every row is redrawn so the old checked
                // highlight is cleared before the choice is reported.
                setData(items, true);
                notifyDataSetChanged();
                // The reported type is the row's visible text rather than a model field, and the
                // listener must be non-null here.
                listener.onTypeSelected(view.getText().toString());
            }
        });
    }

    public static class HeaderViewHolder extends ViewHolder {
        public TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.tv_type_header);
        }
    }

    /**
     * Receives the text of the child item the user selects.
     */
    public interface TypeListener {
        public void onTypeSelected(String type);
    }

    public static class ItemViewHolder extends ViewHolder {
        public TextView itemText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.tv_type_item);
        }
    }
}
