/*
 * Shows filter previews as rows with a thumbnail image and a filter name. Rows are inflated from
 * thumbnail_list_item. MyViewHolder's constructor calls ButterKnife.bind, which fills its
 * @BindView fields, and each bind copies the two fields of one item into them.
 */
package fennodor.beachphotoeditor.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fennodor.beachphotoeditor.R;

import java.util.List;

public final class ThumbnailsAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Each element must be a com.zomato.photofilters.b.a, because onBindViewHolder casts it to
     * that type.
     */
    private List items;
    private int selectedIndex;

    public ThumbnailsAdapter(Context context, List items) {
        this.selectedIndex = 0;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(this, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.thumbnail_list_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        com.zomato.photofilters.b.a thumbnailItem = (com.zomato.photofilters.b.a) this.items.get(position);
        // Field b goes to the image view and field a goes to the label. Both are set again on
        // every bind, so recycled rows show no earlier preview.
        myViewHolder.thumbnail.setImageBitmap(thumbnailItem.b);
        myViewHolder.filterName.setText(thumbnailItem.a);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final ThumbnailsAdapter adapter;
        @BindView
        ImageView thumbnail;
        @BindView
        TextView filterName;

        public MyViewHolder(ThumbnailsAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            // Binding must happen here in the constructor, before any onBindViewHolder reads
            // thumbnail or filterName.
            ButterKnife.bind(this, view);
        }
    }
}
