/*
 * Lists the images saved in the app-named folder on external storage in a two-column grid, with a
 * banner and an interstitial ad. Taps go through RecyclerTouchListener to a PhotoShareListener
 * holding the same file array. Back either takes the interstitial branch or returns to MenuScreen.
 */
package fennodor.beachphotoeditor;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import fennodor.beachphotoeditor.Adapters.PhotoAdapter;

import java.io.File;

public class MyPhotosActivity extends AppCompatActivity
{
    GridLayoutManager layoutManager;
    RecyclerView photoList;
    com.google.android.gms.ads.h interstitialAd;
    TextView emptyText;


    @Override
    public void onBackPressed() {
        if(interstitialAd.a())
        {
            interstitialAd.b();
            interstitialAd.a(new PhotosExitAdListener(this));
        }
        else
        {
            Intent intent=new Intent(this, MenuScreen.class);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.myphotosactivity);
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.a(new com.google.android.gms.ads.e().a());
        adView.setAdListener(new PhotosAdListener(this, adView));
        a().b();
        interstitialAd=new com.google.android.gms.ads.h(this);
        interstitialAd.a(getApplicationContext().getResources().getString(R.string.interstitial));
        interstitialAd.a(new com.google.android.gms.ads.e().a());
        emptyText=(TextView) findViewById(R.id.text);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Each cell gets half the width, matching the two columns.
        int width = size.x;

        File imageRoot = new File(Environment.getExternalStorageDirectory(), getApplicationContext().getResources().getString(R.string.app_name));
        // listFiles returns null when the folder is missing or can't be read; the check below
        // treats null and empty alike, leaving emptyText shown and no adapter set.
        File[] imageList= imageRoot.listFiles();

         layoutManager = new GridLayoutManager(2);
         photoList=(RecyclerView) findViewById(R.id.recyclerview);
          photoList.setLayoutManager(layoutManager);

        if(imageList!=null && imageList.length!=0)
        {
            PhotoAdapter adapter=new PhotoAdapter(getApplicationContext(), imageList, width/2);
            photoList.setAdapter(adapter);
            emptyText.setVisibility(View.GONE);
            photoList.setVisibility(View.VISIBLE);
        }

        // The touch listener is attached even when imageList is null or empty, and
        // PhotoShareListener gets that same array.
        photoList.a(new RecyclerTouchListener(getApplicationContext(), photoList, new PhotoShareListener(this,imageList)));
    }
}
