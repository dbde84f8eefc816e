/*
 * Touch handler for the editing canvas that closes open editing panels. On every event it clears
 * sticker edit mode when stickers exist and hides the frame and filter lists. On a first or extra
 * finger down it also hides the sticker, font and texture lists and the text layout. It always
 * consumes the event.
 */
package fennodor.beachphotoeditor;

import android.view.MotionEvent;
import android.view.View;

final class CreateTouchListener implements View.OnTouchListener
{
    final CreateActivity activity;

    CreateTouchListener(CreateActivity createActivity) {
        activity = createActivity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Masking drops the pointer index and leaves the action.
        int i = MotionEvent.ACTION_MASK & motionevent.getAction();
        if(CreateActivity.stickerCount > 0)
            CreateActivity.stickerView.setInEdit(false);

        switch(i)
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                if(CreateActivity.stickerCount > 0)
                    CreateActivity.stickerView.setInEdit(false);
                if(activity.stickerList.getVisibility() == View.VISIBLE)
                    activity.stickerList.setVisibility(View.GONE);
                if(activity.fontList.getVisibility() == View.VISIBLE)
                    activity.fontList.setVisibility(View.GONE);
                if(activity.textureList.getVisibility() == View.VISIBLE)
                    activity.textureList.setVisibility(View.GONE);
                if(activity.textLayout.getVisibility() == View.VISIBLE)
                    activity.textLayout.setVisibility(View.GONE);
                break;
        }
        activity.frameList.setVisibility(View.GONE);
        activity.filterList.setVisibility(View.GONE);
        activity.clearEmptyText();
        // Returning true claims the gesture, so this view keeps getting the following move and up
        // events.
        return true;
    }
}
