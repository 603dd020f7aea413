/*
 * Base adapter that owns the item list and the row-tap wiring, leaving subclasses only to create
 * and fill holders. onCreateViewHolder records the parent's context in mContext before it
 * delegates to createMyViewHolder. onBindViewHolder fills the row through bindMyViewHolder, then
 * attaches a click listener that looks the item up at tap time. setData replaces the list with a
 * copy and redraws every row.
 */
package ca.valvinor.torontowastewizard.presentation.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the list adapters: holds the items, hands subclasses the context before they create a
 * holder, and reports taps on a row to the OnItemClickListener with the row's item.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    @Nullable
    protected Context mContext;

    private List<T> mData = new ArrayList<>();

    @Nullable
    private OnItemClickListener<T> mOnItemClickListener;

    public abstract VH createMyViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void bindMyViewHolder(@NonNull BaseViewHolder holder, int position);

    @NonNull
    @Override
    public final BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set before createMyViewHolder so subclasses can inflate with mContext. It stays null
        // until the first holder is created.
        mContext = parent.getContext();
        return createMyViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        bindMyViewHolder(holder, position);
        holder.itemView.setOnClickListener(view -> {
            // Read at tap time, not bind time, so the position is current after moves. A row no
            // longer in the adapter gives -1, which getItem turns into null, and the tap is
            // dropped.
            int adapterPosition = holder.getAdapterPosition();
            T item = getItem(adapterPosition);
            if (mOnItemClickListener != null && item != null) {
                mOnItemClickListener.onItemClick(item, adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Null for a position outside the list.
     */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @NonNull
    public List<T> getData() {
        // Returns the held list itself, not a copy. Changing it does not notify the view.
        return mData;
    }

    public void setData(@NonNull List<T> data) {
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void setData(@NonNull T[] data) {
        setData(Arrays.asList(data));
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
