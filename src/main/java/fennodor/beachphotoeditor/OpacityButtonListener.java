package fennodor.beachphotoeditor;

import android.view.View;

final class OpacityButtonListener implements View.OnClickListener {
    final CreateActivity activity;

    OpacityButtonListener(CreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.clearEmptyText();
        if (CreateActivity.stickerCount > 0) {
            CreateActivity.stickerView.setInEdit(false);
        }
        this.activity.filterList.setVisibility(8);
        this.activity.stickerList.setVisibility(8);
        this.activity.textLayout.setVisibility(8);
        this.activity.frameList.setVisibility(8);
        if (this.activity.opacitySeekBar.getVisibility() == 8) {
            this.activity.opacitySeekBar.setVisibility(0);
        } else {
            this.activity.opacitySeekBar.setVisibility(8);
        }
    }
}
