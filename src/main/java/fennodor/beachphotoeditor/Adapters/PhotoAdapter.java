/*
 * Shows image files as square, center-cropped cells. Each bind hands the file at that position to
 * the Glide request chain that targets the holder's image. It then sets the view to size by size.
 */
package fennodor.beachphotoeditor.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.b_2;
import com.bumptech.glide.f_2;

import fennodor.beachphotoeditor.R;

import java.io.File;

public final class PhotoAdapter extends RecyclerView.Adapter {
    private Context context;
    private final File[] files;
    /**
     * Side length in pixels for both the width and the height of each image view, since
     * LinearLayout.LayoutParams takes raw pixels; 300 gives a 300 by 300 px cell.
     */
    int size;

    public PhotoAdapter(Context context, File[] files, int size) {
        this.context = context;
        this.files = files;
        this.size = size;
    }

    @Override
    public final int getItemCount() {
        return files.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.myphotoadapter, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        File file = files[position];
        // A missing file skips the whole block, so a recycled holder keeps its earlier image and
        // layout.
        if (file.exists()) {
            ((b_2) f_2.b(context).a(File.class).a(file)).b().c().a(photoViewHolder.image);
            photoViewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.size, this.size);
            photoViewHolder.image.setLayoutParams(params);
        }
    }
}
