/*
 * Shows a saved image, picked by the "name" extra inside the app's external folder, and lets the
 * user send it to a chosen app. Six share buttons each get their own listener bound to this
 * activity. shareImage builds a send intent for a file and a target package, and isPackageEnabled
 * reports whether a package is installed and enabled. Below, a three-column grid is started by
 * ShareDataLoader, and back returns to MenuScreen.
 */
package fennodor.beachphotoeditor;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends AppCompatActivity
{
    RelativeLayout facebookButton;
    RelativeLayout whatsappButton;
    RelativeLayout instagramButton;
    RelativeLayout messengerButton;
    RelativeLayout twitterButton;
    RelativeLayout otherButton;


    TextView loadingView;

    String imageName;
    String imagePath;
    RecyclerView itemList;
    List items;
    File imageFile;
    String itemImage;
    int itemId;
    String itemPackage;
    String itemName;


    /**
     * Returns false when the package is not installed (NameNotFoundException), and otherwise the
     * application's enabled flag, so a caller can check before targeting that package.
     */
    final boolean isPackageEnabled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean enabled;
        try {
            PackageInfo packageInfo =pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            enabled = ai.enabled;

        } catch (PackageManager.NameNotFoundException ex) {
            enabled = false;
            ex.printStackTrace( );
        }
        return enabled;

    }

    public final void shareImage(File imageFile,String packageName)
    {
        android.net.Uri uri=FileProvider.a(this,"com.example.beachphotoeditor.provider",imageFile);
        Intent sendindIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The read-grant flag lets the receiving app open the uri placed in EXTRA_STREAM.
        sendindIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendindIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "demo");
        // The type is always image/png, whatever the file holds.
        sendindIntent.setType("image/png");
        sendindIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
        // setPackage limits delivery to that one app; if no activity there accepts the intent,
        // startActivity throws ActivityNotFoundException.
        sendindIntent.setPackage(packageName);
        startActivity(sendindIntent);
    }



    @Override
    public void onBackPressed()
    {
        Intent intent =new Intent(this, MenuScreen.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.shareactivity);
        a().b();

        AdView adView = (AdView) findViewById(R.id.adView);
        adView.a(new com.google.android.gms.ads.e().a());
        adView.setAdListener(new ShareAdListener(this, adView));
        File imageRoot = new File(Environment.getExternalStorageDirectory(), getApplicationContext().getResources().getString(R.string.app_name));
        // Only the name is used to locate the file; the path extra is just stored.
        imageName = getIntent( ).getStringExtra("name");
        imagePath = getIntent( ).getStringExtra("path");
        loadingView=(TextView) findViewById(R.id.adtext);
        otherButton=(RelativeLayout) findViewById(R.id.other);
        instagramButton=(RelativeLayout) findViewById(R.id.insta);
        whatsappButton=(RelativeLayout) findViewById(R.id.whatsapp);
        facebookButton=(RelativeLayout) findViewById(R.id.facebook);
        messengerButton=(RelativeLayout) findViewById(R.id.messenger);
        twitterButton=(RelativeLayout) findViewById(R.id.twitter);
        // The file sits directly under the app folder; a null "name" extra makes this File
        // constructor throw NullPointerException.
        imageFile=new File(imageRoot,imageName);
        // The preview is decoded only when the file exists; otherwise the image view keeps its
        // layout default.
        if (imageFile.exists())
        {
            Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            ImageView outputImage=(ImageView) findViewById( R.id.outputimage );
            outputImage.setImageBitmap(myBitmap);

        }
        itemList=(RecyclerView) findViewById(R.id.dasaramadview);
        GridLayoutManager grid=new GridLayoutManager(3);
        itemList.setLayoutManager(grid);
        items=new ArrayList();
        new ShareDataLoader(this).execute();
        facebookButton.setOnClickListener(new FacebookShareClickListener(this));
        whatsappButton.setOnClickListener(new WhatsAppShareClickListener(this));
        instagramButton.setOnClickListener(new InstagramShareClickListener(this));
        messengerButton.setOnClickListener(new MessengerShareClickListener(this));
        twitterButton.setOnClickListener(new TwitterShareClickListener(this));
        otherButton.setOnClickListener(new OtherShareListener(this));

    }
}
