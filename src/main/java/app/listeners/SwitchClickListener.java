package app.listeners;

import a6.f8_2;

import android.content.Intent;
import android.view.View;

import com.google.nativetemplates.utils.ActivityUtils;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterComplicationActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSubscribeActivity;

public final class SwitchClickListener implements View.OnClickListener {
    public final int mode;
    public final k.e_2 target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                GlitterSelectWatchBGActivity watchBgActivity = (GlitterSelectWatchBGActivity) this.target;
                f8_2.g(watchBgActivity, "this$0");
                GlitterSelectWatchBGActivity context = watchBgActivity.context;
                if (context == null) {
                    f8_2.i("context");
                    throw null;
                }

                Intent intent = new Intent(context, GlitterComplicationActivity.class);
                intent.putExtra("selected_url_list", watchBgActivity.urlList.get(watchBgActivity.selectedPosition));
                intent.putExtra("selected_pos", watchBgActivity.selectedPosition);
                watchBgActivity.startActivity(intent);
                ActivityUtils.afterStartActivity(watchBgActivity);
                return;
            default:
                GlitterSubscribeActivity subscribeActivity = (GlitterSubscribeActivity) this.target;
                f8_2.g(subscribeActivity, "this$0");
                subscribeActivity.onBackPressed();
                return;
        }
    }

    public SwitchClickListener(k.e_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
