/*
 * Home screen with an ad banner, gallery, my-photos and rate-us buttons, and a three-column grid
 * started by MenuDataLoader. A gallery pick comes back through onActivityResult, which decodes the
 * image into the static selectedBitmap and opens CutActivity. selectedBitmap and resultBitmap are
 * shared across the activities as the single image being edited. Back opens a confirm dialog
 * instead of leaving directly.
 */
package fennodor.beachphotoeditor;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MenuScreen extends AppCompatActivity
{
/**
 * The one shared image under edit: CutActivity shows it, RotateClickListener replaces it, and the
 * cut screen's done step overwrites it with the result.
 */
public static Bitmap selectedBitmap;
public static Bitmap resultBitmap;
int itemId;
String itemImage;
String itemName;
String itemPackage;
List items;
RecyclerView itemList;
TextView loadingView;

@Override
public void onActivityResult(int reqCode, int resultCode, Intent intent)
{
    super.onActivityResult(reqCode, resultCode, intent);
    // Only the request code held in requestCode is handled; RESULT_OK with data opens the editor,
    // and RESULT_CANCELED shows a toast.
    if (reqCode == requestCode)
    {
        if (resultCode == RESULT_OK)
        {
            if (intent != null)
            {
                try {
                    // Decodes the full image through the content resolver; on an IOException the
                    // trace is printed and the user stays on this screen.
                    selectedBitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), intent.getData());
                    Intent intent1 = new Intent(this, CutActivity.class);
                    startActivity(intent1);
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        else
            if (resultCode == RESULT_CANCELED) {
            Toast.makeText(getApplicationContext(), "Canceled", Toast.LENGTH_SHORT).show();
        }
    }
}

/**
 * Compared with the incoming request code in onActivityResult; nothing here changes it from 0.
 */
int requestCode=0;



    @Override
    public void onBackPressed()
    {
        AlertDialog alertDialog;
        AlertDialog.Builder builder =new AlertDialog.Builder(this);
        // Not cancelable, so one of the three buttons must be chosen to close the dialog.
        builder.setCancelable(false);
        builder.setTitle("Exit Dilog");
        builder.setMessage("Do you really want to exit?");
        builder.setPositiveButton("Yes", new ExitConfirmListener(this));
        builder.setNegativeButton("No", new MenuDialogCancelListener(this));
        builder.setNeutralButton("Rate Us", new RateUsDialogListener(this));
        alertDialog=builder.create();
        alertDialog.show();
    }



    @Override
    public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.menuscreen);
    a().b();
   AdView adView = (AdView) findViewById(R.id.adView);
   adView.a(new com.google.android.gms.ads.e().a());
   adView.setAdListener(new MenuAdListener(this, adView));
   ImageButton ib = (ImageButton) findViewById(R.id.gallery);
       ib.setOnClickListener(new GalleryClickListener(this));
    ImageView iv = (ImageView) findViewById(R.id.myphotos);
     iv.setOnClickListener(new MenuPhotosClickListener(this));
    ImageButton rib=(ImageButton) findViewById(R.id.rateus);
    loadingView=(TextView) findViewById(R.id.adtext);
    itemList=(RecyclerView) findViewById(R.id.dasaramadview);
    GridLayoutManager grid=new GridLayoutManager(3);
    itemList.setLayoutManager(grid);
    // The list is created before the loader starts.
    items=new ArrayList();
    new MenuDataLoader(this).execute();
    rib.setOnClickListener(new RateUsClickListener(this));
}


}
