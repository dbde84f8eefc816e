/*
 * Runs the photo-editing screen, where a frame image is laid over the user's photo and stickers
 * and text items are layered on photoBorders. onCreate binds the views, fills horizontal pickers
 * for frames, filters, stickers, fonts and textures, and attaches click and touch listener objects
 * that each receive this activity. The first onWindowFocusChanged then measures the canvas and
 * sizes the frame, photo and save views to the frame's aspect ratio; onActivityResult repeats that
 * sizing when a gallery image arrives. saveImage captures savedPhotoView to a PNG file and opens
 * ShareActivity. Several fields are public static, so the current sticker, text item, frame view
 * and opacity are reachable without an activity reference.
 */
package fennodor.beachphotoeditor;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.zomato.photofilters.imageprocessors.a_2;

import fennodor.beachphotoeditor.Adapters.FontAdapter;
import fennodor.beachphotoeditor.Adapters.FrameAdapter;
import fennodor.beachphotoeditor.Adapters.StickerAdapter;
import fennodor.beachphotoeditor.Adapters.TextureAdapter;
import fennodor.beachphotoeditor.Adapters.ThumbnailsAdapter;
import fennodor.beachphotoeditor.TextCreation.TextArt;
import fennodor.beachphotoeditor.sand.Sandbox;
import fennodor.beachphotoeditor.view.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Keeps all editing state for one session; most fields are package-visible or public so the
 * separate listener classes handed "this" can read and change them.
 */
public class CreateActivity extends AppCompatActivity {

    RecyclerView frameList, filterList, stickerList, textureList;
    RecyclerView fontList;
    /**
     * Each picker gets its own horizontal manager, because one LayoutManager cannot be attached to
     * two RecyclerViews at once.
     */
    public LinearLayoutManager frameLayoutManager = new LinearLayoutManager(CreateActivity.this, LinearLayoutManager.HORIZONTAL, false);
    public LinearLayoutManager filterLayoutManager = new LinearLayoutManager(CreateActivity.this, LinearLayoutManager.HORIZONTAL, false);
    public LinearLayoutManager stickerLayoutManager = new LinearLayoutManager(CreateActivity.this, LinearLayoutManager.HORIZONTAL, false);
    public LinearLayoutManager fontLayoutManager = new LinearLayoutManager(CreateActivity.this, LinearLayoutManager.HORIZONTAL, false);
    public LinearLayoutManager textureLayoutManager = new LinearLayoutManager(CreateActivity.this, LinearLayoutManager.HORIZONTAL, false);
    /**
     * Static reference to the frame overlay view, which holds onto the view after this activity is
     * gone.
     */
    public static ImageView upperImage;
    FadingEdgeLayout userImageLayout;
    SeekBar opacitySeekBar;
    ImageView frameButton, filterButton, stickerButton, textButton, saveButton, flipButton, opacityButton, fontButton, textureButton;
    ImageView colorButton;
    /**
     * The sticker currently in edit mode; addSticker takes edit mode away from it before a new
     * sticker replaces it.
     */
    public static StickerView stickerView;
    RelativeLayout fullLayout, photoBorders, rootLayout;
    RelativeLayout savedPhotoView, textLayout;
    RelativeLayout.LayoutParams upperImageParams;
    RelativeLayout.LayoutParams userImageParams;
    RelativeLayout.LayoutParams saveParams;
    /**
     * Asset file names from the "fontfile" and "textture" folders, filled in onCreate; empty if
     * listing a folder threw.
     */
    ArrayList fontNames,textureNames;
    /**
     * Incremented once per addText call and never reset here.
     */
    public static int textCount;
    /**
     * Chooses the placeholder in addText: 0 gives the default prompt, 1 and 2 load a font file
     * from assets, and any other value leaves the new text item as constructed.
     */
    int textType;
    /**
     * Set to 1 at the end of the first onWindowFocusChanged pass so later focus gains keep the
     * current layout.
     */
    int initialized = 0; // Prevents re-initialization during on Focus gain after resume and image selection
    /**
     * onActivityResult only acts on results whose request code equals this value.
     */
    int requestCode = 0;
    /**
     * Set by the first back press; a ResetEditFlagTask is posted 2000 ms later, and only a press
     * while this is true leaves the screen.
     */
    boolean backPressedOnce = false;
    /**
     * Size of fullLayout in pixels; both stay 0 until the first onWindowFocusChanged, since views
     * have no size before layout.
     */
    int canvasHeight, canvasWidth;
    List filterItems;
    Bitmap frameBitmap, sourceBitmap, thumbnailBitmap, backgroundBitmap;
    /**
     * Index 0 is the gallery item and index 1 is the frame shown on first focus; both this array
     * and demoResIds hold 25 entries numbered in the same order, and the frame picker displays
     * demoResIds.
     */
    public static int[] frameResIds = new int[]{R.mipmap.galleryitem, R.mipmap.frame1, R.mipmap.frame2, R.mipmap.frame3, R.mipmap.frame4, R.mipmap.frame5, R.mipmap.frame6, R.mipmap.frame7, R.mipmap.frame8, R.mipmap.frame9, R.mipmap.frame10, R.mipmap.frame11, R.mipmap.frame12, R.mipmap.frame13, R.mipmap.frame14, R.mipmap.frame15, R.mipmap.frame16, R.mipmap.frame17, R.mipmap.frame18, R.mipmap.frame19, R.mipmap.frame20, R.mipmap.frame21, R.mipmap.frame22, R.mipmap.frame23, R.mipmap.frame24};
    public static int[] demoResIds = new int[]{R.mipmap.galleryitem, R.mipmap.demo1, R.mipmap.demo2, R.mipmap.demo3, R.mipmap.demo4, R.mipmap.demo5, R.mipmap.demo6, R.mipmap.demo7, R.mipmap.demo8, R.mipmap.demo9, R.mipmap.demo10, R.mipmap.demo11, R.mipmap.demo12, R.mipmap.demo13, R.mipmap.demo14, R.mipmap.demo15, R.mipmap.demo16, R.mipmap.demo17, R.mipmap.demo18, R.mipmap.demo19, R.mipmap.demo20, R.mipmap.demo21, R.mipmap.demo22, R.mipmap.demo23, R.mipmap.demo24};
    /**
     * The 40 sticker images offered by the sticker picker.
     */
    public static int[] stickerResIds = new int[]{R.mipmap.st1, R.mipmap.st2, R.mipmap.st3, R.mipmap.st4, R.mipmap.st5, R.mipmap.st6, R.mipmap.st7, R.mipmap.st8, R.mipmap.st9, R.mipmap.st10, R.mipmap.st11, R.mipmap.st12, R.mipmap.st13, R.mipmap.st14, R.mipmap.st15, R.mipmap.st16, R.mipmap.st17, R.mipmap.st18, R.mipmap.st19, R.mipmap.st20, R.mipmap.st21, R.mipmap.st22, R.mipmap.st23, R.mipmap.st24, R.mipmap.st25, R.mipmap.st26, R.mipmap.st27, R.mipmap.st28, R.mipmap.st29, R.mipmap.st30, R.mipmap.st31, R.mipmap.st32, R.mipmap.st33, R.mipmap.st34, R.mipmap.st35, R.mipmap.st36, R.mipmap.st37, R.mipmap.st38, R.mipmap.st39, R.mipmap.st40};
    /**
     * Incremented by addSticker; saveImage reads a value above 0 as proof that stickerView has
     * been set.
     */
    public static int stickerCount = 0;
    com.google.android.gms.ads.h mInterstitialAd;
    /**
     * Lists the names in an assets folder; if listing or wrapping the result throws, the exception
     * is logged and the empty list made at the start is returned.
     */
    private ArrayList loadAssetList(String folderName) {
        String[] tempList=null;
        ArrayList<String> returnList= new ArrayList<>();
        try {
             tempList = getAssets().list(folderName);
            returnList = new ArrayList<>(Arrays.asList(tempList));
        }catch (Exception e){
            Log.d("Exception Load Asset",e.toString());
        }
        return returnList;
    }

    // Adds a new sticker with the given bitmap and makes it the one being edited
    static void addSticker(CreateActivity activity, Bitmap bitmap) {
        // The new sticker is tracked both as selectedSticker and, below, as the static
        // stickerView.
        StickerView sticker = new StickerView(activity);
        activity.selectedSticker = sticker;
        sticker.setBitmap(bitmap);
        stickerCount++;
        sticker.setOnClickListener(new StickerClickListener(activity, sticker));
        sticker.setOperationListener(new StickerListener(activity, sticker));
        // MATCH_PARENT makes the sticker view cover all of photoBorders, so it can be dragged
        // anywhere over the photo.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        activity.photoBorders.addView(sticker, params);
        // Only one sticker shows edit controls at a time; the null check covers the first sticker
        // added.
        if (stickerView != null) {
            stickerView.setInEdit(false);
        }
        stickerView = sticker;
        activity.selectedSticker = stickerView;
        sticker.setInEdit(true);
    }

    // Adds a new text item, pre-filled according to the selected text type
    static void addText(CreateActivity activity) {
        // The new TextArt becomes the static selectedTextArt and is added on top of photoBorders.
        textCount++;
        TextArt textArt = new TextArt(activity);
        selectedTextArt = textArt;
        activity.photoBorders.addView(textArt);
        // Runs after the new item is added and before its placeholder text is set below.
        activity.clearEmptyText();
        int type = activity.textType;
        if (type == 0) {
            textArt.setText("Double tap to edit");
        } else if (type == 1) {
            // Typeface.createFromAsset needs the named file to exist under assets/fontfile.
            textArt.setFont(Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "fontfile/KAP011.TTF"));
            textArt.setText("SFG}0M");
        } else if (type == 2) {
            textArt.setFont(Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "fontfile/KAR002.TTF"));
            textArt.setText("dkuth");
        }
        // Both calls go to the same setter, so the TextClickListener registered second is the one
        // the view keeps.
        textArt.setOnClickListener(new TextArtClickListener(activity, textArt));
        textArt.setOnClickListener(new TextClickListener(activity, textArt));
    }

    /**
     * Hides the controls of every TextArt on photoBorders and removes those whose text is empty,
     * then hides the soft keyboard from that item's window.
     */
    final void clearEmptyText() {
        TextArt childView;
        for (int i = 0; i < photoBorders.getChildCount(); i++) {
            if (photoBorders.getChildAt(i) instanceof TextArt) {
                childView = (TextArt) photoBorders.getChildAt(i);
                childView.hideControls();
                if (childView.textView.getText().toString().isEmpty()) {
                    photoBorders.removeView(childView);
                    // Removal shifts later children down by one, so the index steps back to
                    // revisit the same slot; with [A(empty), B], removing A at 0 moves B to 0, and
                    // i-- then i++ checks index 0 again.
                    i--;
                }
                ((InputMethodManager) getSystemService(CreateActivity.this.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(childView.getWindowToken(), 0);
            }
        }
    }

    /**
     * Most recently added text item, shared statically.
     */
    public static View selectedTextArt = null;

    /**
     * Opacity percentage, starting at full (100).
     */
    public static int opacityValue = 100;

    static {
        // Loads the native library when the class is initialized, before any instance exists; if
        // it cannot be found, an UnsatisfiedLinkError stops the class from loading.
        System.loadLibrary("NativeImageProcessor");
    }
    View selectedSticker;

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Resolving the image choosing intent request

        if (reqCode == requestCode) {
            // Only a successful pick with data resizes the layout; a cancel just shows a toast.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        // Decodes the chosen image at full resolution from its content URI.
                        frameBitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    int newWidth, newHeight;
                    // Halves both sides once when either side exceeds 3000 px; 4000x2500 becomes
                    // 2000x1250, while 7000x4000 becomes 3500x2000, which is still above the
                    // limit.
                    if (frameBitmap.getWidth() > 3000 || frameBitmap.getHeight() > 3000) {
                        frameBitmap = Bitmap.createScaledBitmap(frameBitmap, frameBitmap.getWidth() / 2, frameBitmap.getHeight() / 2, false);
                    }
                    newHeight = frameBitmap.getHeight();
                    newWidth = frameBitmap.getWidth();
                    // Portrait image: height fills the canvas and width keeps the ratio; 1000x2000
                    // with canvasHeight 1600 gives 1000*1600/2000 = 800 wide. Multiplying before
                    // dividing keeps integer precision.
                    if (newWidth < newHeight) {
                        newWidth = newWidth * canvasHeight / newHeight;
                        upperImage.setImageBitmap(frameBitmap);
                        userImageParams = new RelativeLayout.LayoutParams(newWidth, canvasHeight);
                        upperImageParams = new RelativeLayout.LayoutParams(newWidth, canvasHeight);
                        saveParams = new RelativeLayout.LayoutParams(newWidth, canvasHeight);
                    } else if (newWidth == newHeight) {
                        upperImage.setImageBitmap(frameBitmap);
                        userImageParams = new RelativeLayout.LayoutParams(canvasWidth, canvasWidth);
                        upperImageParams = new RelativeLayout.LayoutParams(canvasWidth, canvasWidth);
                        saveParams = new RelativeLayout.LayoutParams(canvasWidth, canvasWidth);
                    } else {
                        int oldWidth = newWidth;
                        newWidth = canvasWidth;
                        newHeight = canvasWidth * newHeight / oldWidth;
                        upperImage.setImageBitmap(frameBitmap);
                        userImageParams = new RelativeLayout.LayoutParams(newWidth, newHeight);
                        upperImageParams = new RelativeLayout.LayoutParams(newWidth, newHeight);
                        saveParams = new RelativeLayout.LayoutParams(newWidth, newHeight);
                    }
                    // The three views get equal sizes and are all centered, so the frame, the
                    // photo underneath and the captured save area line up exactly.
                    userImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    upperImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    saveParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    upperImage.setLayoutParams(upperImageParams);
                    userImageLayout.setLayoutParams(userImageParams);
                    savedPhotoView.setLayoutParams(saveParams);
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Canceled", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.createactivity);
        // The returned object's b() is called right after the layout is set.
        a().b();

        mInterstitialAd=new com.google.android.gms.ads.h(this);
        mInterstitialAd.a(getApplicationContext().getResources().getString(R.string.interstitial));
        mInterstitialAd.a(new com.google.android.gms.ads.e().a());

        userImageLayout = (FadingEdgeLayout) findViewById(R.id.userimage);
        savedPhotoView = (RelativeLayout) findViewById(R.id.savedphotoview);
        photoBorders = (RelativeLayout) findViewById(R.id.photoBorders);
        textLayout = (RelativeLayout) findViewById(R.id.allabout_text);
        rootLayout = (RelativeLayout) findViewById(R.id.createactivity);

        frameList = (RecyclerView) findViewById(R.id.framelist);
        filterList = (RecyclerView) findViewById(R.id.filterlist);
        stickerList = (RecyclerView) findViewById(R.id.stickerlist);
        fontList = (RecyclerView) findViewById(R.id.fontline);
        textureList = (RecyclerView) findViewById(R.id.texturline);
        opacitySeekBar = (SeekBar) findViewById(R.id.opacitycontrol);
        upperImage = (ImageView) findViewById(R.id.uperimage);
        frameButton = (ImageView) findViewById(R.id.frame);
        filterButton = (ImageView) findViewById(R.id.filter);
        stickerButton = (ImageView) findViewById(R.id.sticker);
        textButton = (ImageView) findViewById(R.id.text);
        saveButton = (ImageView) findViewById(R.id.save);
        flipButton = (ImageView) findViewById(R.id.flip);
        opacityButton = (ImageView) findViewById(R.id.opacity);
        fontButton = (ImageView) findViewById(R.id.font);
        colorButton = (ImageView) findViewById(R.id.color);
        textureButton = (ImageView) findViewById(R.id.texture);


        filterItems = new ArrayList<>();
        // MenuScreen.selectedBitmap must already be set before this activity starts; every filter
        // entry shares this one 100x100 thumbnail.
        thumbnailBitmap = Bitmap.createScaledBitmap(MenuScreen.selectedBitmap, 100, 100, false);
        com.zomato.photofilters.b.b.a();

        filterItems.clear();
        // The first entry gets the normal-filter label and the thumbnail, but unlike the loop
        // entries below no a_2 object is stored in it.
        com.zomato.photofilters.b.a item = new com.zomato.photofilters.b.a();
        item.a = getString(R.string.filter_normal);
        item.b = thumbnailBitmap;
        com.zomato.photofilters.b.b.a(item);
        List<a_2> allFilters = com.zomato.photofilters.a_2.a(getApplicationContext());
        for (a_2 filterItem : allFilters) {
            item = new com.zomato.photofilters.b.a();
            item.b = thumbnailBitmap;
            item.c = filterItem;
            item.a = filterItem.a();
            com.zomato.photofilters.b.b.a(item);
        }

        // filterItems is filled from the entries built above and backs the thumbnails adapter.
        filterItems.addAll(com.zomato.photofilters.b.b.a(getApplicationContext()));

        filterList.setLayoutManager(filterLayoutManager);
        ThumbnailsAdapter adapter = new ThumbnailsAdapter(getApplicationContext(), filterItems);
        filterList.setAdapter(adapter);
        // Filter, sticker, font, texture and text panels start hidden; the frame list is the only
        // picker left visible at first.
        filterList.setVisibility(View.GONE);

        frameList.setLayoutManager(frameLayoutManager);
        FrameAdapter mAdapter = new FrameAdapter(getApplicationContext(), demoResIds);
        frameList.setAdapter(mAdapter);

        stickerList.setVisibility(View.GONE);
        stickerList.setLayoutManager(stickerLayoutManager);
        StickerAdapter stickerAdapter = new StickerAdapter(getApplicationContext(), stickerResIds);
        stickerList.setAdapter(stickerAdapter);

        //load the fonts from the asset folder.
        fontList.setLayoutManager(fontLayoutManager);
        // The folder name is passed to FontAdapter too, which has to match the folder the names
        // came from.
        fontNames=loadAssetList("fontfile");
        FontAdapter fontAdapter = new FontAdapter(getApplicationContext(), fontNames, "fontfile");
        fontList.setAdapter(fontAdapter);
        fontList.setVisibility(View.GONE);

        //load the textures from the asset folder.
        textureList.setLayoutManager(textureLayoutManager);
        // The folder name is spelled "textture" and has to match the assets folder exactly; a
        // mismatch leaves the list empty.
        textureNames=loadAssetList("textture");
        TextureAdapter textureAdapter = new TextureAdapter(getApplicationContext(), textureNames);
        textureList.setAdapter(textureAdapter);
        textureList.setVisibility(View.GONE);

        textLayout.setVisibility(View.GONE);

        rootLayout.setOnTouchListener(new CreateTouchListener(this));

        // The seek bar starts at 20, while opacityValue starts at 100.
        opacitySeekBar.setProgress(20);
        opacitySeekBar.setOnSeekBarChangeListener(new FadeSeekListener(this));

        frameButton.setOnClickListener(new FrameButtonListener(this));

        filterButton.setOnClickListener(new FilterButtonListener(this));

        stickerButton.setOnClickListener(new StickerButtonListener(this));

        textButton.setOnClickListener(new ShowTextPanelListener(this));

        fontButton.setOnClickListener(new FontButtonListener(this));
        textureButton.setOnClickListener(new TextureButtonListener(this));
        colorButton.setOnClickListener(new TextColorPickerListener(this));

        flipButton.setOnClickListener(new FlipImageListener(this));
        opacityButton.setOnClickListener(new OpacityButtonListener(this));

        // The save button goes through AdGatedClickListener, not straight to saveImage.
        saveButton.setOnClickListener(new AdGatedClickListener(this));

        // Each picker pairs a RecyclerTouchListener with the select listener for its own list, so
        // taps on an item reach the matching handler.
        frameList.a(new RecyclerTouchListener(getApplicationContext(), frameList, new FrameSelectListener(this)));
        filterList.a(new RecyclerTouchListener(getApplicationContext(), filterList, new FilterSelectListener(this)));
        stickerList.a(new RecyclerTouchListener(getApplicationContext(), stickerList, new StickerSelectListener(this)));
        fontList.a(new RecyclerTouchListener(getApplicationContext(), fontList, new FontSelectListener(this)));
        textureList.a(new RecyclerTouchListener(getApplicationContext(), textureList, new TextureSelectListener(this)));
    }

    @Override
    public void onBackPressed() {

        // The second press, made before the delayed reset, leaves the screen; the first press only
        // arms the flag and shows a hint.
        if (backPressedOnce) {
            if(mInterstitialAd.a()){
                mInterstitialAd.b();
                // On this path the AdCutListener receives this activity instead of CutActivity
                // being started here.
                mInterstitialAd.a(new AdCutListener(this));
            }else {
                // If the mInterstitialAd check fails, CutActivity opens at once and this activity
                // finishes, so back does not return here.
                Intent in = new Intent(this, CutActivity.class);
                startActivity(in);
                finish();
            }
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Press back button again to go back...", Toast.LENGTH_SHORT).show();
            // The Handler is created on the main thread, so the reset task runs there after 2000
            // ms.
            new Handler().postDelayed(new ResetEditFlagTask(this), 2000);
        }
    }

    public final void saveImage() {
        //save the photo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6.0 and later storage access is granted at runtime; without it the
            // request dialog is shown and the method returns, so the user has to tap save again
            // after granting.
            if (!DisplayScreen.hasPermissions(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, DisplayScreen.permissionRequestCode);
                Toast.makeText(this, "Click again to go ahead..", Toast.LENGTH_SHORT).show();
                return;
            }
            // Empty text items and edit controls are removed first so they do not appear in the
            // captured image.
            clearEmptyText();
            // The stickerCount check keeps stickerView from being used before any sticker exists.
            if (stickerCount > 0) {
                stickerView.setInEdit(false);
            }
            // Enabling the drawing cache makes getDrawingCache render savedPhotoView, including
            // its child views, into a bitmap.
            savedPhotoView.setDrawingCacheEnabled(true);
            Bitmap savedImage = savedPhotoView.getDrawingCache();
            // The name is the current date and time in the locale's format; '/' is replaced
            // because it would be read as a folder separator, while other characters are kept.
            String fname = DateFormat.getDateTimeInstance().format(new Date()).replace('/', '-');
            // Files go to a folder named after the app under the external storage root; mkdirs
            // creates any missing parent folders.
            File file = new File(Environment.getExternalStorageDirectory(), getApplicationContext().getResources().getString(R.string.app_name));
            if (!file.exists()) {
                file.mkdirs();
            }
            File newfile = new File(file, fname + ".png");
            try {
                // The name only changes once per second, so two saves with the same formatted time
                // write to the same file, and the later one replaces the earlier.
                if (!newfile.exists()) {
                    newfile.createNewFile();
                }
                try (FileOutputStream out = new FileOutputStream(newfile)) {
                    // PNG is lossless, so Bitmap.compress ignores the quality argument of 10.
                    savedImage.compress(Bitmap.CompressFormat.PNG, 10, out);
                }
                savedPhotoView.invalidate();
                Toast.makeText(CreateActivity.this, "photo saved to gallery", Toast.LENGTH_SHORT).show();
                Intent in = new Intent(this, ShareActivity.class);
                in.putExtra("path", newfile.getPath());
                in.putExtra("name", fname + ".png");
                startActivity(in);
            } catch (Exception e) {
                // On any failure the stack trace is printed and ShareActivity is not opened.
                e.printStackTrace();
            } finally {
                // Turning the cache off releases it, so the next save renders the view again.
                savedPhotoView.setDrawingCacheEnabled(false);
            }
        } else {
            // Before Android 6.0 the permission comes from the manifest at install time, so this
            // branch runs the same capture and save steps with no runtime check.
            clearEmptyText();
            if (stickerCount > 0) {
                stickerView.setInEdit(false);
            }
            savedPhotoView.setDrawingCacheEnabled(true);
            Bitmap savedImage = savedPhotoView.getDrawingCache();
            String fname = DateFormat.getDateTimeInstance().format(new Date()).replace('/', '-');
            File file = new File(Environment.getExternalStorageDirectory(), getApplicationContext().getResources().getString(R.string.app_name));
            if (!file.exists()) {
                file.mkdirs();
            }
            File newfile = new File(file, fname + ".png");
            try {
                if (!newfile.exists()) {
                    newfile.createNewFile();
                }
                try (FileOutputStream out = new FileOutputStream(newfile)) {
                    savedImage.compress(Bitmap.CompressFormat.PNG, 10, out);
                }
                savedPhotoView.invalidate();
                Toast.makeText(CreateActivity.this, "photo saved to gallery", Toast.LENGTH_SHORT).show();
                Intent in = new Intent(this, ShareActivity.class);
                in.putExtra("path", newfile.getPath());
                in.putExtra("name", fname + ".png");
                startActivity(in);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                savedPhotoView.setDrawingCacheEnabled(false);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus comes back on resume and after the image picker closes; the guard keeps
        // those later events from resetting the frame and the photo canvas.
        if (initialized == 0) {
            fullLayout = (RelativeLayout) findViewById(R.id.fulllayout);
            // Sizes are read here instead of in onCreate because layout has finished by the time
            // the window first gains focus.
            canvasWidth = fullLayout.getWidth();
            canvasHeight =fullLayout.getHeight();
            // The default frame is entry 1, since entry 0 is the gallery item.
            frameBitmap = BitmapFactory.decodeResource(getResources(), frameResIds[1]);
            int newWidth, newHeight;
            newHeight = frameBitmap.getHeight();
            newWidth = frameBitmap.getWidth();
            // Same aspect-ratio sizing as onActivityResult: portrait frames fill canvasHeight,
            // square frames become canvasWidth squares, and landscape frames fill canvasWidth.
            if (newWidth < newHeight) {
                newWidth = newWidth * canvasHeight / newHeight;
                upperImage.setImageBitmap(frameBitmap);
                userImageParams = new RelativeLayout.LayoutParams(newWidth, canvasHeight);
                upperImageParams = new RelativeLayout.LayoutParams(newWidth, canvasHeight);
                saveParams = new RelativeLayout.LayoutParams(newWidth, canvasHeight);

            } else if (newWidth == newHeight) {
                upperImage.setImageBitmap(frameBitmap);
                userImageParams = new RelativeLayout.LayoutParams(canvasWidth, canvasWidth);
                upperImageParams = new RelativeLayout.LayoutParams(canvasWidth, canvasWidth);
                saveParams = new RelativeLayout.LayoutParams(canvasWidth, canvasWidth);
            } else {
                int oldWidth = newWidth;
                newWidth = canvasWidth;
                newHeight = canvasWidth * newHeight / oldWidth;
                upperImage.setImageBitmap(frameBitmap);
                userImageParams = new RelativeLayout.LayoutParams(newWidth, newHeight);
                upperImageParams = new RelativeLayout.LayoutParams(newWidth, newHeight);
                saveParams = new RelativeLayout.LayoutParams(newWidth, newHeight);
            }
            userImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            upperImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            saveParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            upperImage.setLayoutParams(upperImageParams);
            userImageLayout.setLayoutParams(userImageParams);
            savedPhotoView.setLayoutParams(saveParams);

            //limit the size of bitmap for sandbox
            if (MenuScreen.selectedBitmap.getWidth() > 3000 || MenuScreen.selectedBitmap.getHeight() > 3000) {
                backgroundBitmap = Bitmap.createScaledBitmap(MenuScreen.selectedBitmap, MenuScreen.selectedBitmap.getWidth() / 2, MenuScreen.selectedBitmap.getHeight() / 2, false);
            } else {
                backgroundBitmap = MenuScreen.selectedBitmap;
            }
            Sandbox canvas = new Sandbox(CreateActivity.this, backgroundBitmap);
            // Clearing first leaves the new Sandbox as the only child of userImageLayout.
            userImageLayout.removeAllViews();
            userImageLayout.addView(canvas);
            initialized = 1;
        }
    }

}
