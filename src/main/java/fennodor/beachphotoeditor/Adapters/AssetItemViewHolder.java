/*
 * Caches the title TextView and thumbnail ImageView of one row, found by id once when the row is
 * created, so AssetItemAdapter can fill them on every bind.
 */
package fennodor.beachphotoeditor.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fennodor.beachphotoeditor.R;

public final class AssetItemViewHolder extends RecyclerView.ViewHolder {
    final AssetItemAdapter adapter;
    TextView title;
    ImageView thumbnail;

    public AssetItemViewHolder(AssetItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.title = (TextView) itemView.findViewById(R.id.textview);
        this.thumbnail = (ImageView) itemView.findViewById(R.id.image);
    }
}
