/*
 * Fills the two @BindView fields of ThumbnailsAdapter.MyViewHolder from its inflated row:
 * thumbnail from id thumbnail and filterName from id filter_name, each cast to its view type.
 */
package fennodor.beachphotoeditor.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fennodor.beachphotoeditor.R;

public class ThumbnailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were filled.
     */
    private ThumbnailsAdapter.MyViewHolder target;

    public ThumbnailsAdapter$MyViewHolder_ViewBinding(ThumbnailsAdapter.MyViewHolder target, View source) {
        this.target = target;
        target.thumbnail = (ImageView) butterknife.a.a.a(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        target.filterName = (TextView) butterknife.a.a.a(source, R.id.filter_name, "field 'filterName'", TextView.class);
    }

}
