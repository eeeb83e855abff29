/*
 * Binds main-screen entrance items into one shared layout, showing each item's name and an icon
 * loaded by Glide. State 1 marks an entry as active: it gets the active icon and an enabled row.
 * Every other state gets the normal icon and a disabled row.
 */
package app.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.MainEntrance;

public final class EntranceAdapter extends BaseListAdapter {

    @Override
    public int getLayoutRes(int i) {
        // Every position uses the same layout, so the position argument is ignored.
        return R.layout.item_home_entrance;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int i, Object item) {
        MainEntrance mainentrance = (MainEntrance) item;
        View view = viewHolder.findView(R.id.tv_name);
        TextView textview = (TextView) view;
        textview.setText(mainentrance.getName());
        View iconView = viewHolder.findView(R.id.iv_icon);
        ImageView imageview = (ImageView) iconView;
        String s;
        // Only state 1 counts as active. For example, states 0 and 2 both fall back to the normal
        // icon.
        if (mainentrance.getState() == 1) {
            s = mainentrance.getIcon();
        } else {
            s = mainentrance.getNormalIcon();
        }
        Glide.with(imageview).load(s).transition(DrawableTransitionOptions.withCrossFade()).centerCrop().into(imageview);
        View itemView = viewHolder.itemView;
        boolean flag;
        if (mainentrance.getState() == 1) {
            flag = true;
        } else {
            flag = false;
        }
        // This mirrors the icon choice above: only state 1 leaves the row enabled.
        itemView.setEnabled(flag);
    }
}
