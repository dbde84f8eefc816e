/*
 * Stand-in for Glide's request builder: loads a model into an ImageView. A resource id (Integer)
 * or a File loads at once; a URL (String) is fetched on a background thread and set on the view
 * from the main thread, and a failed fetch leaves the view as it is. No caching or transforms.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class b_2 {
    private Object model;

    b_2() {
    }

    /** Sets the model to load. */
    public b_2 a(Object model) {
        this.model = model;
        return this;
    }

    /** Sets the cache signature; ignored. */
    public b_2 a(com.bumptech.glide.h.a signature) {
        return this;
    }

    /** Centre-crop option; a no-op. */
    public b_2 a() {
        return this;
    }

    /** Caching option; a no-op. */
    public b_2 b() {
        return this;
    }

    /** Caching option; a no-op. */
    public b_2 c() {
        return this;
    }

    /** Loads the model into the view. */
    public void a(final ImageView target) {
        if (model instanceof Integer) {
            target.setImageResource((Integer) model);
        } else if (model instanceof File) {
            target.setImageBitmap(BitmapFactory.decodeFile(((File) model).getPath()));
        } else {
            final String url = (String) model;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap;
                    try (InputStream input = new URL(url).openStream()) {
                        bitmap = BitmapFactory.decodeStream(input);
                    } catch (IOException e) {
                        return;
                    }
                    if (bitmap != null)
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                target.setImageBitmap(bitmap);
                            }
                        });
                }
            }).start();
        }
    }
}
