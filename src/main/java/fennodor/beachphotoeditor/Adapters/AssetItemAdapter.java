/*
 * Shows a list of AssetItem entries as rows with a name and a thumbnail. Rows are inflated from
 * fennodor_item into AssetItemViewHolder. Each bind fills the row from the item at that position
 * and loads the thumbnail from a path built from the item's image name.
 */
package fennodor.beachphotoeditor.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.b_2;
import com.bumptech.glide.f_2;

import fennodor.beachphotoeditor.AppConstants;
import fennodor.beachphotoeditor.R;

import java.util.List;

public final class AssetItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private List items;

    public AssetItemAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssetItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.fennodor_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssetItemViewHolder item = (AssetItemViewHolder) holder;
        // Every element of items must be an AssetItem; anything else fails this cast.
        AssetItem assetItem = (AssetItem) this.items.get(position);
        // The image path is AppConstants.imagePathPrefix + image + ".png", so an image named
        // "shell" becomes the prefix followed by "shell.png".
        item.title.setText(assetItem.name);
        ((b_2) f_2.b(this.context).a(String.class).a(AppConstants.imagePathPrefix + assetItem.image + ".png")).a().a(item.thumbnail);
    }
}
