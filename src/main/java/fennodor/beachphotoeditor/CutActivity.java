/*
 * Lets the user rotate the picked photo in a dialog, then erase parts of it on a scratch view and
 * pass the result on. The two seek bars write the shared eraser size and cursor offset and push
 * them into the scratch view. The rotate dialog's done listener attaches the scratch view to the
 * screen. onClickHandler handles undo and redo by moving the last stroke and its paint between
 * paired lists, and clears everything on reset. On done it renders the view to a bitmap, stores it
 * in MenuScreen's static fields and starts CreateActivity.
 */
package fennodor.beachphotoeditor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import fennodor.beachphotoeditor.ScratchView.WScratchView;

 public class CutActivity extends AppCompatActivity
{

    /**
     * Static so the seek listeners and this screen share the current eraser size; it starts at 30
     * to match the bar's initial progress.
     */
    public static int seekValue=30;
    /**
     * Shared cursor offset, starting at 100 to match the offset bar's initial progress.
     */
    public static int seekDistance=100;

    static LinearLayout cursorSeekLayout;
    int screenWidth;
    int screenHeight;
    RelativeLayout scratchLayout;
    RelativeLayout.LayoutParams layoutParams;
    SeekBar eraserSeekBar;
    SeekBar cursorOffsetSeekBar;
    WScratchView scratchView;

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.cutactivity);
        a().b();
        scratchLayout = (RelativeLayout) findViewById(R.id.scratch_view);
        eraserSeekBar = (SeekBar) findViewById(R.id.seekEraserSize);
        cursorOffsetSeekBar = (SeekBar) findViewById(R.id.seekCursorOffset);
        cursorSeekLayout = (LinearLayout) findViewById(R.id.cursorseek);

        // Progress is set before the listeners are attached below, so these calls reach no
        // listener; the statics already hold the same values.
        eraserSeekBar.setProgress(30);
        cursorOffsetSeekBar.setProgress(100);
        // Created here, but only added to scratchLayout when the dialog's done button is pressed.
        scratchView = new WScratchView(this);
        final Dialog rotatedialog =new Dialog(this);
        rotatedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog can't be dismissed by back or outside taps, so done is the only way forward,
        // and it is what attaches the scratch view.
        rotatedialog.setCancelable(false);
        rotatedialog.setContentView(R.layout.rotate_dilog);
        final ImageView rotateImage = (ImageView)rotatedialog.findViewById(R.id.imgRotate);
        // The preview shows the shared static bitmap; the rotate listener replaces both that
        // static and this preview.
        rotateImage.setImageBitmap(MenuScreen.selectedBitmap);
        RelativeLayout doneButton = (RelativeLayout) rotatedialog.findViewById(R.id.btnDone);
        RelativeLayout rotateButton = (RelativeLayout) rotatedialog.findViewById(R.id.btnRotate);
        rotateButton.setOnClickListener(new RotateClickListener(this,rotateImage));
        doneButton.setOnClickListener(new DoneClickListener(this,rotatedialog));
        rotatedialog.show();
        cursorOffsetSeekBar.setOnSeekBarChangeListener(new CutSeekDistanceListener(this));
        eraserSeekBar.setOnSeekBarChangeListener(new CutSeekValueListener(this));
    }

    public void onClickHandler( View view ) {
        switch (view.getId()) {
            case R.id.undo :
                // strokes and strokePaints are parallel lists: undo pops the last entry (index
                // size - 1) of each onto the undone lists, keeping the indexes aligned; with no
                // strokes nothing moves.
                if(scratchView.strokes.size() > 0) {
                    scratchView.undoneStrokePaints.add( scratchView.strokePaints.remove( -1 + scratchView.strokePaints.size() ) );
                    scratchView.undoneStrokes.add( scratchView.strokes.remove( -1 + scratchView.strokes.size() ) );
                }
                scratchView.invalidate();
                break;
            case R.id.redo :
                // Redo reverses undo, moving the newest undone stroke and its paint back to the
                // end of the live lists.
                if(scratchView.undoneStrokes.size() > 0) {
                    scratchView.strokes.add( scratchView.undoneStrokes.remove( -1 + scratchView.undoneStrokes.size() ) );
                    scratchView.strokePaints.add( scratchView.undoneStrokePaints.remove( -1 + scratchView.undoneStrokePaints.size() ) );
                }
                scratchView.invalidate();
                break;
            case R.id.reset_button :
                // the stroke lists are cleared under the view's drawing lock
                synchronized (scratchView.lockHolder.lock) {
                    // All four lists are emptied, so after a reset neither undo nor redo can bring
                    // a stroke back.
                    scratchView.strokes.clear();
                    scratchView.strokePaints.clear();
                    scratchView.undoneStrokePaints.clear();
                    scratchView.undoneStrokes.clear();
                }
                scratchView.invalidate();
                break;
            case R.id.imgDone :
                // The overlay and cursor paints are made transparent so they drop out of the
                // snapshot taken below.
                scratchView.overlayPaint.setColor(Color.TRANSPARENT);
                scratchView.cursorPaint.setColor(Color.TRANSPARENT);
                scratchView.invalidate();
                Bitmap bitmap;
                // A view that has not been measured yet reports a height of 0, and
                // Bitmap.createBitmap throws on a zero size, so the view is measured and laid out
                // at its own size first; otherwise its current bounds are used.
                if (scratchView.getMeasuredHeight() <= 0) {
                    scratchView.measure(-2, -2);
                    bitmap = Bitmap.createBitmap(scratchView.getMeasuredWidth(),
                            scratchView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    scratchView.layout(0, 0, scratchView.getMeasuredWidth(), scratchView.getMeasuredHeight());
                    scratchView.draw(canvas);
                } else {
                    bitmap = Bitmap.createBitmap(scratchView.getWidth(), scratchView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    scratchView.layout(scratchView.getLeft(), scratchView.getTop(), scratchView.getRight(), scratchView.getBottom());
                    scratchView.draw(canvas);
                }
                // The next screen gets the cut result through these shared statics, and finish()
                // takes this screen off the back stack.
                MenuScreen.resultBitmap=bitmap;
                MenuScreen.selectedBitmap=bitmap;
                Intent intent=new Intent(this, CreateActivity.class);
                startActivity(intent);
                finish();
                break;
            default :
                break;

        }
    }
}
